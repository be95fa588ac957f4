/*
 * Singleton supplying a fixed userSessionFromJsonString() log prefix with a hard-coded tag.
 */
package analytics

internal object ParserSessionFromJsonLog : () -> String {
    override fun invoke(): String {
        return "Core_AnalyticsParser userSessionFromJsonString() : "
    }
}
