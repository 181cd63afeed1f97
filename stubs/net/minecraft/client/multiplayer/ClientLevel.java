// Stand-in for Minecraft's ClientLevel: the client-side level that the client draws and ticks.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(long seed) {
        super(seed, true);
    }
}
