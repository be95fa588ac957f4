/*
 * Adapts a java.util.Random supplied by the subclass to the Random API, calling random() anew for
 * every draw.
 */
package random

abstract class RandomBase : Random() {
    abstract fun random(): java.util.Random

    /**
     * Keeps the top bitCount bits, so bitCount 3 yields 0..7; for 0, the shift wraps to zero and
     * the mask, also zero, gives 0.
     */
    override fun nextBits(bitCount: Int): Int = random().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    override fun nextInt2(): Int = random().nextInt()
    override fun nextDouble3(): Double = random().nextDouble()
}
