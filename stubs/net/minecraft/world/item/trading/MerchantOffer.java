// Stand-in for Minecraft's MerchantOffer: what a trade costs and gives, and how often it has been used.
package net.minecraft.world.item.trading;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    public static final Codec<MerchantOffer> CODEC = json -> {
        JsonObject obj = json.getAsJsonObject();
        return new MerchantOffer(ItemStack.CODEC.fieldOf("cost_a").decode(obj), ItemStack.CODEC.optionalFieldOf("cost_b", ItemStack.EMPTY).decode(obj),
                ItemStack.CODEC.fieldOf("result").decode(obj), Codec.INT.optionalFieldOf("uses", 0).decode(obj),
                Codec.INT.optionalFieldOf("max_uses", 4).decode(obj));
    };
    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    /**
     * Returns the stored stack unchanged, while the game's getCostA adjusts the count for demand
     * and special price.
     */
    public ItemStack getCostA() {
        return costA;
    }

    public ItemStack getCostB() {
        return costB;
    }

    public ItemStack getResult() {
        return result;
    }

    public int getUses() {
        return uses;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public void increaseUses() {
        uses++;
    }

    public boolean isOutOfStock() {
        return uses >= maxUses;
    }
}
