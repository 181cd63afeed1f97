/*
 * Three JUnit tests on the mod's client rendering, its language file and its loot changes. The
 * first places a Celestial Nexus in the client level, ticks the client and renders two frames. It
 * finds the orb's submitted model part by position, compares its height, texture, colour and pose
 * between the frames, and then checks that a server copy of the block entity does not count ticks.
 * The second reads en_us.json from the classpath and checks the Heart's tooltip lines and several
 * names against it. The third checks that the Heart joins the built-in ominous trial reward table
 * and that a replaced table gains nothing.
 */
package xyz.welretro.xbartheory;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import xyz.welretro.xbartheory.blocks.CelestialNexusBlockEntity;
import xyz.welretro.xbartheory.blocks.CelestialNexusBlockEntityRenderer;
import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.items.XbtItems;

class ClientJobsTest {
    @Test
    void theNexusOrbFloatsTurnsAndChangesColourOnTheClient() {
        // This call is made for the boot it performs; the server level it returns is unused here,
        // and the client level comes from Minecraft.getInstance().
        TestWorld.level();
        BlockPos pos = new BlockPos(-7, 80, 3);
        ClientLevel client = Minecraft.getInstance().level;
        client.setBlockAndUpdate(pos, XbtBlocks.CELESTIAL_NEXUS.defaultBlockState());
        CelestialNexusBlockEntity nexus = (CelestialNexusBlockEntity) client.getBlockEntity(pos);
        try {
            // Five client ticks must leave ticks at 5, so the client advances the counter once per
            // tick.
            for (int i = 0; i < 5; i++) Minecraft.getInstance().tick();
            assertEquals(5, nexus.ticks);
            // renderFrame takes the partial tick; 0.5 here and 0.25 later, with 40 ticks between,
            // sample the orb at two different points of its motion.
            SubmitNodeCollector.ModelPartSubmit first = orbAt(Minecraft.getInstance().renderFrame(0.5f), pos);
            for (int i = 0; i < 40; i++) Minecraft.getInstance().tick();
            SubmitNodeCollector.ModelPartSubmit second = orbAt(Minecraft.getInstance().renderFrame(0.25f), pos);

            for (SubmitNodeCollector.ModelPartSubmit orb : List.of(first, second)) {
                // m31 is the y part of the pose's translation, so height is the orb's offset above
                // the block's base, and the 1.3 to 1.86 range allows for its bobbing.
                float height = orb.pose().m31() - pos.getY();
                assertTrue(height >= 1.3f && height <= 1.86f, "height " + height);
                assertEquals(CelestialNexusBlockEntityRenderer.ORB_TEXTURE, orb.sprite().id());
                assertEquals(32, orb.sprite().width());
            }
            // Both the colour and m00, a rotation and scale term of the pose, must differ between
            // the frames; the float check fails if the two values lie within 1e-4 of each other.
            assertNotEquals(first.color(), second.color());
            assertNotEquals(first.pose().m00(), second.pose().m00(), 1e-4f);

            ServerLevel server = TestWorld.level();
            server.setBlockAndUpdate(pos, XbtBlocks.CELESTIAL_NEXUS.defaultBlockState());
            // On the server the block entity's ticks stays 0 after a block entity tick, so the
            // counter runs only on the client.
            server.tickBlockEntities();
            assertEquals(0, ((CelestialNexusBlockEntity) server.getBlockEntity(pos)).ticks);
        } finally {
            // The block is removed in finally because Minecraft.getInstance() hands back the same
            // instance, and so the same client level, to later code.
            client.setBlockAndUpdate(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState());
        }
    }

    /**
     * Returns the first submitted model part whose translation (m30, m32) lies within 1e-3 of the
     * block centre; for pos (-7, 80, 3) that is x -6.5 and z 3.5. orElseThrow fails the test if no
     * part matches.
     */
    private static SubmitNodeCollector.ModelPartSubmit orbAt(SubmitNodeCollector frame, BlockPos pos) {
        return frame.modelParts.stream().filter(part -> {
            Matrix4f pose = part.pose();
            return Math.abs(pose.m30() - pos.getX() - 0.5f) < 1e-3 && Math.abs(pose.m32() - pos.getZ() - 0.5f) < 1e-3;
        }).findFirst().orElseThrow();
    }

