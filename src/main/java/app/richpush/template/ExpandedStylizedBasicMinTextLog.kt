/*
 * Lazily builds the log line reporting that the expanded stylized basic template lacks its minimum
 * text.
 */
package app.richpush.template

internal class ExpandedStylizedBasicMinTextLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedStylizedBasic() : Does not have minimum text."
    }
}
