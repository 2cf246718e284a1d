/*
 * Builds and steps a four-slot long state. initState packs two ints into one slot and derives the
 * rest from it. advance rewrites one slot per call using a separate carry array.
 */
package o;

public class SeedMixer {
	static long[] initState(int seed, int step) {
		long[] state = new long[4];
		// Masking blocks sign extension, so seed 1 with step -1 gives 0x00000001FFFFFFFF.
		state[0] = ((long) seed & 0xFFFFFFFFL) << 32 | ((long) step & 0xFFFFFFFFL);

		for (int i = 1; i < 4; i++) {
			state[i] = nextSeed(state[i - 1], i);
		}
		return state;
	}

	private static long nextSeed(long state, int place) {
		return mix(state, 1812433253L, 30, place);
	}

	static void advance(long[] state, long[] carry, int index) {
		long xValue = state[index % 4];
		long yValue = carry[(index + 2) % 4];

		long productX = 2147483085L * xValue;
		long sumProxy = productX + yValue;
		long remainder = sumProxy % 2147483647L;

		// The slot written is three ahead; its old value feeds the carry before being overwritten,
		// so keep this order.
		index = (index + 3) % 4;
		long productY = 2147483085L * state[index];
		long carryProxy = productY + yValue;
		long carryResult = carryProxy / 2147483647L;

		carry[index] = carryResult;
		state[index] = remainder;
	}

	private static long mix(long value, long multiplier, int shift, int base) {
		long mixed = value ^ (value >> shift);
		return multiplier * mixed + (long) base;
	}
}
