/*
 * A block-entity merchant that keeps its own offer list plus the game times when the list was
 * issued and when it expires, and saves all three. Offers are rebuilt lazily: when a player uses
 * the block, refreshTradesIfExpired refills the list from five data-pack trade sets once the
 * expiry time is reached. Each set is rolled through a villager-trade loot context, which picks
 * both how many offers to add and which trades to use. The entity tracks no customer, XP or trade
 * sound. The only state that changes is the offer list, use counts and dirty marking, and ticks is
 * a client-side animation counter.
 */
package xyz.welretro.xbartheory.blocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtConfig;

public class CelestialNexusBlockEntity extends BlockEntity implements Merchant {

    /**
     * -1 means the list was never issued. Any non-negative game time passes the expiry check, so
     * the first use fills the list.
     */
    private long issuedTime = -1;
    private long expiryTime = -1;
    /**
     * Starts empty, and is replaced wholesale by loadAdditional or overrideOffers.
     */
    private MerchantOffers offers = new MerchantOffers();

    public int ticks;

    public CelestialNexusBlockEntity(BlockPos pos, BlockState state) {
        super(XbtBlockEntities.CELESTIAL_NEXUS, pos, state);
    }

    @Override
    protected void saveAdditional(ValueOutput view) {
        view.putLong("issued_time", this.issuedTime);
        view.putLong("expiry_time", this.expiryTime);
        view.store("offers", MerchantOffers.CODEC, this.offers);
    }

    @Override
    protected void loadAdditional(ValueInput view) {
        // Missing keys fall back to -1, so a nexus saved without times refreshes on its next use.
        this.issuedTime = view.getLongOr("issued_time", -1);
        this.expiryTime = view.getLongOr("expiry_time", -1);
        // If the stored offers can't be read, the current list is kept. For a freshly built
        // entity, that list is empty.
        view.read("offers", MerchantOffers.CODEC).ifPresent(offers -> this.offers = offers);
    }

    public void refreshTradesIfExpired(Player player, Level world) {
        if (world instanceof ServerLevel serverWorld) {
            long time = world.getGameTime();
            // Example: with offers refreshed at tick 1000 and an interval of 72000, this returns
            // early until tick 73000, when the list is rebuilt.
            if (time < this.expiryTime) return;
            issuedTime = time;
            expiryTime = time + XbtConfig.tradeRefreshInterval;
            // The list is cleared in place, then the sets are appended in a fixed order, so offers
            // are grouped by set on the screen.
            this.offers.clear();
            this.addTradesFromSet(serverWorld, NexusTradeOffers.OMINOUS_BOTTLE_TRADE_SET);
            this.addTradesFromSet(serverWorld, NexusTradeOffers.POTION_TRADE_SET);
            this.addTradesFromSet(serverWorld, NexusTradeOffers.TIER_1_EQUIPMENT_TRADE_SET);
            this.addTradesFromSet(serverWorld, NexusTradeOffers.TIER_2_EQUIPMENT_TRADE_SET);
            this.addTradesFromSet(serverWorld, NexusTradeOffers.TIER_3_EQUIPMENT_TRADE_SET);
            // Marks the entity dirty so the new offers and times get saved.
            this.setChanged();
        }

    }

    private void addTradesFromSet(ServerLevel world, ResourceKey<TradeSet> tradeSetKey) {
        // lookupOrThrow throws if the trade-set registry itself is absent. A missing set entry is
        // only logged, and that set adds no offers.
        Optional<TradeSet> tradeSetOpt = world.registryAccess().lookupOrThrow(Registries.TRADE_SET).getOptional(tradeSetKey);
        if (tradeSetOpt.isEmpty()) {
            XBarTheory.LOGGER.warn("Missing trade set {}", tradeSetKey);
            return;
        }
        TradeSet tradeSet = tradeSetOpt.get();
        // The context uses the villager-trade parameter set, with the nexus centre as origin, no
        // entity, and additional cost components allowed. Its random source comes from the set's
        // random sequence, so both the count and the picks are drawn from it.
        LootContext lootContext = new LootContext.Builder(new LootParams.Builder(world)
                .withParameter(LootContextParams.ORIGIN, this.getBlockPos().getCenter())
                .withParameter(LootContextParams.THIS_ENTITY, null)
                .withParameter(LootContextParams.ADDITIONAL_COST_COMPONENT_ALLOWED, Unit.INSTANCE)
                .create(LootContextParamSets.VILLAGER_TRADE))
                .create(tradeSet.randomSequence());
        int numberOfOffers = tradeSet.calculateNumberOfTrades(lootContext);
        int offersFound = 0;
        HolderSet<VillagerTrade> trades = tradeSet.getTrades();
        // Picks are made with replacement, so a trade can appear more than once. Trades that
        // return a null offer don't count, so drawing continues until numberOfOffers offers
        // succeed.
        while (offersFound < numberOfOffers) {
            Optional<Holder<VillagerTrade>> villagerTrade = trades.getRandomElement(lootContext.getRandom());
            // An empty trade list yields no element and ends the loop early.
            if (villagerTrade.isEmpty()) break;
            MerchantOffer offer = villagerTrade.get().value().getOffer(lootContext);
            if (offer != null) {
                this.offers.add(offer);
                offersFound++;
            }
        }
    }

    /**
     * The setter ignores its argument, and getTradingPlayer always returns null, so the nexus
     * never records a current customer.
     */
    @Override
    public void setTradingPlayer(@Nullable Player customer) {
    }

    @Override
    @Nullable
    public Player getTradingPlayer() {
        return null;
    }

    @Override
    public MerchantOffers getOffers() {
        return this.offers;
    }

    @Override
    public void overrideOffers(MerchantOffers offers) {
        this.offers = offers;
        // Replacing the list marks the entity dirty so the new offers are saved.
        this.setChanged();
    }

    @Override
    public void notifyTrade(MerchantOffer offer) {
        // With unlimitedTrades on, use counts never rise, so no offer reaches its use limit.
        if (!XbtConfig.unlimitedTrades)
            offer.increaseUses();
    }

    @Override
    public void notifyTradeUpdated(ItemStack stack) {
        // Marks the entity dirty each time the screen reports a change to the traded stack, so
        // changed use counts get saved.
        this.setChanged();
    }

    @Override
    public int getVillagerXp() {
        // XP is always 0 and overrideXp ignores its input, because the nexus has no merchant
        // levels.
        return 0;
    }

    @Override
    public void overrideXp(int experience) {
    }

    @Override
    public boolean showProgressBar() {
        return false;
    }

    @Override
    public SoundEvent getNotifyTradeSound() {
        // Trades play no sound.
        return SoundEvents.EMPTY;
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public boolean stillValid(Player player) {
        // The screen is never closed on validity grounds, whatever the player's distance.
        return true;
    }

    public static void tick(Level world, BlockPos pos, BlockState state, CelestialNexusBlockEntity blockEntity) {
        // Only registered as a ticker on the client, so ticks counts client ticks since the entity
        // was created and is never saved.
        blockEntity.ticks++;
    }
}
