/*
 * Runs every rule against one stored value. isValid is true when all rules pass, and so is true
 * with no rules. errors lists the messages of failing rules in rule order, and firstMessage gives
 * the first of those texts or null. Each read runs the rules again.
 */
package app.validation

abstract class RuleSet<V>(val value: V?) {
    abstract val rules: List<Rule<V?>>

    open val isValid: Boolean
        get() = rules.all { rule: Rule<V?> ->
            rule.test(
                value
            )
        }

    open val errors: List<Message?>
        get() = rules.filter { rule: Rule<V?> -> !rule.test(value) }
            .map { obj: Rule<V?> -> obj.getMessage() }

    val firstMessage: String?
        get() = errors.firstOrNull()?.text
}
