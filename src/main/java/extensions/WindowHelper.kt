package extensions

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Window look of the screens shown under the bottom navigation.
 */
object WindowHelper {
    /**
     * Fits the content inside the system bars and draws the status bar icons dark, for the light
     * screen background.
     */
    fun applyWindowStyle(activity: Activity) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
    }
}
