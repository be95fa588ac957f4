/*
 * Declares two callbacks, onStart2 and onStop2, for implementers to supply.
 */
package app.navigation2

interface LifecycleCallbacks {
    fun onStart2()
    fun onStop2()
}
