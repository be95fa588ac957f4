package app.state

/**
 * One visual state of a custom view (hidden, loading, error, ...); apply() sets the view's
 * children to show it.
 */
interface TextFieldState {
    fun apply()
}
