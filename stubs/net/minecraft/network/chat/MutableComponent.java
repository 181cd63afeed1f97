// Stand-in for Minecraft's MutableComponent: a literal or translatable text whose style can be changed.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import org.jetbrains.annotations.Nullable;

public final class MutableComponent implements Component {
    private final String text;
    private final Object @Nullable [] args; // null for a literal, else text is a translation key
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object @Nullable [] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style = new Style(format.getColor());
        return this;
    }

    public MutableComponent withColor(int rgb) {
        style = new Style(rgb & 0xFFFFFF);
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        return String.format(Language.getInstance().getOrDefault(text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
