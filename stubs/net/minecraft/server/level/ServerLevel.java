// Stand-in for Minecraft's ServerLevel: the server-side level, whose tick advances game time and runs due block ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(seed, false);
    }

    public void tick() {
        this.gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick pending : this.scheduledTicks) {
            if (pending.triggerTick() <= this.gameTime) due.add(pending);
        }
        this.scheduledTicks.removeIf(pending -> pending.triggerTick() <= this.gameTime);
        due.sort(Comparator.comparingLong(ScheduledTick::triggerTick));
        for (ScheduledTick tick : due) {
            BlockState state = this.getBlockState(tick.pos());
            if (state.is(tick.block())) state.tick(this, tick.pos(), this.getRandom());
        }
    }
}
