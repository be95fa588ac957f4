package app.analytics3

import android.content.Context
import ui.BrazeHelper
import app.callback.VoidCallback
import app.config.Storage
import app.store.MarketConfigStore
import extensions.booleanOrDefault
import com.google.firebase.messaging.FirebaseMessaging
import com.talnenor.universal.R
import v4.a0_2

class PushTokenInitializer(
    private val context: Context,
    private val marketConfigManager: MarketConfigStore,
    private val buildConfigProvider: Storage
) : BrazeHelper, VoidCallback {
    private var brazeInstance: i4.g_2? = null

    override fun initialize() {
        // A missing brazeEnable counts as false.
        if (!booleanOrDefault(marketConfigManager.get()?.brazeEnable, false)) return

        // Both the key and the endpoint are required. If either is missing, brazeInstance stays
        // null and onFinished does nothing.
        val brazeApiKey = marketConfigManager.get()?.brazeAndroidApiKey ?: return
        val brazeEndpoint = marketConfigManager.get()?.brazeEndpoint ?: return

        // The same icon entry name is used for both builder.d and builder.c.
        val id = context.resources.getResourceEntryName(R.mipmap.ic_notification)
        val builder = j4.b_2.a_2()

        if (!du.m_2.s1(brazeApiKey)) {
            builder.a = brazeApiKey
        } else {
            a0_2.e(a0_2.a, builder, a0_2.a_2.W, null, j4.a_2.b, 6)
        }

        builder.e = brazeEndpoint
        builder.t = true
        builder.C = true

        builder.d = id
        builder.c = id

        val config = j4.b_2(builder)
        val companion = i4.g_2.m_4
        a0_2.e(a0_2.a, companion, null, null, i4.a_2(config), 7)
        val lock = i4.g_2.n_3
        // The lock covers both the check and the queueing, so a config is either handled at once
        // or added to i4.g_2.w_3, never both. The finally block releases it even on exception.
        lock.lock()
        try {
            val current = i4.g_2.q_3
            if (current != null && !current.g_4 && true == current.f_4) {
                a0_2.e(a0_2.a, companion, a0_2.a_2.I, null, i4.b_2.b, 6)
            } else {
                i4.g_2.w_3.add(config)
            }
        } finally {
            lock.unlock()
        }

        if (buildConfigProvider.isLoggingEnabled()) a0_2.j(-1) else a0_2.j(Int.MAX_VALUE)

        brazeInstance = companion.b(context)
    }

    override fun onFinished() {
        // Requests the token only once initialize has produced an instance.
        if (brazeInstance == null) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener { }
    }

    override fun getBrazeInstance(): i4.g_2? = brazeInstance
}
