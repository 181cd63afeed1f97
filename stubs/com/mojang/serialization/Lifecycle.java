// Stand-in for DataFixerUpper's Lifecycle: the stability tag a registry is created with.
package com.mojang.serialization;

public enum Lifecycle {
    STABLE;

    public static Lifecycle stable() {
        return STABLE;
    }
}
