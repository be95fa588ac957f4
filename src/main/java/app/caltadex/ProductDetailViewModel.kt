/*
 * Holds the product-detail screen's state as LiveData for subclasses to build on. showProduct
 * stores the loaded product in currentProduct and posts its mapped ui model, built with the image
 * repository's cache.
 */
package app.caltadex

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.image.ImageRepository
import app.livedata.SingleLiveEvent
import app.mapper.CartItemCustomizeMapper
import app.mapper.MenuItemSelectMapper
import app.ui.model.UiEvents
import cart.usecase.AddMenuItemUseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductMenuItem
import menu.GetDealItemUseCase

abstract class ProductDetailViewModel(
    val getProductDetailUseCase: GetDealItemUseCase,
    val addItemToCartUseCase: AddMenuItemUseCase,
    val productDetailUiMapper: ProductDetailUiMapper,
    val menuItemSelectMapper: MenuItemSelectMapper,
    val cartItemCustomizeMapper: CartItemCustomizeMapper,
    val attributesHelper: ImageRepository
) : BaseViewModel() {
    val productDetailLiveData = MutableLiveData<UiEvents?>()
    val titleLiveData = MutableLiveData<CharSequence>()
    val addingLiveData = MutableLiveData<Boolean>()
    val cartLiveData = MutableLiveData<Cart?>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    /**
     * Items that are not a ProductMenuItem are ignored, which leaves currentProduct and
     * productDetailLiveData unchanged.
     */
    open fun showProduct(menuItem: MenuItem) {
        (menuItem as? ProductMenuItem)?.let {
            currentProduct = it
            productDetailLiveData.value =
                productDetailUiMapper.mapProductDetail(it, attributesHelper.imageCache)
        }
    }

    /**
     * Reading this before showProduct has set it throws, since nothing else assigns it.
     */
    lateinit var currentProduct: ProductMenuItem
    var query: String? = null
    /** The deal the product is chosen for, when it is opened from a deal. */
    var dealId: String? = null
    /**
     * True only for a non-null, non-empty query, so an empty string counts as no query.
     */
    val hasQuery: Boolean
        get() = query != null && query!!.isNotEmpty()
}
