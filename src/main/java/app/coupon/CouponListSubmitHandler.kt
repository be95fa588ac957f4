/*
 * Casts the untyped list to CouponItemUi items without checking and submits it as is to the
 * fragment's coupon adapter.
 */
package app.coupon

import com.talnenor.universal.feature.coupon.CouponFragment

class CouponListSubmitHandler(private val fragment: CouponFragment): Function1<@ParameterName("items") kotlin.collections.List<*>, Unit> {

    override fun invoke(items: List<*>) = fragment.adapter.submitList(@Suppress("UNCHECKED_CAST") (items as List<app.ui.model.CouponItemUi>))
}
