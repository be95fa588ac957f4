/*
 * Delivers a product-detail load result to ProductDetailViewModel. The loading event is switched
 * off first. Then the item is shown on success, or the error is logged and passed to onError.
 */
package app.caltadex

import logging.Logger
import com.talnenor.universal.domain.model.MenuItem

class ProductDetailLoadCallback(private val viewModel: ProductDetailViewModel) :
    Function1<Result<MenuItem>, Unit> {
    override fun invoke(result: Result<MenuItem>) {
            viewModel.loadingEvent.value = false
            val throwable = result.exceptionOrNull()
            if (throwable == null) {
                viewModel.showProduct(result.getOrThrow())
            } else {
                Logger.error(throwable, throwable.toString())
                viewModel.onError(throwable)
            }
        }
}
