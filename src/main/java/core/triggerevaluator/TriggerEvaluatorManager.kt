package core.triggerevaluator

import logging.Logger

internal object TriggerEvaluatorManager {
    /**
     * Loaded once, on first access. If loading fails, the null result is kept for the life of the
     * process and never retried.
     */
    val handler: TriggerEvaluatorHandler? by lazy(TriggerEvaluatorHandlerFactory)

    // The implementation is looked up by reflection and is absent when its module is not integrated.
    private object TriggerEvaluatorHandlerFactory : () -> TriggerEvaluatorHandler? {
        override fun invoke(): TriggerEvaluatorHandler? {
            return try {
                Class.forName("com.moengage.trigger.evaluator.internal.TriggerEvaluatorHandlerImpl")
                    .newInstance() as TriggerEvaluatorHandler
            } catch (notFoundException: Throwable) {
                Logger.print(3, message = LoadHandlerLogMessage)
                null
            }
        }
    }
}
