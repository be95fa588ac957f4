/*
 * Handles the app-background callback for the module by logging and then requesting a background
 * sync through BackgroundSyncManager.
 */
package app.dialog

import android.content.Context
import vf.ModuleManager
import xf.Logger2

/**
 * The implementation for module handling of Push-Amp Module.
 *
 */
object PelroTroModuleManager : ModuleManager {

    val lock = Any()

    override fun onAppBackground(context: Context) {
        Logger2.print { "PelroTro_5.1.0_PelroTroModuleManager onAppBackground() : " }
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }
}
