package app.analytics.events2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import org.koin.core.context.GlobalContext

/*
 * The market, platform and build values the trackers send with an event.
 */

/** The market's country code, e.g. "IN". */
fun AnalyticsDataSource.country(): String? = marketConfigSource().countryCode

/** The market's language. */
fun AnalyticsDataSource.language(): String? = marketConfigSource().language

/** The market's language code, as the screen views send it. */
fun AnalyticsDataSource.languageCode(): String? = marketConfigSource().language

fun AnalyticsDataSource.platform(): String = "Android"

/** The device's maker and model, e.g. "Google Pixel 8". */
fun AnalyticsDataSource.deviceType(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

fun AnalyticsDataSource.brand(): String? = Build.BRAND

/** The installed app's version name; null before Koin holds the application context. */
fun AnalyticsDataSource.appVersion(): String? = appContext()?.let { context ->
    runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
}

/** "debug" for a debuggable build, "release" otherwise; null before Koin holds the context. */
fun AnalyticsDataSource.environment(): String? = appContext()?.let { context ->
    if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
}

private fun appContext(): Context? = GlobalContext.getOrNull()?.getOrNull<Context>()

/** Whether a user is signed in. */
fun AnalyticsDataSource.isLoggedIn(): Boolean = session().isLoggedIn()

/** The order type: "delivery" or "collection", null while none is chosen. */
fun AnalyticsDataSource.orderType(): String? = deliveryType()

/** The market's currency. */
fun AnalyticsDataSource.currency(): String? = marketConfigSource().currency
