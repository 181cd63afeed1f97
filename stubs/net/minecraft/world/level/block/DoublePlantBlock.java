// Stand-in for Minecraft's DoublePlantBlock: a two-block-tall plant, lower half by default.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DoublePlantBlock extends Block {
    public DoublePlantBlock(BlockBehaviour.Properties properties) {
        super(properties.stateProperties(BlockStateProperties.DOUBLE_BLOCK_HALF));
    }
}
