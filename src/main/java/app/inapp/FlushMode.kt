/*
 * Enumerates six flush modes, whose ordinals follow declaration order.
 */
package app.inapp

enum class FlushMode {
  EXPLICIT,
  TIMER,
  SESSION_CHANGE,
  PERSISTED_EVENTS,
  EVENT_THRESHOLD,
  EAGER_FLUSHING_EVENT
}
