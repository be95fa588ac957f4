/*
 * Two-value enum that tells an install event apart from an update event.
 */
package app.model

enum class AppEventType {
    INSTALL,
    UPDATE
}
