/*
 * Exercises the mod from a plain main method. StandInHost.boot() runs first so that every
 * registry, creative tab and config value read later is already filled. printRegistered lists the
 * content under the mod's namespace. buildTower lays an 81 by 81 grass floor, uses a Heart of the
 * Skies on a stone brick block and tallies what that use placed. trade then uses whatever block
 * the tower step left on the same clicked position and prints each offer it shows.
 */
package xyz.welretro.xbartheory.example;

import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.loader.impl.StandInHost;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtConfig;
import xyz.welretro.xbartheory.XbtRegistries;
import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.items.XbtItems;
import xyz.welretro.xbartheory.mixin.TrialSpawnerBlockEntityAccessor;
import xyz.welretro.xbartheory.mixin.TrialSpawnerLogicAccessor;
import xyz.welretro.xbartheory.worldgen.tower.TowerInteriorType;

// The start: boots the stand-in host as the game does, then runs the mod's jobs and prints their results.
public class Start {
    public static void main(String[] args) {
        StandInHost.boot();
        printRegistered();

        // Seed 42 is handed to the level, and the one clicked position is passed to both steps, so
        // trade acts on the block that buildTower's item use left there.
        ServerLevel level = new ServerLevel(42L);
        BlockPos clicked = new BlockPos(1000, 64, 1000);
        buildTower(level, clicked);
        // trade must run after buildTower, because it reads the block state at the clicked
        // position, which the Heart's use replaces, as buildTower's nexus line reports.
        trade(level, clicked);
    }

    private static void printRegistered() {
        System.out.println("== Registered by " + XBarTheory.MOD_ID);
        // Items and blocks are sorted by identifier so the listing is stable; the later registries
        // print in the order their key sets give.
        BuiltInRegistries.ITEM.keySet().stream().filter(Start::ours).sorted().forEach(id -> System.out.println("item: " + id));
        BuiltInRegistries.BLOCK.keySet().stream().filter(Start::ours).sorted().forEach(id -> {
            // A block whose asItem() is Items.AIR has no block item, so it is printed with "(no
            // item)" instead of an item id.
            var item = BuiltInRegistries.BLOCK.getValue(id).asItem();
            System.out.println("block: " + id + (item == Items.AIR ? " (no item)" : " with item " + BuiltInRegistries.ITEM.getKey(item)));
        });
        BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet().stream().filter(Start::ours).forEach(id -> System.out.println("block entity type: " + id));
        // Tower generators and interior types are printed without the namespace filter, since
        // their keys need not be in the mod's namespace, e.g. a generator keyed by
        // minecraft:stone_bricks.
        XbtRegistries.TOWER_GENERATORS.keySet().forEach(id -> System.out.println("tower generator: " + id));
        TowerInteriorType.REGISTRY.keySet().forEach(id -> System.out.println("tower interior type: " + id));
        BuiltInRegistries.LOOT_FUNCTION_TYPE.keySet().stream().filter(Start::ours).forEach(id -> System.out.println("loot function type: " + id));
        StandInHost.creativeTabContents().forEach((tab, items) -> System.out.println("creative tab " + tab + ": " + items));
        System.out.println("config: unlimitedTrades=" + XbtConfig.unlimitedTrades + ", tradeRefreshInterval=" + XbtConfig.tradeRefreshInterval);
    }

    /**
     * True only for an exact match of the namespace with MOD_ID; the path plays no part.
     */
    private static boolean ours(net.minecraft.resources.Identifier id) {
        return id.getNamespace().equals(XBarTheory.MOD_ID);
    }

