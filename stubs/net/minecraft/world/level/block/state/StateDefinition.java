// Stand-in for Minecraft's StateDefinition: builds one shared state per combination of property values.
package net.minecraft.world.level.block.state;

import java.util.*;

import com.google.common.collect.Lists;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        // Returns the first state, the one with every property at its first value.
        public BlockState create(Block owner) {
            Map<Map<Property<?>, Comparable<?>>, BlockState> states = new LinkedHashMap<>();
            for (List<Comparable<?>> combo : Lists.<Comparable<?>>cartesianProduct(properties.stream().map(Property::getPossibleValues).toList())) {
                Map<Property<?>, Comparable<?>> values = new HashMap<>();
                for (int i = 0; i < combo.size(); i++) values.put(properties.get(i), combo.get(i));
                states.put(values, new BlockState(owner, values, states));
            }
            return states.values().iterator().next();
        }
    }
}
