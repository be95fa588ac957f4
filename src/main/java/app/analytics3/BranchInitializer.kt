package app.analytics3

import android.content.Context
import branch.BranchHelper
import branch.Utm
import app.config.Storage
import app.store.MarketConfigStore
import java.util.concurrent.atomic.AtomicBoolean

class BranchInitializer(
    private val context: Context,
    private val marketConfigManager: MarketConfigStore,
    private val buildConfigProvider: Storage
) : BranchHelper {
    private var session: Utm? = null
    private val ready = AtomicBoolean(false)

    override fun initialize() {
        // With no key nothing is set up, and isReady stays false.
        val branchIoKey = marketConfigManager.get()?.branchIoKey ?: return

        var key: String = pa.d_2.m0(branchIoKey)
        // The instance is built only once. Later calls only reapply the test-mode and logging
        // settings below.
        if (ft.c_2.s == null) {
            if (ft.k_2.c(context)) ft.c_2.f()
            ft.c_2.e(ft.k_2.b(context))

            ft.k_2.e(context)
            ft.k_2.a_5 = ft.k_2.a(context)

            val prefix = if (ft.k_2.a_5) "key_test_" else "key_"
            // The prefix must match the mode. A "key_test_..." key also passes the "key_" check.
            // On a mismatch the key from ft.k_2.d(context) is used instead.
            if (!key.startsWith(prefix)) {
                ft.g_2.h("Warning, Invalid branch key passed! Branch key will be read from manifest instead!")
                key = ft.k_2.d(context)
            }

            ft.c_2.s = ft.c_2.k(context, key)
            ab.f_2.d(ft.c_2.s, context)
        }

        // This runs after instance creation and overrides the flag set from ft.k_2.a(context).
        if (buildConfigProvider.isProduction()) {
            ft.k_2.a_5 = false
        } else {
            ft.k_2.a_5 = true
            ft.g_2.c("enableTestMode has been changed. It now uses the test key but will not log or randomize the device IDs. If you wish to enable logging, please invoke enableLogging. If you wish to simulate installs, please see add a Test Device (https://help.branch.io/using-branch/docs/adding-test-devices) then reset your test device's data (https://help.branch.io/using-branch/docs/adding-test-devices#section-resetting-your-test-device-data).")
        }

        if (buildConfigProvider.isLoggingEnabled()) {
            ft.c_2.f()
        } else {
            ft.g_2.b = false
            ft.g_2.c = null
        }

        if (timber.log.Timber.treeCount > 0) timber.log.Timber.d("BranchIO init")
        // Set only at the end, so an early return or exception leaves isReady false.
        ready.set(true)
    }

    override fun requestAttributionData() {
        try {
            val branch = ft.c_2.i()
            // The request is sent only when branch.d is set. Any exception clears session.
            if (branch.d != null) {
                branch.e.e(
                    ft.v_2(
                        branch.d,
                        ft.p_2.GetLATD
                    ) { _, _ ->
                    }
                )
            }
        } catch (e: Exception) {
            session = null
        }
    }

    override fun getSession(): Utm? {
        return session
    }

    override fun isReady(): Boolean {
        return ready.get()
    }
}
