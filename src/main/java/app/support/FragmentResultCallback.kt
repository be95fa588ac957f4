package app.support

import android.os.Bundle

/**
 * A (key, bundle) callback that ignores both values and just runs the given callback.
 */
internal class FragmentResultCallback(private val callback: () -> Unit): ((String, Bundle) -> Unit) {

    /**
     * Matches the (key, bundle) listener shape so a no-argument action fits.
     */
    override fun invoke(p1: String, p2: Bundle) {
        callback()
    }
}
