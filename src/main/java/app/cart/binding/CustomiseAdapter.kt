/*
 * Holds the cart screen's row view holders, one inner class per ListItem subtype, each writing its
 * item into a view binding and routing taps to the constructor callbacks. The holders are inner so
 * they can reach those callbacks and the shared recycledPool and dealItemBinder. Two holders host
 * horizontal child lists. NestedListHolder gives its list a private pool, while every
 * SectionHolder shares recycledPool. ProductHolder shows a loader after a quantity commit, and
 * that loader stays until the holder is bound again.
 */
package app.cart.binding

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TypedViewHolder
import app.adapter.ViewHolderListAdapter
import com.talnenor.universal.databinding.ItemCartActionBinding as ActionRowBinding
import com.talnenor.universal.databinding.ItemCartAddGiftCardBinding as AddGiftCardBinding
import com.talnenor.universal.databinding.ItemCartPriceBinding as BreakdownRowBinding
import com.talnenor.universal.databinding.ItemCartOrderListBinding as ConstraintTextBinding
import com.talnenor.universal.databinding.ItemCartDiscountCouponBinding as DiscountCouponBinding
import app.binding.ExpandableBreakdownBinding
import com.talnenor.universal.databinding.ItemCartMinOrderBinding as FrameTextBinding
import com.talnenor.universal.databinding.ItemCartGiftCardBinding as GiftCardBinding
import app.binding.ItemCartSellUpBinding
import com.talnenor.universal.databinding.ItemCartNestedListBinding as NestedListBinding
import com.talnenor.universal.databinding.ItemCartProductBinding as ProductBinding
import com.talnenor.universal.databinding.ItemCartSpaceBinding as RootViewBinding
import com.talnenor.universal.databinding.ItemCartCaptionBinding as TextOnlyBinding
import com.talnenor.universal.databinding.ItemCartTotalPriceBinding as TotalPriceBinding
import com.talnenor.universal.databinding.ItemCartOrderTimeBinding as TwoTextRowBinding
import app.decoration.LargeDividerDecoration
import app.helpers.joinWithSpace
import app.support.addSpacingDecoration
import app.support.getThemeColor
import app.support.setVisibleOrGone
import app.ui.model.ListItem
import app.ui.model.ListItem.AddCouponItem
import app.ui.model.ListItem.AddGiftCardItem
import app.ui.model.ListItem.DiscountCoupon
import app.ui.model.ListItem.GiftCardUi
import app.ui.model.ListItem.DordaVanRowItem
import app.ui.model.ListItem.MinimumValueItem
import app.ui.model.ListItem.DordaVanItemUi as NestedListItemUi
import app.ui.model.ListItem.OrderItem
import app.ui.model.ListItem.OrderListItem
import app.ui.model.ListItem.OrderTimeItem
import app.ui.model.ListItem.PriceItem
import app.ui.model.ListItem.UpSellRowItem as Product
import app.ui.model.ListItem.SeparatorItem
import app.ui.model.ListItem.SpaceItem
import app.ui.model.ListItem.TotalBreakDown
import app.ui.model.ListItem.TotalPriceItem
import app.ui.model.ListItem.UpSellItem
import app.ui.model.MessageUi
import app.support.toPx
import com.talnenor.universal.R

/**
 * onItemClick is not kept as a property; it only reaches DealItemBinder. onQuantityCommitted is a
 * var, and ProductHolder's lambda reads it when it fires, so reassigning it affects rows that are
 * already bound.
 */
