/*
 * Lazily builds a log line showing the builder's template payload, read from the builder when
 * invoked.
 */
package app.richpush.template

internal class ExpandedStylizedBasicTemplateLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedStylizedBasic() : Template: ${builder.template.payload}"
    }
}
