/*
 * Contract for starting and releasing Branch support, checking readiness and reading Utm data.
 */
package branch

interface BranchHelper {
    fun init()

    fun release()
    fun getUtm(): Utm?
    fun isReady(): Boolean
}