class CustomiseAdapter(
    val onClearClick: () -> Unit,
    val onAddMoreClick: () -> Unit,
    val onOptionClick: (OrderItem) -> Unit,
    onItemClick: (String) -> Unit,
    val onContinueClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onNotificationClose: (DiscountCoupon) -> Unit,
    val onMessageClose: (GiftCardUi) -> Unit,
    val onItemSelect: (DordaVanRowItem) -> Unit,
    val onQuantityChange: (OrderItem, Int) -> Unit,
    var onQuantityCommitted: (Int, Int) -> Unit,
    val onAddGiftCardClick: () -> Unit = {},
) {
    // One pool is reused by the inner list of every SectionHolder, so deal cards recycled in one
    // section can be reused in another.
    val recycledPool = RecyclerView.RecycledViewPool()

    // A single binder creates the view holders for every SectionHolder's inner adapter.
    private val dealItemBinder = DealItemBinder(onItemClick)

    abstract class BaseHolder<D : ListItem>(view: View) : TypedViewHolder<D>(view)

    inner class NestedListHolder(private val binding: NestedListBinding) :
        BaseHolder<NestedListItemUi>(binding.root) {
        // Each NestedListHolder owns its adapter, so the rows of two nested lists never share an
        // adapter.
        private val rewardsAdapter =
            ViewHolderListAdapter<DordaVanRowItem, ToppingRowBinder.ToppingRowViewHolder>(
                ToppingRowBinder(onItemSelect)::createViewHolder,
            )

        init {
            with(binding.recyclerView) {
                setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                adapter = rewardsAdapter
                // A fresh pool per holder keeps these reward rows apart from the shared
                // recycledPool.
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                // Running in init adds the spacing decoration once per holder; adding it in bind
                // would stack another decoration on every rebind.
                addSpacingDecoration(10)
            }
        }

        override fun bind(item: NestedListItemUi, position: Int) {
            rewardsAdapter.submitList(item.dordaVan.hutRewards)
            binding.titleText.setText(item.dordaVan.sliceDisplay)
            binding.subtitleText.setText(item.dordaVan.dordaVanDescription)
            // itemCount is read when the button is clicked, so the scroll targets the last row of
            // the list submitted most recently.
            binding.button.setOnClickListener {
                binding.recyclerView.scrollToPosition(rewardsAdapter.itemCount - 1)
            }
        }
    }

    inner class SectionHolder(private val binding: ItemCartSellUpBinding) :
        BaseHolder<UpSellItem>(binding.root) {
        private val itemsAdapter =
            ViewHolderListAdapter<Product, DealItemBinder.ItemViewHolder>(
                dealItemBinder::createViewHolder,
            )

        init {
            with(binding) {
                upsell.apply {
                    // The divider is added in init for the same reason as the spacing above: bind
                    // runs many times per holder.
                    addItemDecoration(LargeDividerDecoration(upsell))
                }
            }
        }

        override fun bind(item: UpSellItem, position: Int) {
            binding.apply {
                header.setVisibility(if (item.withSubtitle) View.VISIBLE else View.GONE)
                titleText.setText(item.titleRes)
                upsell.apply {
                    // The layout manager is rebuilt on every bind, with prefetch capped at four.
                    // For example, 2 items give 2 and 10 items give 4.
                    setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply { initialPrefetchItemCount = 4.coerceAtMost(item.items.size) })
                    adapter = itemsAdapter
                    // Sharing recycledPool here is what lets sections reuse each other's recycled
                    // deal cards.
                    setRecycledViewPool(recycledPool)
                }
            }
            // The list is submitted after the adapter is attached above.
            itemsAdapter.submitList(item.items)
        }
    }

    inner class NotificationHolder(private val binding: DiscountCouponBinding) :
        BaseHolder<DiscountCoupon>(binding.root) {
        override fun bind(item: DiscountCoupon, position: Int) {
            with(binding) {
                val content = item.content
                vDiscount.clickableMessage = content.addMoreClickable
                // The close handler captures this bind's item; a later bind replaces it, so
                // closing always reports the item currently shown.
                vDiscount.onCloseClick = {
                    onNotificationClose(item)
                }
                vDiscount.setMessage(content.notificationUi)
                // Non-clickable, tvAddMore lets taps fall through to root, whose handler acts only
                // when addMoreVisible is true.
                tvAddMore.setClickable(false)
                // INVISIBLE rather than GONE keeps the space of the add-more text in the layout.
                tvAddMore.setVisibility(
                    if (content.addMoreVisible) View.VISIBLE else View.INVISIBLE,
                )
                root.setOnClickListener {
                    if (content.addMoreVisible) onAddMoreClick()
                }
                // A tinted background appears only when add-more is visible and the message is
                // Info or Success. Any other case passes resource 0, which clears the background,
                // so a recycled row does not keep an old tint.
                vCardContent.setBackgroundResource(
                    when {
                        content.addMoreVisible -> {
                            when (content.notificationUi) {
                                is MessageUi.Info -> R.drawable.bg_notification_info
                                is MessageUi.Success -> R.drawable.bg_notification_success
                                else -> 0
                            }
                        }

                        else -> {
                            0
                        }
                    },
                )
            }
        }
    }

    inner class MessageHolder(private val binding: GiftCardBinding) :
        BaseHolder<GiftCardUi>(binding.root) {
        override fun bind(item: GiftCardUi, position: Int) {
            binding.apply {
                vGiftCard.onCloseClick = { onMessageClose(item) }
                vGiftCard.setMessage(MessageUi.Success(item.message))
            }
        }
    }

    inner class DeliveryTimeHolder(private val binding: TwoTextRowBinding) :
        BaseHolder<OrderTimeItem>(binding.root) {
        override fun bind(item: OrderTimeItem, position: Int) {
            binding.apply {
                // The localized prefix and item.orderTime are combined by joinWithSpace into one
                // line.
                tvOrderTime.setText(getString(R.string.localization_ordering_for).joinWithSpace(item.orderTime))
                tvChangeTime.setOnClickListener { onEditClick() }
                tvChangeTime.setVisibleOrGone(item.isShowChangeButton)
            }
        }
    }

    inner class ItemTextHolder(private val binding: ConstraintTextBinding) :
        BaseHolder<OrderListItem>(binding.root) {
        override fun bind(item: OrderListItem, position: Int) {
            with(binding) {
                tvAddMore.setText(item.addMoreText)
                tvAddMore.setOnClickListener { onAddMoreClick() }
            }
        }
    }

    inner class ProductHolder(private val binding: ProductBinding) :
        BaseHolder<OrderItem>(binding.root), SwipeToDeleteCallback.SwipeableViewHolder {
        override fun bind(item: OrderItem, position: Int) {
            with(binding) {
                // A resource id of 0 in the compound-drawable call below means no start icon, so
                // only DordaVan items show one.
                val dordaVanIcon = if (item.isDordaVanItem) R.drawable.ic_red_pizza else 0
                quantityView.apply {
                    maxQuantity = item.maxQuantity
                    setQuantityValue(item.quantity)
                    // onSetQuantity reports the value with the item itself, while onChangeQuantity
                    // forwards the view's key and value to the current onQuantityCommitted.
                    onSetQuantity = { _, value -> onQuantityChange(item, value) }
                    // After a commit the row switches to its loading state. That state lasts until
                    // the next bind, whose final setLoading(false) clears it.
                    onChangeQuantity = { key, value ->
                        onQuantityCommitted(key, value)
                        this@ProductHolder.setLoading(true)
                    }
                }
                with(nameText) {
                    setText(item.name)
                    setCompoundDrawablesWithIntrinsicBounds(
                        dordaVanIcon,
                        0,
                        0,
                        0,
                    )
                    // The 5 is converted with toPx before it is used as padding.
                    compoundDrawablePadding = 5.toPx()
                }
                tvDealOptions.setVisibleOrGone(item.isShowDesc)
                tvDealOptions.setText(item.desc)
                tvPrice.setText(item.price)
                // The option callback receives this bind's item. setLoading turns it off while a
                // commit is loading.
                itemView.setOnClickListener { onOptionClick(item) }
                setLoading(false)
            }
        }

        /**
         * Loading disables taps on the row, hides the price and shows the loader; false reverses
         * all three. bind always resets it to false.
         */
        fun setLoading(isLoading: Boolean) {
            with(binding) {
                itemView.setClickable(!isLoading)
                tvPrice.setVisibleOrGone(!isLoading)
                layoutLoading.root.setVisibleOrGone(isLoading)
            }
        }
    }

    inner class TotalPriceHolder(private val binding: ExpandableBreakdownBinding) :
        BaseHolder<TotalBreakDown>(binding.root) {
        override fun bind(item: TotalBreakDown, position: Int) {
            binding.apply {
                priceBreakdownView.setData(item.totalPriceBreakdown)
                // The breakdown view and the header binding toggle in opposite directions, so
                // exactly one of them is visible at a time.
                priceBreakdownView.setVisibleOrGone(!item.isLoading)
                breakdownHeaderBinding.root.setVisibleOrGone(item.isLoading)
            }
        }
    }

    inner class SpacerHolder(binding: RootViewBinding) : BaseHolder<SpaceItem>(binding.root) {
        override fun bind(item: SpaceItem, position: Int) {
            // The height is written into the existing layout params object, and the background
            // uses the theme colour resolved from item.colorAttr.
            itemView.layoutParams.height = item.height.toPx()
            itemView.setBackgroundColor(getContext().getThemeColor(item.colorAttr))
        }
    }

    inner class CaptionHolder(binding: TextOnlyBinding) :
        BaseHolder<SeparatorItem>(binding.root) {
        /**
         * A separator row carries no data, so its inflated layout is shown unchanged.
         */
        override fun bind(item: SeparatorItem, position: Int) {
            /* no-op */
        }
    }

    inner class ContinueHolder(private val binding: FrameTextBinding) :
        BaseHolder<MinimumValueItem>(binding.root) {
        override fun bind(item: MinimumValueItem, position: Int) {
            with(binding) {
                // OR-ing adds the underline while keeping the existing paint flags; repeating it
                // on rebind changes nothing.
                tvContinue.setPaintFlags(tvContinue.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                // With tvContinue not clickable, taps reach root and fire onContinueClick.
                tvContinue.isClickable = false
                tvDesc.setText(item.minMessage)
                root.setOnClickListener { onContinueClick() }
                // The underlined continue text shows only when item.showError is true; the
                // description is always set.
                tvContinue.setVisibility(if (item.showError) View.VISIBLE else View.GONE)
            }
        }
    }

    inner class TotalRowHolder(private val binding: TotalPriceBinding) :
        BaseHolder<TotalPriceItem>(binding.root) {
        override fun bind(item: TotalPriceItem, position: Int) {
            binding.apply {
                tvValue.setText(item.price)
                // The total label, its value and the loader follow isLoading, so a loading row
                // shows only the loader.
                tvTotal.setVisibleOrGone(!item.isLoading)
                tvValue.setVisibleOrGone(!item.isLoading)
                layoutLoading.root.setVisibleOrGone(item.isLoading)
            }
        }
    }

    inner class BreakdownRowHolder(private val binding: BreakdownRowBinding) :
        BaseHolder<PriceItem>(binding.root) {
        override fun bind(item: PriceItem, position: Int) {
            binding.apply {
                // Name and value share one theme colour from item.colorAttr, and both hide while
                // the loader is shown.
                tvName.setTextColor(getContext().getThemeColor(item.colorAttr))
                tvValue.setTextColor(getContext().getThemeColor(item.colorAttr))
                tvName.setText(item.name)
                tvValue.setText(item.price)
                tvName.setVisibleOrGone(!item.isLoading)
                tvValue.setVisibleOrGone(!item.isLoading)
                layoutLoading.root.setVisibleOrGone(item.isLoading)
            }
        }
    }

    inner class ActionRowHolder(private val binding: ActionRowBinding) :
        BaseHolder<AddCouponItem>(binding.root) {
        override fun bind(item: AddCouponItem, position: Int) {
            with(binding) {
                titleText.setText(item.title)
                // The whole row fires onRetryClick for this coupon item.
                itemView.setOnClickListener { onRetryClick() }
            }
        }
    }

    inner class HeaderRowHolder(private val binding: AddGiftCardBinding) :
        BaseHolder<AddGiftCardItem>(binding.root) {
        override fun bind(item: AddGiftCardItem, position: Int) {
            binding.apply {
                tvAddGiftCard.setText(item.title)
                // The whole row, not only the text, triggers onAddGiftCardClick.
                itemView.setOnClickListener { onAddGiftCardClick() }
            }
        }
    }
}
