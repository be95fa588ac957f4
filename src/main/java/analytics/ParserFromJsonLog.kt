/*
 * Singleton supplying a fixed fromJson() log prefix with a hard-coded tag rather than a tracker's.
 */
package analytics

internal object ParserFromJsonLog : () -> String {
    override fun invoke(): String {
        return "Core_AnalyticsParser fromJson() : "
    }
}
