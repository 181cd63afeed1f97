/*
 * Used on a block that has a registered tower generator, the item builds a tower and turns that
 * block into a celestial nexus. useOn works only on the server and checks interaction rights, a
 * generator for the block and vertical room before building. Success spends one item, while an
 * obstruction sends the list to the player's client with a red overlay message. The tooltip adds a
 * gold description and two red warnings.
 */
package xyz.welretro.xbartheory.items;

import it.unimi.dsi.fastutil.longs.LongList;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import xyz.welretro.xbartheory.XbtRegistries;
import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.packet.s2c.play.BuildObstructedS2CPayload;
import xyz.welretro.xbartheory.worldgen.GenerateResult;
import xyz.welretro.xbartheory.worldgen.TowerGenerator;

public class HeartOfTheSkiesItem extends Item {
    public static final MutableComponent NOT_ENOUGH_SPACE_TEXT = Component.translatable("x-bar-theory.message.not_enough_space").withStyle(ChatFormatting.RED);
    public static final MutableComponent OBSTRUCTED_TEXT = Component.translatable("x-bar-theory.message.obstructed").withStyle(ChatFormatting.RED);

    public HeartOfTheSkiesItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level world = context.getLevel();
        // The client returns PASS and leaves the whole build to the server, so world edits and
        // packets happen only there.
        if (world.isClientSide()) {
            return InteractionResult.PASS;
        }

        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();

        if (!world.mayInteract(player, pos)) {
            return InteractionResult.FAIL;
        }

        Block usedOn = world.getBlockState(pos).getBlock();
        Identifier usedOnId = BuiltInRegistries.BLOCK.getKey(usedOn);
        // Generators are keyed by block id, so the clicked block's own id picks which tower is
        // built, and a block with no generator fails.
        TowerGenerator towerGenerator = XbtRegistries.TOWER_GENERATORS.getValue(usedOnId);
        if (towerGenerator == null) {
            return InteractionResult.FAIL;
        }

        // Rejects towers that would pass the world's top: with the click at y 300, a required
        // height of 20 and a max y of 319, 320 > 319 fails.
        if (pos.getY() + towerGenerator.requiredHeight() > world.getMaxY()) {
            if (player != null)
                player.sendOverlayMessage(NOT_ENOUGH_SPACE_TEXT);
            return InteractionResult.FAIL;
        }

        // Sneaking places the tower even where blocks are in the way
        boolean skipObstructionChecks = player != null && player.isShiftKeyDown();
        // Obstruction checks are skipped only for a non-null sneaking player; with no player they
        // always run.
        GenerateResult result = towerGenerator.generate(world, pos, skipObstructionChecks);
        // The switch has no default, so it must cover every GenerateResult kind; a new kind needs
        // its own case here or the method fails to compile.
        switch (result) {
            case GenerateResult.Success success -> {
                world.setBlockAndUpdate(pos, XbtBlocks.CELESTIAL_NEXUS.defaultBlockState());
                world.levelEvent(1505, pos, 15);
                context.getItemInHand().consume(1, player);
                return InteractionResult.CONSUME;
            }
            case GenerateResult.Obstructed obstructed -> {
                LongList obstructions = obstructed.obstructions();
                // Only a ServerPlayer can receive the payload, so with no player the failure is
                // silent.
                if (player instanceof ServerPlayer serverPlayer) {
                    ServerPlayNetworking.send(serverPlayer, new BuildObstructedS2CPayload(obstructions));
                    player.sendOverlayMessage(OBSTRUCTED_TEXT);
                }
                return InteractionResult.FAIL;
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        consumer.accept(Component.translatable("item.x-bar-theory.heart_of_the_skies.description").withStyle(ChatFormatting.GOLD));
        consumer.accept(Component.translatable("item.x-bar-theory.heart_of_the_skies.warning.0").withStyle(ChatFormatting.RED));
        consumer.accept(Component.translatable("item.x-bar-theory.heart_of_the_skies.warning.1").withStyle(ChatFormatting.RED));
    }
}