    @Test
    void theTooltipAndNamesComeFromTheLanguageFile() throws Exception {
        TestWorld.level();
        JsonObject lang;
        // The file is read as UTF-8 from the test classpath, and the try block closes the stream
        // once it has been parsed.
        try (var in = getClass().getResourceAsStream("/assets/x-bar-theory/lang/en_us.json")) {
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        List<Component> lines = new ArrayList<>();
        // The hover text is collected into lines through lines::add, with an empty tooltip context
        // and the normal flag.
        XbtItems.HEART_OF_THE_SKIES.appendHoverText(new ItemStack(XbtItems.HEART_OF_THE_SKIES), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        String prefix = "item.x-bar-theory.heart_of_the_skies.";
        // Exactly three lines are expected, in this order: the description and the two warning
        // keys. The next check expects gold for the first line and red for both warnings.
        assertEquals(List.of(lang.get(prefix + "description").getAsString(), lang.get(prefix + "warning.0").getAsString(), lang.get(prefix + "warning.1").getAsString()),
                lines.stream().map(Component::getString).toList());
        assertEquals(List.of(ChatFormatting.GOLD.getColor(), ChatFormatting.RED.getColor(), ChatFormatting.RED.getColor()),
                lines.stream().map(line -> line.getStyle().color()).toList());
        assertEquals(lang.get("item.x-bar-theory.heart_of_the_skies").getAsString(), XbtItems.HEART_OF_THE_SKIES.getName().getString());
        assertEquals(lang.get("block.x-bar-theory.celestial_nexus").getAsString(), XbtBlocks.CELESTIAL_NEXUS.getName().getString());
        // The crumbling stone's name is taken through its block item and must still equal the
        // block's language entry.
        assertEquals(lang.get("block.x-bar-theory.crumbling_smooth_stone").getAsString(), XbtBlocks.CRUMBLING_SMOOTH_STONE.asItem().getName().getString());
    }

    @Test
    void theHeartJoinsOnlyTheBuiltInOminousVaultLoot() {
        ServerLevel level = TestWorld.level();
        LootTable table = BuiltInRegistries.LOOT_TABLE.getValue(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE.identifier());
        assertFalse(table.getPools().isEmpty());
        // Every pool of the table, not just one, must hold a Heart entry with weight 2.
        table.getPools().forEach(pool -> assertTrue(pool.entries().stream().anyMatch(e -> e.item() == XbtItems.HEART_OF_THE_SKIES && e.weight() == 2)));
        LootContext context = new LootContext.Builder(new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, new Vec3(0, 0, 0))
                .create(LootContextParamSets.CHEST)).create(Optional.empty());
        boolean rolledHeart = false;
        // Rolls the table up to 200 times with the same context and stops at the first roll that
        // yields a Heart; the test fails only if none of the 200 does.
        for (int i = 0; i < 200 && !rolledHeart; i++) {
            rolledHeart = table.getRandomItems(context).stream().anyMatch(stack -> stack.getItem() == XbtItems.HEART_OF_THE_SKIES);
        }
        assertTrue(rolledHeart);

        // A builder copy of the table is passed through the MODIFY event as
        // LootTableSource.REPLACED, and its item list must come out unchanged, so a replaced table
        // gains no Heart.
        LootTable replaced = BuiltInLootTables.builtIn().get(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE);
        LootTable.Builder builder = replaced.toBuilder();
        LootTableEvents.MODIFY.invoker().modifyLootTable(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE, builder, LootTableSource.REPLACED, RegistryAccess.ROOT);
        assertEquals(items(replaced), items(builder.build()));
    }

    /**
     * Flattens the entries of all pools into their items in pool order, so comparing two lists
     * also compares order and duplicates.
     */
    private static List<Item> items(LootTable table) {
        return table.getPools().stream().flatMap(pool -> pool.entries().stream()).map(LootItem::item).toList();
    }
}
