/*
 * Turns an inflated fragment_coupon root into a FragmentCouponBinding: it looks up each view by
 * ID, checks that it exists and casts it to its widget type. CouponFragment uses it as the factory
 * given to fragmentViewBinding. The loading shimmer and the redeem-failed warning become nested
 * bindings. The two guidelines and the space are checked but not kept.
 */
package com.talnenor.universal.feature.coupon

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCouponBinding
import app.binding.LayoutWarningRedeemFailedBinding
import app.binding.ShimmerRoloBinding
import androidx.viewbinding.ViewBindings.findChildViewById as findChildView
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView
import com.talnenor.universal.widget.textfield.CustomRedeemTextField
import com.talnenor.universal.widget.toolbar.AppToolbar

// Binds fragment_coupon, failing on the first required view that is missing
object CouponFragmentBinder : (View) -> FragmentCouponBinding {
    /**
     * Lookups run in source order. The first absent ID throws a NullPointerException through
     * missing(), and no binding is returned.
     */
    override fun invoke(view: View): FragmentCouponBinding {
        (findChildView(view, R.id.guide_line_end) as Guideline?) ?: view.missing(R.id.guide_line_end)
        (findChildView(view, R.id.guide_line_start) as Guideline?) ?: view.missing(R.id.guide_line_start)
        val R_id_img_confetti = (findChildView(view, R.id.img_confetti) as CustomImageView?)
            ?: view.missing(R.id.img_confetti)
        // layout_loading is only checked as a plain View here; ShimmerRoloBinding.bind then builds
        // its own binding from it.
        val R_id_layout_loading = (findChildView(view, R.id.layout_loading) as View?)
            ?: view.missing(R.id.layout_loading)
        val layoutLoadingBinder = ShimmerRoloBinding.bind(R_id_layout_loading)
        val R_id_rcCoupons = (findChildView(view, R.id.rcCoupons) as RecyclerView?)
            ?: view.missing(R.id.rcCoupons)
        (findChildView(view, R.id.space) as View?) ?: view.missing(R.id.space)
        val R_id_toolbar = (findChildView(view, R.id.toolbar) as AppToolbar?)
            ?: view.missing(R.id.toolbar)
        val R_id_v_input_coupon = (findChildView(view, R.id.v_input_coupon) as CustomRedeemTextField?)
            ?: view.missing(R.id.v_input_coupon)
        val R_id_v_warning_redeem_failed = (findChildView(view, R.id.v_warning_redeem_failed) as View?)
            ?: view.missing(R.id.v_warning_redeem_failed)
        // ivWarning and tvWarning are searched only inside the warning view, so they must be its
        // descendants and not siblings at the root.
        val R_id_ivWarning = (findChildView(R_id_v_warning_redeem_failed, R.id.ivWarning) as AppCompatImageView?)
            ?: R_id_v_warning_redeem_failed.missing(R.id.ivWarning)
        val R_id_tvWarning = (findChildView(R_id_v_warning_redeem_failed, R.id.tvWarning) as CustomTextView?)
            ?: R_id_v_warning_redeem_failed.missing(R.id.tvWarning)
        // The warning root must be a LinearLayout; any other view type throws ClassCastException
        // here.
        val layoutWarningRedeemFailedBinder = LayoutWarningRedeemFailedBinding(
            R_id_v_warning_redeem_failed as LinearLayout,
            R_id_ivWarning,
            R_id_tvWarning,
            0,
        )
        // The fragment root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentCouponBinding(
            view as ConstraintLayout,
            R_id_img_confetti,
            layoutLoadingBinder,
            R_id_rcCoupons,
            R_id_toolbar,
            R_id_v_input_coupon,
            layoutWarningRedeemFailedBinder,
        )
    }
}

/**
 * Turns the ID into its resource name for the message and always throws. The Nothing return type
 * lets each elvis expression give a non-null value.
 */
@Throws(NullPointerException::class)
private fun View.missing(@IdRes res: Int): Nothing = throw NullPointerException("Missing required view with ID: ${resources.getResourceName(res)}")
