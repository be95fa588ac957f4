/*
 * Lazily builds a log line recording the two flags used when choosing the decorated expanded
 * progress bar layout, formatted only when invoked.
 */
package app.richpush.template

internal class DecoratedProgressbarLayoutLog(
    private val builder: TimerTemplateBuilder,
    private val hasButton: Boolean,
    private val hasExactAlarmPermission: Boolean
) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} getDecoratedStyleExpandedProgressbarLayoutId() : hasButton: $hasButton," +
            " hasExactAlarmPermission: $hasExactAlarmPermission"
    }
}
