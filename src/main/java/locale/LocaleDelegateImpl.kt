/*
 * Keeps an activity's locale in line with the language stored in CartCache. onActivityCreated must
 * run first: it records the default locale as currentLanguage, which ensureLocale then compares
 * with the cached language, restarting the app through MainActivity when they differ. The other
 * methods apply Locale.getDefault to a context, a Resources object or a Configuration.
 * applyLocaleDelayed posts ApplyLocaleTask to the main looper, so that work runs on a later pass
 * of the main thread.
 */
package locale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import app.dispatch.ApplyLocaleTask
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.language.toLanguage
import com.talnenor.universal.language.toLocale
import java.util.Locale
import kotlin.system.exitProcess

class LocaleDelegateImpl(private val activity: Activity) : LocaleDelegate {

    /**
     * Set when ensureLocale finds a mismatch, or when the launch intent carries the
     * activity_locale_changed flag.
     */
    private var languageChanged = false
    private val listeners = ArrayList<LanguageChangeListener>()
    /**
     * This is lateinit, so calling ensureLocale before onActivityCreated throws when the value is
     * read.
     */
    private lateinit var currentLanguage: Locale

    override fun onActivityCreated() {
        currentLanguage = Locale.getDefault()
        ensureLocale(activity)
        if (activity.intent?.getBooleanExtra(
                "activity_locale_changed", false
            ) == true
        ) {
            languageChanged = true
            // The extra is removed so that a later read of the same intent does not set the flag
            // again.
            activity.intent?.removeExtra("activity_locale_changed")
        }
    }

    override fun wrapContext(context: Context): Context {
        return LocaleContextHelper().wrapContext(context)
    }

    override fun updateResources(resources: Resources): Resources {
        val locale = Locale.getDefault()
        val configuration = resources.configuration
        // On API 26 and later the configuration is changed in place and the default LocaleList is
        // replaced. Only the older path sets the layout direction and calls updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun getLocaleConfiguration(context: Context): Configuration {
        val locale = Locale.getDefault()

        val configuration = context.resources.configuration

        // The configuration returned by the context's resources is changed and then returned, so
        // callers receive that same object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.setLocale(locale)

            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.setLocale(locale)
        }

        return configuration
    }

    fun ensureLocale(context: Context) {
        val cartCache = CartCache(context)
        var locale = Locale.getDefault()
        // A cached language takes priority over the default locale. When no language is cached,
        // the default is saved as the cached language.
        cartCache.language?.toLocale()?.let {
            locale = it
        } ?: run {
            cartCache.language = locale.toLanguage()
            Locale.setDefault(locale)
        }

        // For example, a default of en_GB with a cached fr_FR gives different strings, so the
        // listeners fire and the app restarts.
        if (currentLanguage.toString() != locale.toString()) {
            languageChanged = true
            listeners.forEach {
                it.onLanguageChanged()
            }
            val intent = Intent(activity, MainActivity::class.java)
            val mainIntent = Intent.makeRestartActivityTask(intent.component)
            activity.startActivity(mainIntent)
            // The process ends right after the restarted task is started, so no code after this
            // call runs.
            exitProcess(0)
        }
    }

    override fun applyLocaleDelayed(context: Context) {
        Handler(Looper.getMainLooper()).post(ApplyLocaleTask(this, context))
    }
}
