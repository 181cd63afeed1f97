// Stand-in for Minecraft's MerchantOffer: what a trade costs and gives, and how often it has been used.
package net.minecraft.world.item.trading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private static final MapCodec<ItemStack> COST_A = ItemStack.CODEC.fieldOf("cost_a");
    private static final MapCodec<ItemStack> COST_B = ItemStack.CODEC.optionalFieldOf("cost_b", ItemStack.EMPTY);
    private static final MapCodec<ItemStack> RESULT = ItemStack.CODEC.fieldOf("result");
    private static final MapCodec<Integer> USES = Codec.INT.optionalFieldOf("uses", 0);
    private static final MapCodec<Integer> MAX_USES = Codec.INT.optionalFieldOf("max_uses", 4);
    private static final MapCodec<Integer> XP = Codec.INT.optionalFieldOf("xp", 1);
    public static final Codec<MerchantOffer> CODEC = (JsonElement json) -> {
        if (!json.isJsonObject()) throw new Codec.DecodeException("not an object: " + json);
        JsonObject obj = json.getAsJsonObject();
        return new MerchantOffer(COST_A.decode(obj), COST_B.decode(obj), RESULT.decode(obj), USES.decode(obj), MAX_USES.decode(obj), XP.decode(obj));
    };
    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
    }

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

    public int getXp() {
        return xp;
    }

    public void increaseUses() {
        uses++;
    }

    public boolean isOutOfStock() {
        return uses >= maxUses;
    }

    @Override
    public String toString() {
        return costA + (costB.isEmpty() ? "" : " + " + costB) + " -> " + result + " (" + uses + "/" + maxUses + ")";
    }
}
