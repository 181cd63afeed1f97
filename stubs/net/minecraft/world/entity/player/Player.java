// Stand-in for Minecraft's Player: receives overlay messages and has an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final java.util.List<Component> overlayMessages = new java.util.ArrayList<>();
    public MerchantMenu containerMenu;

    public Player(Level level) {
        super(level);
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }
}
