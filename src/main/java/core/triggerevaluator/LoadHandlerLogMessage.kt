/*
 * Supplies, as a function object, the log text printed when the trigger evaluator handler cannot
 * be loaded.
 */
package core.triggerevaluator

internal object LoadHandlerLogMessage : () -> String {
    override fun invoke(): String = "Core_TriggerEvaluatorManager loadHandler() : TriggerEvaluator module not integrated"
}
