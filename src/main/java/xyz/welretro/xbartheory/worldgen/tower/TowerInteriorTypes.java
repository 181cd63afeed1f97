/*
 * Registers the classic and parkour interior types in static fields. Calling the empty initialize
 * method forces the class to load, which runs these registrations.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import net.minecraft.core.Registry;

import xyz.welretro.xbartheory.XBarTheory;

public class TowerInteriorTypes {
    private static <T extends TowerInterior> TowerInteriorType<T> register(String id, TowerInteriorType<T> towerInteriorType) {
        return Registry.register(TowerInteriorType.REGISTRY, XBarTheory.id(id), towerInteriorType);
    }

    public static final TowerInteriorType<ClassicTowerInterior> CLASSIC = register("classic", new TowerInteriorType<>(ClassicTowerInterior.CODEC));
    public static final TowerInteriorType<ParkourTowerInterior> PARKOUR = register("parkour", new TowerInteriorType<>(ParkourTowerInterior.CODEC));

    public static void initialize() {
    }
}
