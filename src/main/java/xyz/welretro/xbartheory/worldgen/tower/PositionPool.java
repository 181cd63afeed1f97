/*
 * Holds block positions packed as longs and hands them out in random order without replacement.
 * Removing an entry swaps the last entry into the freed slot. As a result, sample runs in constant
 * time but list order is not kept, and removing by value still scans linearly.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongCollection;
import it.unimi.dsi.fastutil.longs.LongList;
import it.unimi.dsi.fastutil.longs.LongPredicate;

import java.util.NoSuchElementException;
import java.util.stream.LongStream;

import net.minecraft.util.RandomSource;

class PositionPool {
	private final LongList positions;

	public PositionPool(LongCollection positions) {
		this.positions = new LongArrayList(positions);
	}

	public PositionPool() {
		positions = new LongArrayList();
	}

	public void add(long l) {
		positions.add(l);
	}

	public boolean remove(long l) {
		int i = positions.indexOf(l);
		if (i == -1) {
			return false;
		}
		removeAtIndex(i);
		return true;
	}

	public boolean removeIf(LongPredicate predicate) {
		return positions.removeIf(predicate);
	}

	public boolean isEmpty() {
		return positions.isEmpty();
	}

	public long sample(RandomSource random) {
		if (positions.isEmpty()) throw new NoSuchElementException();
		int i = random.nextInt(positions.size());
		return removeAtIndex(i);
	}

	private long removeAtIndex(int i) {
		long value = positions.getLong(i);
		// Moving the last element into slot i and then dropping the last element avoids shifting
		// the tail. When i is already the last index, it overwrites itself and is then removed.
		positions.set(i, positions.getLast());
		positions.removeLast();
		return value;
	}

	public LongStream remaining() {
		return positions.longStream();
	}
}
