/*
 * Supplies the fixed message CardUIHandlerHolder logs when loading the handler fails.
 */
package app.cards

internal object LoadHandlerFailureLog : () -> String {
    override fun invoke(): String {
        return "Core_CardUIManager loadHandler() : CardsUI module not found"
    }

}
