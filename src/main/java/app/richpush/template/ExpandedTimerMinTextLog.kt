/*
 * Lazily builds the log line reporting that the expanded timer template lacks its minimum text.
 */
package app.richpush.template

internal class ExpandedTimerMinTextLog(private val builder: TimerTemplateBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedTimerTemplate() : Does not have minimum text."
    }
}
