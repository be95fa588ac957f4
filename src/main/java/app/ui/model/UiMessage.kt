/*
 * A closed set: a message with an optional title, or two singletons.
 */
package app.ui.model

sealed class UiMessage {
    data class TitledMessage(val title: String?, val message: String) : UiMessage()
    object Spinner : UiMessage()
    object Placeholder : UiMessage()
}
