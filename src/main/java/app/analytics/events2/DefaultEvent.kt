/*
 * An AnalyticsEvent subclass that adds no fields or behaviour of its own.
 */
package app.analytics.events2

import app.event.AnalyticsEvent

internal class DefaultEvent : AnalyticsEvent()
