// Stand-in for Fabric's Environment: marks a class as belonging to one side (kept in the class file, as in Fabric).
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
