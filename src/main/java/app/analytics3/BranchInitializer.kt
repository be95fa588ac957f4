/*
 * Sets up the Branch SDK from the market config's Branch key, then applies the build's test-mode
 * and logging settings and marks itself ready. The SDK instance is created only while
 * Branch.branchReferral is still null, so a later init only reapplies the build settings.
 * requestAttributionData queues a GetLATD request on the shared Branch instance. release clears
 * the held session, which is what getUtm returns.
 */
package app.analytics3

import android.content.Context
import branch.BranchHelper
import branch.Utm
import app.config.Storage
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import io.branch.referral.Branch
import io.branch.referral.BranchLogger
import io.branch.referral.BranchPreinstall
import io.branch.referral.BranchUtil
import io.branch.referral.Defines
import io.branch.referral.ServerRequestGetLATD
import java.util.concurrent.atomic.AtomicBoolean

class BranchInitializer(
    private val context: Context,
    private val marketConfigManager: MarketConfigStore,
    private val buildConfigProvider: Storage
) : BranchHelper {
    private var session: Utm? = null
    private val ready = AtomicBoolean(false)

    override fun init() {
        // Without a configured key nothing is set up and isReady stays false.
        val branchIoKey = marketConfigManager.get()?.branchIoKey ?: return

        var key: String = emptyIfNull(branchIoKey)
        if (Branch.branchReferral == null) {
            // Logging may be switched on here from the config and then switched off again below if
            // the build disables it.
            if (BranchUtil.getEnableLoggingConfig(context)) Branch.enableLogging()
            Branch.deferInitForPluginRuntime(BranchUtil.getDeferInitForPluginRuntimeConfig(context))

            BranchUtil.setAPIBaseUrlFromConfig(context)
            BranchUtil.testMode = BranchUtil.checkTestMode(context)

            val prefix = if (BranchUtil.testMode) "key_test_" else "key_"
            // The prefix must match the mode. A "key_test_..." key also passes the "key_" check.
            // On a mismatch the key from BranchUtil.readBranchKey(context) is used instead.
            if (!key.startsWith(prefix)) {
                BranchLogger.w("Warning, Invalid branch key passed! Branch key will be read from manifest instead!")
                // Example: in test mode a key "key_live_abc" fails the "key_test_" check and is
                // replaced by the manifest's key.
                key = BranchUtil.readBranchKey(context)
            }

            Branch.branchReferral = Branch.initBranchSDK(context, key)
            BranchPreinstall.getPreinstallSystemData(Branch.branchReferral, context)
        }

        // This runs after instance creation and overrides the flag set from BranchUtil.checkTestMode(context).
        if (buildConfigProvider.isProduction()) {
            // A production build always ends with test mode off, whatever the config check chose
            // above.
            BranchUtil.testMode = false
        } else {
            BranchUtil.testMode = true
            BranchLogger.i("enableTestMode has been changed. It now uses the test key but will not log or randomize the device IDs. If you wish to enable logging, please invoke enableLogging. If you wish to simulate installs, please see add a Test Device (https://help.branch.io/using-branch/docs/adding-test-devices) then reset your test device's data (https://help.branch.io/using-branch/docs/adding-test-devices#section-resetting-your-test-device-data).")
        }

        if (buildConfigProvider.isLoggingEnabled()) {
            Branch.enableLogging()
        } else {
            BranchLogger.loggingEnabled = false
            BranchLogger.logger = null
        }

        if (timber.log.Timber.treeCount > 0) timber.log.Timber.d("BranchIO init")
        // Reached only when a key was configured, and nothing in this class resets the flag, not
        // even release.
        ready.set(true)
    }

    fun requestAttributionData() {
        try {
            val branch = Branch.getInstance()
            // The request is sent only when branch.context is set. Any exception clears session.
            if (branch.context != null) {
                // The callback ignores its arguments, so the response is not stored in session
                // here.
                branch.requestQueue.handleNewRequest(
                    ServerRequestGetLATD(
                        branch.context,
                        Defines.RequestPath.GetLATD
                    ) { _, _ ->
                    }
                )
            }
        } catch (e: Exception) {
            session = null
        }
    }

    // Drops the attribution held so far; the Branch instance itself stays, so isReady is kept.
    override fun release() {
        session = null
    }

    override fun getUtm(): Utm? {
        return session
    }

    override fun isReady(): Boolean {
        return ready.get()
    }
}
