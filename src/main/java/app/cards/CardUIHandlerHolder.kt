package app.cards

import app.logging.Logger

/**
 * Holds the Card UI handler, loaded reflectively when the CardsUI module is present.
 */
internal object CardUIHandlerHolder {

    /**
     * Resolved once on first access. A failure is cached as null too, so the class lookup is never
     * retried.
     */
    val cardUIHandler: CardUIModule? by lazy {
        return@lazy try {
            val handlerClassName = "com.moengage.cards.ui.internal.CardUIHandlerImpl"
            // as? gives null instead of throwing when the class exists but is not a CardUIModule.
            val handler: CardUIModule? = Class.forName(
                handlerClassName
            ).newInstance() as? CardUIModule
            handler
        } catch (t: Throwable) {
            Logger.print(3, message = LoadHandlerFailureLog)
            null
        }
    }
}
