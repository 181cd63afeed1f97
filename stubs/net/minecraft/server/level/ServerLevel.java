// Stand-in for Minecraft's ServerLevel: its tick advances game time and runs due block ticks.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(seed, false);
    }

    /**
     * Only time and block ticks advance here; Minecraft also ticks entities, weather and chunks.
     */
    public void tick() {
        gameTime++;
        var due = scheduledTicks.stream().filter(tick -> tick.triggerTick() <= gameTime)
                .sorted(java.util.Comparator.comparingLong(ScheduledTick::triggerTick)).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) state.tick(this, tick.pos(), getRandom());
        }
    }
}
