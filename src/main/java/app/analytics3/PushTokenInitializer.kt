/*
 * Configures Braze and obtains its instance from the market config, and requests a Firebase
 * messaging token when told that something has finished. initialize does nothing unless Braze is
 * enabled and both an API key and an endpoint are present. getBrazeInstance returns null until
 * initialize succeeds, and in that case onFinished skips the token request.
 */
package app.analytics3

import android.content.Context
import ui.BrazeHelper
import app.callback.VoidCallback
import app.config.Storage
import app.store.MarketConfigStore
import extensions.booleanOrDefault
import com.google.firebase.messaging.FirebaseMessaging
import com.talnenor.universal.R
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger

class PushTokenInitializer(
    private val context: Context,
    private val marketConfigManager: MarketConfigStore,
    private val buildConfigProvider: Storage
) : BrazeHelper, VoidCallback {
    private var brazeInstance: Braze? = null

    override fun initialize() {
        if (!booleanOrDefault(marketConfigManager.get()?.brazeEnable, false)) return

        val brazeApiKey = marketConfigManager.get()?.brazeAndroidApiKey ?: return
        val brazeEndpoint = marketConfigManager.get()?.brazeEndpoint ?: return

        // The same icon entry name is used for both the large and the small notification icon.
        val id = context.resources.getResourceEntryName(R.mipmap.ic_notification)
        val builder = BrazeConfig.Builder()

        // A blank key is not set; the config is still built and applied without an API key.
        if (!brazeApiKey.isBlank()) {
            builder.setApiKey(brazeApiKey)
        } else {
            BrazeLogger.w(BrazeLogger.getBrazeLogTag(javaClass), "Cannot set Braze API key to blank string. API key field not set")
        }

        builder.setCustomEndpoint(brazeEndpoint)
        builder.setHandlePushDeepLinksAutomatically(true)
        builder.setPushHtmlRenderingEnabled(true)

        builder.setLargeNotificationIcon(id)
        builder.setSmallNotificationIcon(id)

        val config = builder.build()
        // Applied at once, or queued until Braze is first built.
        Braze.configure(context, config)

        // Braze drops messages below logLevel, so -1 lets every message through and Int.MAX_VALUE
        // silences it.
        if (buildConfigProvider.isLoggingEnabled()) BrazeLogger.logLevel = -1 else BrazeLogger.logLevel = Int.MAX_VALUE

        brazeInstance = Braze.getInstance(context)
    }

    override fun onFinished() {
        if (brazeInstance == null) return
        // The completion listener is empty, so the token is only fetched, not used here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { }
    }

    override fun getBrazeInstance(): Braze? = brazeInstance
}
