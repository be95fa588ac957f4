package app.event

/**
 * Data class, so two events with equal data maps compare equal.
 */
data class FilterApplied(
    override val data: HashMap<String, Any?>
) : AnalyticsEvent(data)
