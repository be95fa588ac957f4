/*
 * Handles the coupon list load by first clearing couponsLoading. On success the products go
 * through the view model's couponMapper into coupons. On failure it only logs, so coupons keeps
 * its previous value.
 */
package app.coupon2

import com.talnenor.universal.domain.model.Product
import timber.log.Timber

class CouponsLoadHandler(private val viewModel: CouponViewModel) :
    Function1<Result<List<Product>>, Unit> {

    override fun invoke(result: Result<List<Product>>) {
        viewModel.couponsLoading.setValue(false)
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            result.getOrThrow()
                .let {
                    viewModel.coupons.setValue(viewModel.couponMapper.map(it))
                }
        } else {
            if (Timber.treeCount > 0) {
                Timber.d(null as Throwable?, throwable.toString())
            }
        }
    }
}
