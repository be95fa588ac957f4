/*
 * Lazily builds the error log prefix for the expanded image banner step from the builder tag.
 */
package app.richpush.template

internal class ExpandedImageBannerErrorLog(private val builder: ImageBannerBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedImageBanner() : "
    }
}
