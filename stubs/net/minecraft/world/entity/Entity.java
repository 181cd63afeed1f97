// Stand-in for Minecraft's Entity: something in a level with a position, a previous position and a 0.6 x 1.8 box.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static final double HALF_WIDTH = 0.3;
    private static final double HEIGHT = 1.8;

    private final Level level;
    private double x;
    private double y;
    private double z;
    public double xo;
    public double yo;
    public double zo;
    private boolean shiftKeyDown;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return this.level;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setOldPos() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
    }

    public AABB getBoundingBox() {
        return new AABB(this.x - HALF_WIDTH, this.y, this.z - HALF_WIDTH, this.x + HALF_WIDTH, this.y + HEIGHT, this.z + HALF_WIDTH);
    }

    public boolean isShiftKeyDown() {
        return this.shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSteppingCarefully() {
        return this.isShiftKeyDown();
    }
}
