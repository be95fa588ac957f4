package app.analytics3

import android.content.Context
import analytics3.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val context: Context) : FirebaseHelper {
    private var analytics: FirebaseAnalytics? = null

    /**
     * getAnalytics returns null until reset has run at least once.
     */
    override fun reset() {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    override fun getAnalytics(): FirebaseAnalytics? {
        return analytics
    }

}
