package state

/**
 * Sealed class of the different UI states.
 */
sealed class UiState {

    /**
     * Idle and Empty carry no data, so each is an object.
     */
    object Idle : UiState()
    object Empty : UiState()
}
