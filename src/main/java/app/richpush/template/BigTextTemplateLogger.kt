/*
 * Supplies a fixed log message, built only when invoked, saying big text will be added.
 */
package app.richpush.template

internal class BigTextTemplateLogger(
    private val templateBuilder: TemplateBuilder
) : () -> String {
    override fun invoke(): String {
        return "RichPush_5.1.0_TemplateBuilder buildTemplate() : Will add big text to notification"
    }
}
