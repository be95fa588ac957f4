/*
 * Lazily builds the log line announcing an attempt to build the collapsed stylized basic template,
 * prefixed by the builder tag.
 */
package app.richpush.template

internal class CollapsedStylizedBasicStartLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildCollapsedStylizedBasic() : Will try to build collapsed stylised basic template"
    }
}
