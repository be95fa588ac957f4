/*
 * Pairs a step's value with a selection state that can be changed in place.
 */
package app.ui.model

data class StepperData(val value: String, var state: StepperState)
