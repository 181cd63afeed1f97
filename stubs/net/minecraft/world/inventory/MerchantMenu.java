// Stand-in for Minecraft's MerchantMenu: a merchant's open trading screen.
package net.minecraft.world.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.trading.*;

public record MerchantMenu(Merchant trader, Component getTitle, MerchantOffers getOffers) {
}
