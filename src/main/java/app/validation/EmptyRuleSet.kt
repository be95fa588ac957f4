/*
 * A RuleSet with no value and no rules, so it is always valid and reports no errors.
 */
package app.validation

class EmptyRuleSet<D> : RuleSet<D>(null) {
    override val rules: List<Rule<D?>>
        get() = emptyList()

    override val isValid: Boolean
        get() = true

    override val errors: List<Message?>
        get() = emptyList()
}
