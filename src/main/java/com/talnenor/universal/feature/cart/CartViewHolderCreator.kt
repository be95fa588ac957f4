/*
 * Acts as the view-holder factory handed to ItemAdapter: given a parent and an integer view type,
 * it inflates that type's binding and wraps it in the matching holder from CartViewHolderFactory.
 * The holders are built through the factory instance, so every row shares the click and change
 * callbacks the fragment passed to it. View types 0–5 and 7–15 are mapped; 6 and any other number
 * fail at creation.
 */
package com.talnenor.universal.feature.cart

import android.view.ViewGroup
import app.ui.model.ListItem as CartListItem
import com.talnenor.universal.databinding.ItemCartActionBinding
import com.talnenor.universal.databinding.ItemCartAddGiftCardBinding
import com.talnenor.universal.databinding.ItemCartBreakdownRowBinding
import com.talnenor.universal.databinding.ItemCartCaptionBinding
import com.talnenor.universal.databinding.ItemCartDiscountCouponBinding
import com.talnenor.universal.databinding.ItemCartGiftCardBinding
import com.talnenor.universal.databinding.ItemCartMinOrderBinding
import com.talnenor.universal.databinding.ItemCartNestedListBinding
import com.talnenor.universal.databinding.ItemCartOrderListBinding
import com.talnenor.universal.databinding.ItemCartOrderTimeBinding
import com.talnenor.universal.databinding.ItemCartProductBinding
import app.binding.ItemCartSellUpBinding
import com.talnenor.universal.databinding.ItemCartSpaceBinding
import com.talnenor.universal.databinding.ItemCartTotalPriceBinding
import com.talnenor.universal.databinding.ItemCartTotalRowBinding
import app.cart.binding.CustomiseAdapter as CartViewHolderFactory
import app.cart.binding.CartSellUpBindingInflater
import app.cart.binding.CartTotalPriceBreakdownInflater
import com.talnenor.universal.databinding.ItemCartPriceBinding
import app.support.inflateBinding

/** Inflates the binding for a cart view type and wraps it in the matching view holder. */
class CartViewHolderCreator(
    private val factory: CartViewHolderFactory,
) : (ViewGroup, Int) -> CartViewHolderFactory.BaseHolder<CartListItem> {

    /**
     * The numbers here must agree with the view types the adapter reports for its items, or
     * creation fails; for example, type 4 inflates ItemCartProductBinding into a ProductHolder.
     */
    override fun invoke(viewGroup: ViewGroup, viewType: Int): CartViewHolderFactory.BaseHolder<CartListItem> {
        // Each branch yields a holder for its own item type, so the whole when result is cast
        // unchecked to the common BaseHolder of CartListItem.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            0 -> {
                val binding = viewGroup.inflateBinding(ItemCartSpaceBinding::inflate)
                factory.SpacerHolder(binding)
            }
            1 -> {
                val binding = viewGroup.inflateBinding(ItemCartOrderTimeBinding::inflate)
                factory.DeliveryTimeHolder(binding)
            }
            2 -> {
                val binding = viewGroup.inflateBinding(ItemCartOrderListBinding::inflate)
                factory.ItemTextHolder(binding)
            }
            3 -> {
                val binding = viewGroup.inflateBinding(ItemCartCaptionBinding::inflate)
                factory.CaptionHolder(binding)
            }
            4 -> {
                val binding = viewGroup.inflateBinding(ItemCartProductBinding::inflate)
                factory.ProductHolder(binding)
            }
            5 -> {
                val binding = viewGroup.inflateBinding(ItemCartActionBinding::inflate)
                factory.ActionRowHolder(binding)
            }
            // Type 7 uses ItemCartPriceBinding for the breakdown row.
            7 -> {
                val binding = viewGroup.inflateBinding(ItemCartPriceBinding::inflate)
                factory.BreakdownRowHolder(binding)
            }
            8 -> {
                val binding = viewGroup.inflateBinding(ItemCartTotalPriceBinding::inflate)
                factory.TotalRowHolder(binding)
            }
            9 -> {
                // Type 9 calls CartSellUpBindingInflater directly with an inflater from the
                // parent's context, and false so that RecyclerView, not the inflater, attaches the
                // view.
                val binding = CartSellUpBindingInflater(android.view.LayoutInflater.from(viewGroup.context), viewGroup, false)
                factory.SectionHolder(binding)
            }
            10 -> {
                val binding = viewGroup.inflateBinding(ItemCartMinOrderBinding::inflate)
                factory.ContinueHolder(binding)
            }
            11 -> {
                val binding = viewGroup.inflateBinding(ItemCartDiscountCouponBinding::inflate)
                factory.NotificationHolder(binding)
            }
            12 -> {
                // Type 12 passes CartTotalPriceBreakdownInflater itself as the inflate function
                // instead of a binding's ::inflate reference.
                val binding = viewGroup.inflateBinding(CartTotalPriceBreakdownInflater)
                factory.TotalPriceHolder(binding)
            }
            13 -> {
                val binding = viewGroup.inflateBinding(ItemCartGiftCardBinding::inflate)
                factory.MessageHolder(binding)
            }
            14 -> {
                val binding = viewGroup.inflateBinding(ItemCartAddGiftCardBinding::inflate)
                factory.HeaderRowHolder(binding)
            }
            // Type 15 is the highest mapped value; anything above it, and 6, falls to the else
            // branch and throws IllegalStateException with the unsupported number.
            15 -> {
                val binding = viewGroup.inflateBinding(ItemCartNestedListBinding::inflate)
                factory.NestedListHolder(binding)
            }
            else -> error("Does not support type $viewType")
        } as CartViewHolderFactory.BaseHolder<CartListItem>
    }
}
