/*
 * A ContextWrapper whose resources are rebuilt on every getResources call using the current
 * default locale. Changes to Locale.getDefault therefore show up without recreating the wrapper.
 */
package locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleContextWrapper(context: Context) : ContextWrapper(context) {

    override fun getResources(): Resources {
        val locale = Locale.getDefault()
        val configuration = super.getResources().configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.setLocale(locale)
        }
        return Resources(assets, super.getResources().displayMetrics, configuration)
    }
}
