/*
 * Two singleton states, Unselected and Selected, so each can be checked by identity.
 */
package app.ui.model

sealed class StepperState {
    object Unselected : StepperState()
    object Selected : StepperState()
}
