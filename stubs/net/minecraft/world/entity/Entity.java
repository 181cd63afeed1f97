// Stand-in for Minecraft's Entity: a position, a previous position and a 0.6 x 1.8 box.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    protected final Level level;
    private double x, y, z;
    public double xo, yo, zo;
    private boolean shiftKeyDown;

    public Entity(Level level) {
        this.level = level;
    }

    public double getY() {
        return y;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setOldPos() {
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    /**
     * The box is always 0.6 wide and 1.8 tall here, where Minecraft sizes it from the entity
     * type's dimensions and pose.
     */
    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSteppingCarefully() {
        return shiftKeyDown;
    }
}
