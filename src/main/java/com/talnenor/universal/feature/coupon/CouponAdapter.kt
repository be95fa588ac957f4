/*
 * Builds the coupon list rows. Each view holder copies one CouponItemUi into its views and stores
 * it on the card. The one click listener, set once per holder, then passes the coupon shown at
 * that moment to the optional clickListener.
 */
package com.talnenor.universal.feature.coupon

import app.adapter.TypedViewHolder
import app.binding.ItemCouponBinding
import app.support.loadImageCenterCrop
import app.support.setCustomTextOrGone
import app.ui.model.CouponItemUi

class CouponAdapter(val clickListener: ((CouponItemUi) -> Unit)? = null) {

    inner class CouponViewHolder(val binding: ItemCouponBinding) : TypedViewHolder<CouponItemUi>(binding.root) {
        init {
            // The bound coupon is kept in the card's tag
            binding.card.setOnClickListener { view ->
                (view.tag as? CouponItemUi)?.let {
                    clickListener?.invoke(it)
                }
            }
        }

        override fun bind(data: CouponItemUi, position: Int) {
            // This is set before any other field, so a recycled holder reports its newest coupon;
            // a card with no tag reports nothing.
            binding.card.tag = data
            binding.tvCouponTitle.text = data.title
            binding.tvCouponDes.setCustomTextOrGone(data.description)
            binding.ivCouponImage.setRatio(data.ratio)
            binding.ivCouponImage.loadImageCenterCrop(data.image)
        }
    }
}
