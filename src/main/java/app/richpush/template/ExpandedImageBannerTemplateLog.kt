/*
 * Lazily builds a log line with the builder tag and the template payload's string form, formatted
 * only when invoked.
 */
package app.richpush.template

import app.richpush.model.TemplateCustomPayload

internal class ExpandedImageBannerTemplateLog(
    private val builder: ImageBannerBuilder,
    private val template: TemplateCustomPayload
) : Function0<String> {
    override fun invoke(): String {
        return "${builder.tag} buildExpandedImageBanner() : Template: $template"
    }
}
