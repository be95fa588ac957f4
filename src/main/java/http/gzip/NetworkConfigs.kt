package http.gzip

/**
 * The fixed request settings that HeaderInterceptor sends with every call: JSON bodies, the app's
 * user agent, the environment, the channel, and an optional feature role (none by default).
 */
class NetworkConfigs {
    val userAgent: String = "Sample Shop/1.8.0/com.example.shop"
    val environmentFlag: String = "production"
    val channel: String = "shop-app-android"
    val featureRole: String = ""

    fun prepareJsonRequest(): String = "application/json"
}
