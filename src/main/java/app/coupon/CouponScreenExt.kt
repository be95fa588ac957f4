package app.coupon

import android.view.View
import app.binding.ShimmerRoloBinding
import app.coupon2.CouponViewModel
import storage.KeyValueStore

/** The feature flags the coupon screen reads: the view model's Optimizely store. */
internal val CouponViewModel.featureFlags: KeyValueStore get() = optimizelyHelper

/** A flag is on when the store holds it. */
internal fun KeyValueStore.isEnabled(key: String): Boolean = hasKey(key)

/** The coupon list's loading placeholder: the root of its shimmer layout. */
internal val ShimmerRoloBinding.srLoading: View get() = root
