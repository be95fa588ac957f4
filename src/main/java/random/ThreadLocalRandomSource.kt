package random

/**
 * Random source backed by [ThreadLocalRandomHolder].
 */
class ThreadLocalRandomSource : RandomBase() {
    val threadLocalRandom = ThreadLocalRandomHolder()
    /**
     * Returns the holder's value on every call, and nothing is cached here.
     */
    override fun random(): java.util.Random = threadLocalRandom.get()
}