    private static void buildTower(ServerLevel level, BlockPos clicked) {
        System.out.println("== Heart of the Skies on stone bricks at " + clicked.getX() + " " + clicked.getY() + " " + clicked.getZ());
        // dx and dz each run from -40 to 40, so the floor is 81 by 81 blocks one layer below
        // clicked, the same area scanned further down.
        for (int dx = -40; dx <= 40; dx++) {
            for (int dz = -40; dz <= 40; dz++) {
                level.setBlockAndUpdate(clicked.offset(dx, -1, dz), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        }
        level.setBlockAndUpdate(clicked, Blocks.STONE_BRICKS.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level);
        // The stack holds two hearts; the count printed at the end shows how many the use
        // consumed.
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 2);
        // The hit is at the block centre on the UP face and is not inside the block.
        InteractionResult result = hearts.useOn(new UseOnContext(level, player, hearts, new BlockHitResult(Vec3.atCenterOf(clicked), Direction.UP, clicked, false)));
        System.out.println("result: " + result);

        // TreeMaps keep each tally sorted by key, so the printed lines come out in alphabetical
        // order.
        Map<String, Integer> counts = new TreeMap<>();
        Map<String, Integer> chests = new TreeMap<>();
        Map<String, Integer> spawners = new TreeMap<>();
        // Scans the same 81 by 81 area from the floor layer (y 63) up to level.getMaxY()
        // inclusive, every column at every height.
        for (int x = clicked.getX() - 40; x <= clicked.getX() + 40; x++) {
            for (int y = clicked.getY() - 1; y <= level.getMaxY(); y++) {
                for (int z = clicked.getZ() - 40; z <= clicked.getZ() + 40; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    var state = level.getBlockState(pos);
                    // Air is skipped, and so is grass on the floor layer because that floor was
                    // laid here; grass at any other height is still counted.
                    if (!state.isAir() && !(y == clicked.getY() - 1 && state.is(Blocks.GRASS_BLOCK))) {
                        counts.merge(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), 1, Integer::sum);
                    }
                    BlockEntity blockEntity = level.getBlockEntity(pos);
                    // Containers are grouped by block id plus loot table id, and trial spawners by
                    // their normal and ominous config keys; block entities of any other kind are
                    // not tallied.
                    if (blockEntity instanceof RandomizableContainerBlockEntity container) {
                        chests.merge(BuiltInRegistries.BLOCK.getKey(state.getBlock()) + " with loot table " + container.getLootTable().identifier(), 1, Integer::sum);
                    } else if (blockEntity instanceof TrialSpawnerBlockEntity spawner) {
                        // The two accessor casts go from the spawner to its logic and then to its
                        // full config, whose normal and ominous holders give the keys used for
                        // grouping.
                        var config = ((TrialSpawnerLogicAccessor) ((TrialSpawnerBlockEntityAccessor) spawner).getLogic()).getFullConfig();
                        spawners.merge(config.normal().unwrapKey().orElseThrow().identifier() + " / " + config.ominous().unwrapKey().orElseThrow().identifier(), 1, Integer::sum);
                    }
                }
            }
        }
        counts.forEach((id, n) -> System.out.println("placed " + n + " x " + id));
        chests.forEach((chest, n) -> System.out.println(n + " x " + chest));
        spawners.forEach((configs, n) -> System.out.println(n + " x trial spawner " + configs));
        System.out.println("nexus on the clicked block: " + level.getBlockState(clicked).is(XbtBlocks.CELESTIAL_NEXUS));
        System.out.println("hearts left: " + hearts.getCount());
    }

    private static void trade(ServerLevel level, BlockPos nexus) {
        System.out.println("== Celestial Nexus offers");
        ServerPlayer player = new ServerPlayer(level);
        // The empty-hand use fills player.containerMenu, whose title and offer list are read
        // below.
        var result = level.getBlockState(nexus).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(nexus), Direction.UP, nexus, false));
        System.out.println("result: " + result + ", screen: " + player.containerMenu.getTitle().getString());
        // Prints one line per offer: the first cost, the second cost if there is one, the result's
        // hover name, and then any potion effects, attribute modifiers and trim the result
        // carries.
        for (MerchantOffer offer : player.containerMenu.getOffers()) {
            ItemStack cost = offer.getCostA();
            ItemStack item = offer.getResult();
            StringBuilder line = new StringBuilder(cost.getCount() + " x " + BuiltInRegistries.ITEM.getKey(cost.getItem()));
            // The second cost is printed only when its stack is not empty.
            if (!offer.getCostB().isEmpty()) {
                line.append(" + ").append(offer.getCostB().getCount()).append(" x ").append(BuiltInRegistries.ITEM.getKey(offer.getCostB().getItem()));
            }
            line.append(" -> ").append(item.getHoverName().getString());
            var potion = item.get(net.minecraft.core.component.DataComponents.POTION_CONTENTS);
            if (potion != null) {
                // Each effect prints its full key, its duration in ticks with a t suffix and its
                // amplifier, e.g. [minecraft:strength 4800t amp 1].
                potion.customEffects().forEach(e -> line.append(" [").append(e.getEffect().unwrapKey().orElseThrow().identifier()).append(" ").append(e.getDuration()).append("t amp ").append(e.getAmplifier()).append("]"));
            }
            var modifiers = item.get(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS);
            if (modifiers != null) {
                // Attributes show only the path of their key, and amounts are rounded to two
                // decimals, so 0.1 prints as 0.10.
                modifiers.modifiers().forEach(e -> line.append(" [").append(e.attribute().unwrapKey().orElseThrow().identifier().getPath()).append(" ").append(e.modifier().operation()).append(" ").append(String.format("%.2f", e.modifier().amount())).append("]"));
            }
            var trim = item.get(net.minecraft.core.component.DataComponents.TRIM);
            if (trim != null) {
                line.append(" trim ").append(trim.material().unwrapKey().orElseThrow().identifier()).append(" / ").append(trim.pattern().unwrapKey().orElseThrow().identifier());
            }
            System.out.println(line);
        }
    }
}
