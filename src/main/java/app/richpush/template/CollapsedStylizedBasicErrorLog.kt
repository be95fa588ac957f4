/*
 * Lazily builds the error log prefix for the collapsed stylized basic step from the builder tag.
 */
package app.richpush.template

internal class CollapsedStylizedBasicErrorLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildCollapsedStylizedBasic() : "
    }
}
