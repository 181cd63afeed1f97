// Stand-in for Minecraft's MerchantMenu: the open trading screen of a merchant; trade(i) hands out offer i and tells the merchant.
package net.minecraft.world.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu {
    private final Merchant trader;
    private final Component title;
    private final MerchantOffers offers;

    public MerchantMenu(Merchant trader, Component title, MerchantOffers offers) {
        this.trader = trader;
        this.title = title;
        this.offers = offers;
    }

    public Component getTitle() {
        return title;
    }

    public MerchantOffers getOffers() {
        return offers;
    }

    public ItemStack trade(int index) {
        MerchantOffer offer = offers.get(index);
        if (offer.isOutOfStock()) return ItemStack.EMPTY;
        trader.notifyTrade(offer);
        ItemStack result = offer.getResult().copy();
        trader.notifyTradeUpdated(result);
        return result;
    }
}
