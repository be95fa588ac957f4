package tracking

import app.analytics.events2.AnalyticsDataSource
import app.event.Cta
import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.marketingOptIn

/**
 * A tap on a call to action: the CTA event of its destination and key, with the user's marketing
 * opt-in ([flag]) and customer type ([flagLabel]).
 */
class ClickEvent(
    val destination: String,
    val key: String,
    val flag: Boolean? = null,
    val flagLabel: String? = null,
) {
    fun build(): Cta = CtaBuilder(destination = destination, key = key, marketingOptIn = flag, customerType = flagLabel).toEvent()
}

/** The user properties a click event carries. */
object TrackingProperties {
    fun resolveFlag(source: AnalyticsDataSource): Boolean? = source.marketingOptIn()
    fun resolveLabel(source: AnalyticsDataSource): String = source.customerType()
}
