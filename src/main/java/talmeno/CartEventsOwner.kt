package talmeno

import app.cart2.CartEventsViewModel
import com.talnenor.universal.feature.menu.product.ProductDetailBaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The activity's cart events, which a product screen tells about the cart it changed. */
internal val ProductDetailBaseFragment.viewModel: Lazy<CartEventsViewModel>
    get() = activityViewModel<CartEventsViewModel>()
