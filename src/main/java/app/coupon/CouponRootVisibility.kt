/*
 * Makes the error layout visible whatever the state value is, because the Boolean argument is
 * ignored.
 */
package app.coupon

import com.talnenor.universal.feature.coupon.CouponFragment
import app.support.setVisible

class CouponRootVisibility(private val fragment: CouponFragment): Function1<@ParameterName("state") kotlin.Boolean, Unit> {

    override fun invoke(state: Boolean) = fragment.binding.errorLayout.root.setVisible()
}
