/*
 * Lazily builds a log line showing the timer builder's template payload, read when invoked.
 */
package app.richpush.template

internal class ExpandedTimerTemplateLog(private val builder: TimerTemplateBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedTimerTemplate() : Template: ${builder.template.payload}"
    }
}
