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
import com.emarsys.mobileengage.MobileEngageApi
import com.emarsys.predict.PredictRestrictedApi
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.reflect.Proxy

/**
 * All three session hooks return early while a9.a_2.a_3.b is null.
 */
class EmarsysInitializer(
    private val context: Context,
    private val marketConfigManager: MarketConfigStore,
    private val userManager: UserStore
) : EmarsysHelper {

    override fun onSessionStart() {
        if (a9.a_2.a_3.b == null) return

        // Equivalent to "MOBILE_ENGAGE enabled, or PREDICT disabled". The call is skipped only
        // when PREDICT is enabled without MOBILE_ENGAGE.
        if (
            m7.a_2.b(q6.a_2.MOBILE_ENGAGE) ||
            (!m7.a_2.b(q6.a_2.MOBILE_ENGAGE) && !m7.a_2.b(
                q6.a_2.PREDICT
            ))
        ) {
            val mobileEngageApi = sa.a_2.i()
            val sdkHandler = pa.d_2.Z().y()
            // The API is wrapped twice: first by v6.d_2, then by v6.b_2 with sdkHandler. Calls go
            // through the outer proxy. The cast needs MobileEngageApi among the wrapped object's
            // interfaces, or it throws ClassCastException.
            val loggingApi = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                v6.d_2(mobileEngageApi)
            ) as MobileEngageApi
            val handlerApi = Proxy.newProxyInstance(
                loggingApi.javaClass.classLoader,
                loggingApi.javaClass.interfaces,
                v6.b_2(loggingApi, sdkHandler)
            ) as MobileEngageApi
            handlerApi.b(null)
        }

        // Independent of the block above. When both features are enabled, both calls run.
        if (m7.a_2.b(q6.a_2.PREDICT)) {
            val predictApi = sa.a_2.j()
            val sdkHandler = pa.d_2.Z().y()
            val loggingApi = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                v6.d_2(predictApi)
            ) as PredictRestrictedApi
            val handlerApi = Proxy.newProxyInstance(
                loggingApi.javaClass.classLoader,
                loggingApi.javaClass.interfaces,
                v6.b_2(loggingApi, sdkHandler)
            ) as PredictRestrictedApi
            handlerApi.a()
        }
    }

    override fun onSessionEnd() {
        if (a9.a_2.a_3.b == null) return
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
        if (a9.a_2.a_3.b == null) return

        val emarsysEnable = marketConfigManager.get()?.emarsysEnable
        if (!booleanOrDefault(emarsysEnable, false)) return

        // Needs a non-empty merchant id and a non-empty user id.
        if (pa.d_2.m0(marketConfigManager.get()?.emarsysMerchantId).isEmpty()) return
        if (pa.d_2.m0(userManager.getUser()?.id).isEmpty()) return

        // A missing contact field becomes 0.
        val emarsysContactField = intOrDefault(marketConfigManager.get()?.emarsysContactField, 0)
        // This holds the user's id, not emarsysMerchantId. It is what both APIs below receive with
        // emarsysContactField.
        val merchantId = pa.d_2.m0(userManager.getUser()?.id)

        if (
            m7.a_2.b(q6.a_2.MOBILE_ENGAGE) ||
            (!m7.a_2.b(q6.a_2.MOBILE_ENGAGE) && !m7.a_2.b(q6.a_2.PREDICT))
        ) {
            val mobileEngageApi = sa.a_2.i()
            val sdkHandler = pa.d_2.Z().y()
            val loggingApi = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                v6.d_2(mobileEngageApi)
            ) as MobileEngageApi
            val handlerApi = Proxy.newProxyInstance(
                loggingApi.javaClass.classLoader,
                loggingApi.javaClass.interfaces,
                v6.b_2(loggingApi, sdkHandler)
            ) as MobileEngageApi
            handlerApi.a(
                emarsysContactField,
                merchantId,
                z6.b_2.d
            )
        }

        if (m7.a_2.b(q6.a_2.PREDICT)) {
            val predictApi = sa.a_2.j()
            val sdkHandler = pa.d_2.Z().y()
            val loggingApi = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                v6.d_2(predictApi)
            ) as PredictRestrictedApi
            // Same double proxy as above, for PredictRestrictedApi.
            val handlerApi = Proxy.newProxyInstance(
                loggingApi.javaClass.classLoader,
                loggingApi.javaClass.interfaces,
                v6.b_2(loggingApi, sdkHandler)
            ) as PredictRestrictedApi
            handlerApi.b(
                emarsysContactField,
                merchantId
            )
        }
    }
}
