package app.analytics3

import android.content.Context
import analytics3.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val context: Context) : FirebaseHelper {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * analytics is null until reset has run at least once.
     */
    override fun reset() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override val analytics: FirebaseAnalytics?
        get() = firebaseAnalytics

}
