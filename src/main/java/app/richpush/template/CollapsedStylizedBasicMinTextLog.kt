/*
 * Lazily builds the log line reporting that the collapsed stylized basic template lacks its
 * minimum text.
 */
package app.richpush.template

internal class CollapsedStylizedBasicMinTextLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildCollapsedStylizedBasic() : Does not have minimum text."
    }
}
