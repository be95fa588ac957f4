/*
 * Lazily builds the log prefix naming the collapsed image banner step, using the builder's tag.
 */
package app.richpush.template

internal class CollapsedImageBannerLog(private val builder: ImageBannerBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildCollapsedImageBanner() : "
    }
}
