package tracking

/** An analytics event built from its parameters: the app's AnalyticsEventWrapper. */
typealias TrackingEvent = app.event.AnalyticsEventWrapper
