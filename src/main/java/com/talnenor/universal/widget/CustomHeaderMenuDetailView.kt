/*
 * Inflates a header layout, resolves the required child views into a HeaderMenuDetailBinding and
 * fills them from a UiEvents item. The constructor either assigns binding or throws, so
 * bindMenuItem can always use it on a constructed view. bindMenuItem copies the item's events
 * fields into the image, text and tag views. The close icon forwards clicks to onClickClose, which
 * callers set directly or through setOnClickClose.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.talnenor.universal.databinding.HeaderMenuDetailBinding
import com.talnenor.universal.R
import app.ui.model.CaltaDexItemDetailUi
import app.ui.model.UiEvents
import app.support.getThemeColor
import app.support.loadImageCenterCrop
import app.support.setCustomTextOrGone
import app.support.setTextOrInvisible
import app.support.setVisibleOrGone
import androidx.viewbinding.ViewBindings

class CustomHeaderMenuDetailView : ConstraintLayout {

    /**
     * Assigned only at the end of a successful constructor; if any lookup fails the constructor
     * throws instead.
     */
    private lateinit var binding: HeaderMenuDetailBinding

    /**
     * Read when the close icon is clicked, not when bindMenuItem runs, so a callback set after
     * binding still takes effect; null makes the click do nothing.
     */
    var onClickClose: (() -> Unit)? = null

    /**
     * The property setter of onClickClose has the same JVM signature as this function, so this one
     * is renamed to closeWith on the JVM to avoid a declaration clash; Kotlin callers still use
     * setOnClickClose.
     */
    @JvmName("closeWith")
    fun setOnClickClose(onClose: () -> Unit) {
        onClickClose = onClose
    }

    /**
     * The shorter constructors delegate to the three-argument one with null attributes and style
     * 0, so inflation and lookup happen in one place.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the layout's views directly under this
        // ConstraintLayout, which is where the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.view_header_menu_detail, this)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.divider
        // Lookups run in a fixed order, and each success moves missingId to the next id. For
        // example, with the divider and both guidelines found but no img_home_top_banner, the
        // chain stops there and the exception names img_home_top_banner.
        val divider = ViewBindings.findChildViewById<View>(this, R.id.divider)
        if (divider != null) {
            missingId = R.id.guide_line_end
            // The guidelines are only checked for presence; they are not passed to the binding.
            if (ViewBindings.findChildViewById<Guideline>(this, R.id.guide_line_end) != null) {
                missingId = R.id.guide_line_start
                if (ViewBindings.findChildViewById<Guideline>(this, R.id.guide_line_start) != null) {
                    missingId = R.id.img_home_top_banner
                    val imgHomeTopBanner =
                        ViewBindings.findChildViewById<CustomRatioImageView>(this, R.id.img_home_top_banner)
                    if (imgHomeTopBanner != null) {
                        missingId = R.id.iv_close
                        val ivClose = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_close)
                        if (ivClose != null) {
                            missingId = R.id.tv_attributes
                            val tvAttributes =
                                ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_attributes)
                            if (tvAttributes != null) {
                                missingId = R.id.tv_calories
                                val tvCalories =
                                    ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_calories)
                                if (tvCalories != null) {
                                    missingId = R.id.tv_desc
                                    val tvDesc =
                                        ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_desc)
                                    if (tvDesc != null) {
                                        missingId = R.id.tv_name
                                        val tvName =
                                            ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_name)
                                        if (tvName != null) {
                                            missingId = R.id.tv_tag_1
                                            val tvTag1 =
                                                ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_tag_1)
                                            if (tvTag1 != null) {
                                                missingId = R.id.tv_tag_2
                                                val tvTag2 =
                                                    ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_tag_2)
                                                if (tvTag2 != null) {
                                                    binding = HeaderMenuDetailBinding(
                                                        this,
                                                        divider,
                                                        imgHomeTopBanner,
                                                        ivClose,
                                                        tvAttributes,
                                                        tvCalories,
                                                        tvDesc,
                                                        tvName,
                                                        tvTag1,
                                                        tvTag2
                                                    )
                                                    // Only this path leaves binding initialized;
                                                    // returning skips the throw below.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun bindMenuItem(menuItem: UiEvents) {
        binding.run {
            // The background is reset from the theme's colorPrimary on every bind.
            root.setBackgroundColor(context.getThemeColor(R.attr.colorPrimary))
            ivClose.setOnClickListener { onClickClose?.invoke() }
            imgHomeTopBanner.loadImageCenterCrop(menuItem.events.image)
            tvName.setCustomTextOrGone(menuItem.events.title)
            // The divider is shown only for CaltaDexItemDetailUi items.
            divider.setVisibleOrGone(menuItem is CaltaDexItemDetailUi)
            tvDesc.setCustomTextOrGone(menuItem.events.description)
            tvCalories.setCustomTextOrGone(menuItem.events.servingCalories)
            // getOrNull returns null instead of throwing for short lists; with a single tag,
            // tvTag2 receives null, and any tags after the second are not shown.
            setTextOrInvisible(tvTag1, menuItem.events.tags.getOrNull(0))
            setTextOrInvisible(tvTag2, menuItem.events.tags.getOrNull(1))
            tvAttributes.setCustomTextOrGone(menuItem.events.attributes)
            imgHomeTopBanner.setRatio(menuItem.events.ratio)
        }
    }
}
