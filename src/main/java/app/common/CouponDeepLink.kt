package app.common

import androidx.fragment.app.Fragment
import com.talnenor.universal.deeplink.DeepLink

/**
 * Runs [block] with the coupon deep link this screen was opened with (navigateToDeepLink puts it
 * in the arguments under "arg_deep_link"); nothing happens without one.
 */
fun Fragment.onCouponDeepLink(block: (DeepLink.Coupon) -> Unit) {
    @Suppress("DEPRECATION")
    (arguments?.getParcelable<DeepLink>("arg_deep_link") as? DeepLink.Coupon)?.let(block)
}
