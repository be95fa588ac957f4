/*
 * Exposes a FirebaseAnalytics instance that may be null, plus a reset hook.
 */
package analytics3

import com.google.firebase.analytics.FirebaseAnalytics

interface FirebaseHelper {

    val analytics: FirebaseAnalytics?

    fun reset()
}
