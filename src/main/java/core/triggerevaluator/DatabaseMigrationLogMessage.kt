/*
 * Supplies, as a function object, the fixed log text prefix for the trigger evaluator's database
 * migration logging.
 */
package core.triggerevaluator

internal object DatabaseMigrationLogMessage : () -> String {
    override fun invoke(): String = "Core_TriggerEvaluatorManager onDatabaseMigration() : "
}
