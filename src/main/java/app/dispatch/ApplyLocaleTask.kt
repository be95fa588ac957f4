package app.dispatch

import android.content.Context
import locale.LocaleDelegateImpl

/**
 * Applies the stored language to context once the main looper runs it.
 */
class ApplyLocaleTask(
    private val delegate: LocaleDelegateImpl,
    private val context: Context
) : Runnable {
    override fun run() {
        delegate.ensureLocale(context)
    }
}
