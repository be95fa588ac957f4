/*
 * Inflates item_coupon and wraps it in an ItemCouponBinding. CouponFragment calls it as the
 * view-holder factory with attachToParent false. The CardView root fills the first two constructor
 * arguments, and tvApplyCoupon is checked but not stored.
 */
package com.talnenor.universal.feature.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import app.binding.ItemCouponBinding
import androidx.viewbinding.ViewBindings.findChildViewById as findChildView
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomRatioImageView
import com.talnenor.universal.widget.CustomTextView

// Inflates item_coupon, failing on the first required view that is missing
object ItemCouponBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> ItemCouponBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ItemCouponBinding {
        // Inflation never attaches to the container; the container only supplies layout params.
        // Attaching is done by hand below when asked.
        val view = inflater.inflate(R.layout.item_coupon, container, false)
        if (attachToParent) {
            // Asking to attach with a null container throws a NullPointerException here.
            container!!.addView(view)
        }
        // The layout root must be a CardView, or this cast throws ClassCastException.
        val rootView = view as CardView
        val R_id_ivCouponImage = (findChildView(view, R.id.ivCouponImage) as CustomRatioImageView?)
            ?: view.missing(R.id.ivCouponImage)
        (findChildView(view, R.id.tvApplyCoupon) as CustomTextView?) ?: view.missing(R.id.tvApplyCoupon)
        val R_id_tvCouponDes = (findChildView(view, R.id.tvCouponDes) as CustomTextView?)
            ?: view.missing(R.id.tvCouponDes)
        val R_id_tvCouponTitle = (findChildView(view, R.id.tvCouponTitle) as CustomTextView?)
            ?: view.missing(R.id.tvCouponTitle)
        return ItemCouponBinding(
            rootView,
            rootView,
            R_id_ivCouponImage,
            R_id_tvCouponDes,
            R_id_tvCouponTitle,
        )
    }
}

/**
 * This file has its own private copy of missing(): it throws with the resource name of the absent
 * ID.
 */
@Throws(NullPointerException::class)
private fun View.missing(@IdRes res: Int): Nothing = throw NullPointerException("Missing required view with ID: ${resources.getResourceName(res)}")
