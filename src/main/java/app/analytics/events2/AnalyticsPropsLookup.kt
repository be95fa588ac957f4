package app.analytics.events2

/**
 * The event values of an [AnalyticsDataSource] under the names the OTP screen reads them by:
 * the user's sign-in status and id, the market's country and language, the chosen store, the
 * platform and the order channel (delivery or collection).
 */
object AnalyticsProps {
    fun userType(source: AnalyticsDataSource): String = source.loginStatus()
    fun userId(source: AnalyticsDataSource): String? = source.userId()
    fun isLoggedIn(source: AnalyticsDataSource): Boolean = source.isLoggedIn()
    fun country(source: AnalyticsDataSource): String? = source.marketCode()
    fun language(source: AnalyticsDataSource): String? = source.languageCode()
    fun storeId(source: AnalyticsDataSource): String? = source.storeCode()
    fun platform(): String = "Android"
    fun channel(source: AnalyticsDataSource): String? = source.deliveryType()
}
