/*
 * Sets the sheet's title to the coupon offers text and its secondary action to navigate up.
 * BundleFactory is NavHostFragment under an alias and is used to find the fragment's controller.
 */
package app.coupon

import com.talnenor.universal.R
import com.talnenor.universal.feature.coupon.CouponFragment
import androidx.navigation.fragment.NavHostFragment as BundleFactory
import sheet.CouponSheetBuilder

class CouponOffersSheet(private val fragment: CouponFragment): Function1<CouponSheetBuilder, Unit> {

    override fun invoke(builder: CouponSheetBuilder) {

        builder.title = fragment.getString(R.string.text_coupon_offers_for_you)
        builder.secondaryAction = {
            BundleFactory.findNavController(fragment).navigateUp()
        }
    }
}
