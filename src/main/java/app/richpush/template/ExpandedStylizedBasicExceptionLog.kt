/*
 * Lazily builds the exception log prefix for the expanded stylized basic step from the builder
 * tag.
 */
package app.richpush.template

internal class ExpandedStylizedBasicExceptionLog(private val builder: StylizedBasicBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedStylizedBasic() : Exception "
    }
}
