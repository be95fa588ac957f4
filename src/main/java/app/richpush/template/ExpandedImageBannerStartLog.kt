/*
 * Lazily builds the log line announcing an attempt to build the expanded image banner.
 */
package app.richpush.template

internal class ExpandedImageBannerStartLog(private val builder: ImageBannerBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedImageBanner() : Will try to build image banner."
    }
}
