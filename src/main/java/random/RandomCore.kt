package random

import app.util.compat.SdkCompat.Version.SDK_INT
import java.io.Serializable
import platformrandom.SystemRandomSource
import util.DimenUtils

/**
 * Base class for random number generators.
 */
public abstract class Random {

    /**
     * Returns an int value with at most the given number of random bits.
     *
     * @param bitCount number of random bits, an integer between 0 and 32 (inclusive)
     */
    public abstract fun nextBits(bitCount: Int): Int

    /** Returns a random integer. */
    public abstract fun nextInt2(): Int

    /** Returns a random Double value. */
    public abstract fun nextDouble3(): Double

    /**
     * Returns a random Double value between 0.0 (inclusive) and 1.0 (exclusive).
     */
    public open fun nextDoubleExclusive(): Double {
        val from = 0.0
        val until = 1.0
        val size = until - from
        // Here from is 0.0 and until is 1.0, so size is 1.0 and the half-step branch never runs.
        val x = if (size.isInfinite() && from.isFinite() && until.isFinite()) {
            val half = nextDouble3() * (until / 2 - from / 2)
            from + half + half
        } else {
            from + nextDouble3() * size
        }
        // Rounding can make x reach until; clamp it to the largest double below 1.0.
        return if (x >= until) Math.nextAfter(until, Double.NEGATIVE_INFINITY) else x
    }

    /** Returns a random Double value between 0.0 (inclusive) and 1.0 (exclusive); [until] is not used. */
    public open fun nextDouble2(until: Double): Double = nextDoubleExclusive()

    /**
     * Returns a random integer between [from] (inclusive) and [until] (exclusive).
     */
    public open fun nextIntInRange(from: Int, until: Int): Int {
        // An empty or reversed range is rejected, so for example nextIntInRange(5, 5) throws.
        require(until > from) { DimenUtils.boundsErrorMessage(from, until) }
        val n = until - from

        // A span above Int.MAX_VALUE overflows n to a negative value; Int.MIN_VALUE is exactly
        // 2^31, still a power of two.
        if (n > 0 || n == Int.MIN_VALUE) {
            // For a power of two, e.g. n = 8, n and -n is 8, so nextBits(3) yields 0..7 directly.
            val rnd = when {
                // common path optimization
                // fast path when `n` is a power of two.
                (n and -n) == n -> nextBits(n.countTrailingZeroBits())
                else -> {
                    /** Reject over-represented candidates to ensure uniformity */
                    var bits: Int
                    var v: Int
                    // Retry while bits lands in the final partial block of n; the check overflows
                    // negative there.
                    do {
                        // Dropping the sign bit keeps bits in 0..Int.MAX_VALUE.
                        bits = nextInt2() ushr 1
                        v = bits % n
                    } while (bits - v + (n - 1) < 0)
                    v
                }
            }
            return rnd + from
        } else {
            // rare path
            var rnd: Int
            // Other negative n spans are too wide for modulo, so full ints are drawn until one is
            // in range.
            do {
                rnd = nextInt2()
            } while (rnd !in from until until)
            return rnd
        }
    }

    /** The default random number generator. */
    public companion object Default : Random(), Serializable {
        // SystemRandomSource when the SDK version is unknown or at least 34
        val implementation: RandomBase = when {
            SDK_INT == null || SDK_INT >= 34 -> SystemRandomSource()
            else -> ThreadLocalRandomSource()
        }

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextInt2(): Int = implementation.nextInt2()

        override fun nextDouble3(): Double = implementation.nextDouble3()

        override fun nextDouble2(until: Double): Double = implementation.nextDouble2(until)

        override fun nextDoubleExclusive(): Double = implementation.nextDoubleExclusive()

        override fun nextIntInRange(from: Int, until: Int): Int = implementation.nextIntInRange(from, until)

        /**
         * Calls java.util.Random.nextInt(bound) directly and skips nextIntInRange.
         */
        internal fun nextIntBounded(bound: Int): Int = implementation.random().nextInt(bound)

        /**
         * Serialization writes SerializedForm, whose readResolve returns Random, so Default stays
         * a single instance.
         */
        private fun writeReplace(): Any = SerializedForm

        /** Serialized stand-in that resolves back to [Default]. */
        object SerializedForm : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Random
        }
    }
}
