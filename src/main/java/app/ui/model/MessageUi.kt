package app.ui.model

/**
 * Ui message of the alert, info or success kind
 */
sealed class MessageUi constructor(
    open val message: CharSequence
) {
    /**
     * Data classes also compare the kind, so an Alert and an Info with the same text differ.
     */
    data class Alert(override val message: CharSequence) : MessageUi(message)
    data class Info(override val message: CharSequence) : MessageUi(message)
    data class Success(override val message: CharSequence) : MessageUi(message)
}
