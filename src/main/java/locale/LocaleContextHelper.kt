/*
 * Returns a context whose configuration uses the JVM default locale. The base context is reused
 * unchanged when its first configured locale already matches; otherwise a configuration context is
 * built on a LocaleContextWrapper.
 */
package locale

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleContextHelper {

    fun wrapContext(baseContext: Context): Context {
        // API 26 and later read the first entry of the locale list; older versions read the single
        // locale field.
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            baseContext.resources.configuration.locales[0]
        } else {
            baseContext.resources.configuration.locale
        }
        val instanceLocale = Locale.getDefault()

        // The two locales are compared by their string forms, ignoring case, so en_GB and en_gb
        // count as equal and no new context is made.
        if (currentLocale.toString().equals(instanceLocale.toString(), ignoreCase = true)) {
            return baseContext
        } else {
            val localeContextWrapper = LocaleContextWrapper(baseContext)
            val configuration = localeContextWrapper.resources.configuration
            configuration.setLocale(instanceLocale)
            val localeList = LocaleList(instanceLocale)
            // This also changes the process-wide default LocaleList, not just this configuration.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            return localeContextWrapper.createConfigurationContext(configuration)
        }
    }
}
