/*
 * Exposes FullStory readiness, which is checked before each forwarded event, along with start and
 * stop controls.
 */
package analytics.fullstory

interface FullStoryHelper {
    fun isReady(): Boolean
    fun start()
    fun stop()
}
