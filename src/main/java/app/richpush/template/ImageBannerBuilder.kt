/*
 * Builds Android RemoteViews for an image banner rich push notification. It chooses between
 * decorated-style and custom layouts with RichPushUtils.isDecoratedStyle, and lets RichPushUtils
 * pick between small and big layouts. The main path, buildExpandedImageBannerText, reads the first
 * card of the template payload and inflates a text-capable expanded layout. It then binds the
 * background, either the decorated close button or the custom header, each widget and the actions
 * through a CommonViewBinder. It finally stores the views on metaData.notificationData. The other
 * builders only inflate layouts and leave binding to their callers, while getImageBannerHeight
 * returns fixed heights by screen size.
 */
package app.richpush.template

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.core.text.HtmlCompat
import app.core.model.SdkInstance
import app.push.model.MetaData
import app.richpush.R
import app.richpush.model.ImageWidget
import app.richpush.model.Template
import app.richpush.model.TemplatePayload
import app.richpush.utils.RichPushUtils
import app.utils.ContextUtils

/**
 * metaData is both input, through its push config, and output, since the build writes the
 * notification tag and remoteViews into its notificationData.
 */
internal class ImageBannerBuilder(
    val context: Context,
    val template: Template,
    val metaData: MetaData,
    val sdkInstance: SdkInstance
) {

    /**
     * Prefix for every log line here and for the separate log message classes that read
     * builder.tag.
     */
    val tag = "RichPush_5.1.0_ImageBannerBuilder"

    internal fun buildExpandedImageBannerText(): Boolean {
        return try {
            sdkInstance.logger.log { "$tag buildExpandedImageBannerText() : Will try to build image banner text." }
            // A payload that is not a TemplatePayload, for example null, ends the build with false
            // before any view is created.
            val templatePayload = template.payload as? TemplatePayload ?: return false
            sdkInstance.logger.log { "$tag buildExpandedImageBannerText() : Template payload: $templatePayload" }

            // Only the first card is used below, so an empty card list cannot be rendered.
            if (templatePayload.cards.isEmpty())
                return false

            // The first card must hold an image widget with id 0; otherwise false is returned and
            // no layout is inflated.
            val containsText = templatePayload.cards[0].widgets.any {
                it.id == 0 && it.type == "image"
            }
            if (!containsText)
                return false

            // The close button setting picks the with-dismiss decorated layout; outside decorated
            // style it has no effect on which layout is chosen.
            val remoteViews = buildExpandedTextRemoteViews(
                metaData.config.pushConfig.showCloseButton
            )

            val commonViewBinder = CommonViewBinder(sdkInstance)
            commonViewBinder.bindRootView(templatePayload.background, remoteViews, R.id.expandedRootView)
            // Decorated style draws its own header, so only the close button is bound here, and
            // only when enabled; other styles bind the custom header instead.
            if (RichPushUtils.isDecoratedStyle()) {
                // clear the notification tag
                metaData.notificationData.tag = ""
                if (metaData.config.pushConfig.showCloseButton) {
                    commonViewBinder.bindDecoratedStyle(
                        remoteViews = remoteViews,
                        template.timer,
                        RichPushUtils.isDecoratedStyle()
                    )
                    commonViewBinder.bindCloseButton(remoteViews, context, metaData)
                }
            } else {
                bindHeader(commonViewBinder, remoteViews, templatePayload.showHeader)
            }

            // Widgets are matched by id and type together: 0 with image, 1 with header text, 2
            // with message text; for example a text widget with id 0 falls to the else branch and
            // is only logged.
            templatePayload.cards[0].widgets.forEach {
                val viewId: Int
                when {
                    it.id == 0 && it.type == "image" -> {
                        // Because forEach is inline, this return exits the whole method with
                        // false, so a failed image load leaves notificationData.remoteViews unset;
                        // a widget that is not an ImageWidget throws at the cast and is handled by
                        // the catch below.
                        val bitmap = ContextUtils.loadBitmap((it as ImageWidget).content) ?: return false
                        if (RichPushUtils.isDecoratedStyle()) {
                            // In decorated style the scale type selects between two image views
                            // and only the center-crop view gets extra binding; other styles use
                            // the single banner view.
                            if (it.scaleType == ImageView.ScaleType.CENTER_CROP) {
                                viewId = R.id.centerCropImage
                                commonViewBinder.applyCenterCrop(remoteViews, viewId)
                            } else {
                                viewId = R.id.centerInsideImage
                            }
                        } else {
                            viewId = R.id.imageBanner
                        }
                        remoteViews.setImageViewBitmap(viewId, bitmap)
                        remoteViews.setViewVisibility(viewId, View.VISIBLE)
                        commonViewBinder.bindImage(
                            context, metaData, template, remoteViews, it, templatePayload.cards[0], viewId
                        )
                    }
                    it.id == 1 && it.type == "text" -> {
                        // Blank text leaves the view at whatever visibility the layout declares.
                        if (!it.content.isBlank()) {
                            viewId = R.id.headerText
                            // HTML markup in the content is rendered as styled text in compact
                            // mode.
                            remoteViews.setTextViewText(
                                viewId,
                                HtmlCompat.fromHtml(it.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            )
                            remoteViews.setViewVisibility(viewId, View.VISIBLE)
                        }
                    }
                    it.id == 2 && it.type == "text" -> {
                        if (!it.content.isBlank()) {
                            viewId = R.id.messageText
                            remoteViews.setTextViewText(
                                viewId,
                                HtmlCompat.fromHtml(it.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            )
                            remoteViews.setViewVisibility(viewId, View.VISIBLE)
                        }
                    }
                    else -> {
                        sdkInstance.logger.log(2) { "$tag buildExpandedImageBannerText() : Unknown widget. Ignoring" }
                    }
                }
            }
            // Template actions are bound against the expanded root view once all widgets are in
            // place.
            commonViewBinder.bindActions(
                context, remoteViews, R.id.expandedRootView, template, metaData
            )
            // The views are published only after every step has succeeded; the true result tells
            // the caller they are ready.
            metaData.notificationData.remoteViews = remoteViews
            true
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag buildExpandedImageBannerText() : " }
            false
        }
    }

    /**
     * Binds the header layout views and sets it to given [remoteView].
     */
    internal fun bindHeader(commonViewBinder: CommonViewBinder, remoteView: RemoteViews, showHeader: Boolean) {
        if (metaData.config.pushConfig.showCloseButton) {
            // Only the exact value darkGrey picks dark assets; any other asset color falls back to
            // the light cross.
            val resourceId = if ("darkGrey" == template.assetColor) {
                R.drawable.moe_rich_push_dark_cross
            } else {
                R.drawable.moe_rich_push_light_cross
            }
            remoteView.setImageViewResource(R.id.closeButton, resourceId)
            remoteView.setViewVisibility(R.id.closeButton, View.VISIBLE)
            commonViewBinder.bindCloseButton(remoteView, context, metaData)
        }
        val actions = template.actions
        // With showHeader false, only the close button part above runs, and the app info row keeps
        // the visibility its layout declares.
        if (showHeader) {
            remoteView.setViewVisibility(R.id.appInfo, View.VISIBLE)
            remoteView.setImageViewResource(R.id.smallIcon, sdkInstance.appConfig.pushConfig.smallIcon.iconResId)
            // This new binder shadows the parameter for the rest of the header block.
            val commonViewBinder = CommonViewBinder(sdkInstance)
            commonViewBinder.bindDefaults(context, remoteView)
            remoteView.setTextViewText(R.id.time, RichPushUtils.getCurrentTime())
            remoteView.setTextViewText(R.id.appName, RichPushUtils.getAppName(context))
            commonViewBinder.bindActionButtons(remoteView, actions)
            // The separator follows the same darkGrey rule as the close icon.
            val separatorId = if (template.assetColor == "darkGrey") {
                R.drawable.moe_rich_push_dark_separator
            } else {
                R.drawable.moe_rich_push_light_separator
            }
            remoteView.setImageViewResource(R.id.separatorTime, separatorId)
        }
    }

    /**
     * Creates the collapsed image banner [RemoteViews] for the current layout style.
     */
    internal fun buildCollapsedImageBanner(): RemoteViews {
        return if (RichPushUtils.isDecoratedStyle()) {
            // Decorated style has its own pair of small and big collapsed layouts, and
            // RichPushUtils picks one of each pair.
            val layoutId = RichPushUtils.getDecoratedLayoutId(
                smallLayoutId = R.layout.moe_rich_push_image_banner_collapsed_small_layout_decorated_style,
                bigLayoutId = R.layout.moe_rich_push_image_banner_collapsed_layout_decorated_style,
                sdkInstance = sdkInstance
            )
            RemoteViews(context.packageName, layoutId)
        } else {
            val layoutId = RichPushUtils.getLayoutId(
                smallLayoutId = R.layout.moe_rich_push_image_banner_collapsed,
                bigLayoutId = R.layout.moe_rich_push_image_banner_collapsed_layout_big,
                sdkInstance = sdkInstance
            )
            RemoteViews(context.packageName, layoutId)
        }
    }

    /**
     * Inflates the expanded image banner layout without binding anything. Decorated style picks
     * its layout by showDismiss, while other styles ignore showDismiss and let RichPushUtils pick
     * the small or big layout.
     */
    internal fun buildExpandedRemoteViews(showDismiss: Boolean): RemoteViews {
        return if (RichPushUtils.isDecoratedStyle()) {
            if (showDismiss) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style
                )
            }
        } else {
            val layoutId = RichPushUtils.getLayoutId(
                smallLayoutId = R.layout.moe_rich_push_image_banner_expanded,
                bigLayoutId = R.layout.moe_rich_push_image_banner_expanded_layout_big,
                sdkInstance = sdkInstance
            )
            RemoteViews(context.packageName, layoutId)
        }
    }

    /**
     * Makes the same choice as buildExpandedRemoteViews but uses the text-capable layouts that
     * buildExpandedImageBannerText binds into, with views such as headerText and messageText.
     */
    internal fun buildExpandedTextRemoteViews(showDismiss: Boolean): RemoteViews {
        return if (RichPushUtils.isDecoratedStyle()) {
            if (showDismiss) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style
                )
            }
        } else {
            val layoutId = RichPushUtils.getLayoutId(
                smallLayoutId = R.layout.moe_rich_push_image_banner_text_expanded,
                bigLayoutId = R.layout.moe_rich_push_image_banner_text_expanded_layout_big,
                sdkInstance = sdkInstance
            )
            RemoteViews(context.packageName, layoutId)
        }
    }

    /**
     * Expanded gives 286 on large screens and 256 otherwise. Collapsed gives 100 and 64.
     */
    internal fun getImageBannerHeight(isExpanded: Boolean): Int {
        // isLargeScreen is checked on every call against the SDK device config; the returned
        // numbers are not scaled here.
        return if (!isExpanded) {
            if (RichPushUtils.isLargeScreen(sdkInstance.deviceConfig)) 100
            else 64
        } else {
            if (RichPushUtils.isLargeScreen(sdkInstance.deviceConfig)) 286
            else 256
        }
    }
}
