/*
 * Opens an UpdateCartItemFragment for the given argument under a fixed tag. Quantity updates go to
 * updateCartItemQuantity, and each comment change sends the looked-up cart item to one of three
 * live data holders chosen by its kind.
 */
package app.cart.callbacks

import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import app.support.showFragmentDialog
import dialogs.UpdateCartItemFragment

class ShowUpdateCartItemSheet(private val fragment: CartFragment) : (UpdateCartItemArg) -> Unit {
    override fun invoke(p1: UpdateCartItemArg) {
        fragment.showFragmentDialog("UpdateCartOrderItemBottomSheetDialog") {
            UpdateCartItemFragment(
                updateCartItemArg = p1,
                onUpdate = {
                    fragment.cartViewModel.updateCartItemQuantity(it)
                },
                onCommentChanged = {
                    with(fragment.cartViewModel) {
                        // The value passed to the comment callback is used as a cart item id for
                        // the lookup.
                        val item = findCartItemById(it)
                        // Branches are checked in order: no item does nothing, and a DealCartItem
                        // goes to addDealLiveData. Any other item is cast to ProductCartItem and
                        // sent to addProductLiveData when its type is "pizza", or to
                        // removeProductLiveData otherwise.
                        when {
                            item == null -> {}
                            item is DealCartItem -> {
                                addDealLiveData.value = item
                            }
                            item.type == "pizza" -> {
                                addProductLiveData.value = (item as ProductCartItem)
                            }
                            item.type != "pizza" -> {
                                removeProductLiveData.value = (item as ProductCartItem)
                            }
                        }
                    }
                }
            )
        }
    }

}
