/*
 * Describes one segment of a branching shape as a line from origin along length, with radii going
 * from base to tip, plus its depth, parent and children. isTooNear finds the closest points of two
 * such segments and reports them too near when that distance is at most twice the sum of their
 * base radii.
 */
package xyz.welretro.xbartheory.worldgen;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.joml.Intersectiond;
import org.joml.Vector3d;

public record Branch(Vector3d origin, Vector3d length, double baseRadius, double tipRadius, int depth, @Nullable Branch parent, List<Branch> children) {
    public boolean isTooNear(Branch other) {
        var thisNearestPoint = new Vector3d();
        var otherNearestPoint = new Vector3d();

        var distanceSquared = Intersectiond.findClosestPointsLineSegments(
                this.origin.x, this.origin.y, this.origin.z,
                this.origin.x + this.length.x, this.origin.y + this.length.y, this.origin.z + this.length.z,
                other.origin.x, other.origin.y, other.origin.z,
                other.origin.x + other.length.x, other.origin.y + other.length.y, other.origin.z + other.length.z,
                thisNearestPoint, otherNearestPoint
        );

        // Example: base radii 1 and 1.5 give minDist 5, so segments whose squared distance is 25
        // or less are too near.
        var minDist = 2.0 * (this.baseRadius + other.baseRadius);

        return distanceSquared <= minDist * minDist;
    }
}
