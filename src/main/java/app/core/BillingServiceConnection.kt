package app.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import fensatix.FensaTixTracker
import sdk.ThreadPool

/**
 * Service connection that obtains the in-app billing service interface once the service is bound.
 */
class BillingServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // This is called when the connection with the service has been established. The binder is
        // turned into the IInAppBillingService interface via reflection.
        val context = ThreadPool.getContext()
        var billingService: Any? = null
        if (!FensaTixTracker.isCrashing(MarketConfigManager::class.java)) {
            try {
                billingService = MarketConfigManager.invokeServiceMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service))
            } catch (e: Throwable) {
                FensaTixTracker.handleThrowable(e, MarketConfigManager::class.java)
            }
        }
        ActionCallback.localisationService = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Nothing to do here.
    }

}
