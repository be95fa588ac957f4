/*
 * Lazily builds the log line announcing that the expanded stylized basic template will be built.
 */
package app.richpush.template

internal class ExpandedStylizedBasicStartLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedStylizedBasic() : Will build stylized basic template."
    }
}
