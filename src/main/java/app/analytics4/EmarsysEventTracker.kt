package app.analytics4

import analytics2.EventListener2
import app.event.AnalyticsEvent
import app.helpers.AppHelpers
import logging.Logger as Logger2
import app.params.eventServiceContainer
import com.emarsys.eventservice.EventServiceApi
import java.lang.reflect.Proxy

class EmarsysEventTracker(private val emarsysAnalyticsConverter: EmarsysAnalyticsConverter) : EventListener2 {
    override fun onEvent(event: AnalyticsEvent) {
        // Events arriving while a9.a_2.a_3.b is null are dropped, not queued.
        if (a9.a_2.a_3.b == null) {
            if (Logger2.loggerCount() > 0) {
                Logger2.d(null, "Emarsys is not init yet")
            }
            return
        }

        // Validate event name
        val eventName = event.eventName
        // Blank names are rejected before conversion, so the converter never sees them.
        if (eventName.isNullOrBlank()) {
            // The check keeps $event from being turned into a string when no logger is registered.
            if (Logger2.loggerCount() > 0) {
                Logger2.d(null, "EventName is NULL - analyticsPayLoad: $event")
            }
            return
        }

        // Events the converter does not map end here without logging.
        val convertedEvent = emarsysAnalyticsConverter.convert(event) ?: return
        val name = convertedEvent.eventName
        val attributes = convertedEvent.eventAttributes

        // Mobile Engage event service when that feature is enabled, otherwise the other one
        val eventServiceInternal: EventServiceApi = if (m7.a_2.b(q6.a_2.MOBILE_ENGAGE)) {
            eventServiceContainer().d()
        } else {
            eventServiceContainer().e0()
        }
        val handlerHolder = AppHelpers.handlerContainer().y()

        // The call goes through two proxies wrapped around the event service
        val proxiedService = Proxy.newProxyInstance(
            eventServiceInternal.javaClass.classLoader,
            eventServiceInternal.javaClass.interfaces,
            v6.d_2(eventServiceInternal)
        ) as EventServiceApi
        // The outer proxy's handler receives the call first, together with handlerHolder; the
        // inner one wraps the event service itself.
        val handledService = Proxy.newProxyInstance(
            proxiedService.javaClass.classLoader,
            proxiedService.javaClass.interfaces,
            v6.b_2(proxiedService, handlerHolder)
        ) as EventServiceApi
        handledService.a(name, attributes, null)
    }

}
