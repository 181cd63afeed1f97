// Stand-in for Minecraft's Merchant: trades offers; opening its screen puts a MerchantMenu on the player.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface Merchant {
    void setTradingPlayer(@Nullable Player player);

    @Nullable Player getTradingPlayer();

    MerchantOffers getOffers();

    void overrideOffers(MerchantOffers offers);

    void notifyTrade(MerchantOffer offer);

    void notifyTradeUpdated(ItemStack stack);

    int getVillagerXp();

    void overrideXp(int xp);

    boolean showProgressBar();

    SoundEvent getNotifyTradeSound();

    boolean isClientSide();

    boolean stillValid(Player player);

    /**
     * The level is ignored here, where Minecraft opens the menu through the player and sends
     * offers, level and xp.
     */
    default void openTradingScreen(Player player, Component title, int level) {
        setTradingPlayer(player);
        player.containerMenu = new MerchantMenu(this, title, getOffers());
    }
}
