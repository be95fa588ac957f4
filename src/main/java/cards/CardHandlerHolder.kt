package cards

import logging.Logger2

internal object CardHandlerHolder {

    @JvmStatic
    var cardHandler: CardHandler? = null
        /**
         * Only this object's init assigns the handler.
         */
        private set

    init {
        // The cards module is optional, so its implementation is loaded by name.
        cardHandler = try {
            // Any Throwable from loading, casting or instantiating leaves cardHandler null and
            // logs at priority 3.
            val clazz = Class.forName("com.moengage.cards.core.internal.CardHandlerImpl")
            val cardHandler = clazz.newInstance() as CardHandler
            cardHandler
        } catch (throwable: Throwable) {
            Logger2.print(
                priority = 3,
                message = CardModuleNotFoundLogger
            )
            null
        }
    }
}
