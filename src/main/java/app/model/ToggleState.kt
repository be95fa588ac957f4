/*
 * Two-state enum for a switch that is either ENABLED or DISABLED.
 */
package app.model

enum class ToggleState {
    ENABLED,
    DISABLED
}
