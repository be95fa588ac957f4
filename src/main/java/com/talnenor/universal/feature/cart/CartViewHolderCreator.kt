package com.talnenor.universal.feature.cart

import android.view.ViewGroup
import cartlist.CartListItem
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
import com.talnenor.universal.feature.cart.viewholder.CartViewHolderFactory
import app.support.inflateBinding

/** Inflates the binding for a cart view type and wraps it in the matching view holder. */
class CartViewHolderCreator(
    private val factory: CartViewHolderFactory,
) : (ViewGroup, Int) -> CartViewHolderFactory.CartViewHolder<CartListItem> {

    /**
     * viewType values must match the types the adapter reports for its CartListItem entries. Any
     * value without a branch, including 6, throws IllegalStateException when the holder is
     * created. Each inflation is forced non-null, so a null binding throws NullPointerException.
     * Holders created through the factory instance are inner classes and can reach its click
     * callbacks. Those created through CartViewHolderFactory itself are nested classes and have no
     * access to the callbacks.
     */
    override fun invoke(viewGroup: ViewGroup, viewType: Int): CartViewHolderFactory.CartViewHolder<CartListItem> {
        return when (viewType) {
            // Spacer rows need no callbacks, so they use the nested holder.
            0 -> {
                val binding = inflateBinding(viewGroup, ItemCartSpaceBinding::inflate)!!
                CartViewHolderFactory.SpacerHolder(binding)
            }
            1 -> {
                val binding = inflateBinding(viewGroup, ItemCartOrderTimeBinding::inflate)!!
                factory.OrderTimeHolder(binding)
            }
            2 -> {
                val binding = inflateBinding(viewGroup, ItemCartOrderListBinding::inflate)!!
                factory.OrderListHolder(binding)
            }
            3 -> {
                val binding = inflateBinding(viewGroup, ItemCartCaptionBinding::inflate)!!
                CartViewHolderFactory.CaptionHolder(binding)
            }
            4 -> {
                val binding = inflateBinding(viewGroup, ItemCartProductBinding::inflate)!!
                factory.ProductHolder(binding)
            }
            5 -> {
                val binding = inflateBinding(viewGroup, ItemCartActionBinding::inflate)!!
                factory.ActionHolder(binding)
            }
            // No branch exists for 6, so that type reaches the else branch.
            7 -> {
                val binding = inflateBinding(viewGroup, ItemCartBreakdownRowBinding::inflate)!!
                CartViewHolderFactory.BreakdownRowHolder(binding)
            }
            8 -> {
                val binding = inflateBinding(viewGroup, ItemCartTotalRowBinding::inflate)!!
                CartViewHolderFactory.TotalRowHolder(binding)
            }
            9 -> {
                val binding = inflateBinding(viewGroup, ItemCartSellUpBinding::inflate)!!
                factory.SellUpHolder(binding)
            }
            10 -> {
                val binding = inflateBinding(viewGroup, ItemCartMinOrderBinding::inflate)!!
                factory.MinOrderHolder(binding)
            }
            11 -> {
                val binding = inflateBinding(viewGroup, ItemCartDiscountCouponBinding::inflate)!!
                factory.DiscountCouponHolder(binding)
            }
            12 -> {
                val binding = inflateBinding(viewGroup, ItemCartTotalPriceBinding::inflate)!!
                CartViewHolderFactory.TotalPriceHolder(binding)
            }
            13 -> {
                val binding = inflateBinding(viewGroup, ItemCartGiftCardBinding::inflate)!!
                factory.GiftCardHolder(binding)
            }
            14 -> {
                val binding = inflateBinding(viewGroup, ItemCartAddGiftCardBinding::inflate)!!
                factory.AddGiftCardHolder(binding)
            }
            15 -> {
                val binding = inflateBinding(viewGroup, ItemCartNestedListBinding::inflate)!!
                factory.NestedListHolder(binding)
            }
            else -> error("Does not support type $viewType")
        }
    }
}
