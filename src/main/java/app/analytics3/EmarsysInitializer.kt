package app.analytics3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import velbelia.PushSessionListener as EmarsysHelper
import app.store.MarketConfigStore
import app.store.UserStore
import extensions.booleanOrDefault
import extensions.intOrDefault
import com.emarsys.Emarsys
import app.helpers.emptyIfNull
import com.google.firebase.messaging.FirebaseMessaging

/**
 * All three session hooks return early while Emarsys is not set up.
 */
class EmarsysInitializer(
    private val context: Context,
    private val marketConfigManager: MarketConfigStore,
    private val userManager: UserStore
) : EmarsysHelper {

    override fun onSessionStart() {
        if (Emarsys.getConfig() == null) return

        // Mobile Engage and Predict (whichever are enabled) forget the contact.
        Emarsys.clearContact()
    }

    override fun onSessionEnd() {
        if (Emarsys.getConfig() == null) return
        // NotificationChannel exists only from API 26. Creating a channel whose id already exists
        // does not fail, so this can run at every session end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get a reference to the Android notification manager
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "ems_sample_messages",
                "Slicehouse",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Update notification channel's description
            channel.description = "News and updates go into this channel"
            manager.createNotificationChannel(channel)
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { }
    }

    override fun onSessionReset() {
        if (Emarsys.getConfig() == null) return

        val emarsysEnable = marketConfigManager.get()?.emarsysEnable
        if (!booleanOrDefault(emarsysEnable, false)) return

        // Needs a non-empty merchant id and a non-empty user id.
        if (emptyIfNull(marketConfigManager.get()?.emarsysMerchantId).isEmpty()) return
        if (emptyIfNull(userManager.getUser()?.id).isEmpty()) return

        // A missing contact field becomes 0.
        val emarsysContactField = intOrDefault(marketConfigManager.get()?.emarsysContactField, 0)
        // This holds the user's id, not emarsysMerchantId. It is what Emarsys receives with
        // emarsysContactField.
        val merchantId = emptyIfNull(userManager.getUser()?.id)

        // Mobile Engage and Predict (whichever are enabled) get the contact field and the user's id.
        Emarsys.setContact(
            emarsysContactField,
            merchantId
        )
    }
}
