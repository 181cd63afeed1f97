// Stand-in for Minecraft's Player: a living entity that receives overlay messages and has an open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<Component> overlayMessages = new ArrayList<>();
    public MerchantMenu containerMenu;

    public Player(Level level) {
        super(level);
    }

    public void sendOverlayMessage(Component message) {
        this.overlayMessages.add(message);
    }
}
