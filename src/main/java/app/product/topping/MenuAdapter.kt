/*
 * Builds the RecyclerView view holders for a menu screen from an integer view type, and binds each
 * kind of menu row model to its own inflated layout. createViewHolder maps types 1 to 10 to
 * private inner holders. Because these holders are inner classes, they reach the adapter's
 * optional callbacks directly, and every callback is called with ?.invoke, so leaving one null
 * makes that interaction do nothing. Two holders host nested lists through ViewHolderListAdapter:
 * the Rolo rows and the last-order items. Card clicks read the model back from a view tag that
 * bind writes, so a holder must be bound before its click can be handled.
 */
package app.product.topping

import app.adapter.TypedViewHolder
import app.adapter.ViewHolderListAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.universal.R
import app.binding.ItemAddYourLocationBinding
import app.binding.ItemAllergenHandbookBinding
import app.binding.ItemCaloriesBinding
import com.talnenor.universal.databinding.ItemLastOrderListBinding
import app.binding.ItemMenuBinding
import com.talnenor.universal.databinding.ItemMenuRoloBinding
import com.talnenor.universal.databinding.ItemMenuTitleBinding
import com.talnenor.universal.databinding.ItemNutritionInfoBinding
import app.binding.ItemOneClickMenuBinding
import app.binding.ItemVegetarianFilterBinding
import app.product.topping.LastOrderViewHolder
import rolo.RoloViewHolderFactory
import com.talnenor.universal.widget.PeekingLinearLayoutManager
import app.ui.model.ChoiceItem
import app.ui.model.ListRow
import app.ui.model.MenuItem3 as MenuUiState
import app.ui.model.MenuItem3.MenuItemLoading as CaloriesTheme
import app.ui.model.MenuItem3.MenuItemSpacer as ItemAction
import app.ui.model.MenuItem3.MenuItemGroup as LastOrderGroup
import app.ui.model.MenuItem3.MenuItemHeader as MenuCategoryTitle
import app.ui.model.MenuItem3.MenuItemDivider
import app.ui.model.MenuItem3.MenuItemUi
import app.ui.model.MenuItem3.MenuItemRolo as MenuRolo
import app.ui.model.MenuItem3.MenuItemNutrition as NutritionState
import app.ui.model.MenuItem3.MenuItemVegetableFilter as VegetarianState
import app.helpers.emptyIfNull
import app.helpers.isNotNullOrBlank
import app.support.addSpacingDecoration
import app.support.inflateBinding
import app.support.loadImageCenterCrop
import app.support.setCustomTextOrGone
import app.support.setGone
import app.support.setTextOrInvisible
import app.support.setVisible
import app.support.setVisibleOrGone
import app.menu.viewholder.OrderItemCallbacks

/**
 * Creates the view holders of the menu list and forwards their clicks to the given callbacks.
 */
class MenuAdapter(
    private val onItemClick: ((MenuUiState) -> Unit)? = null,
    private val onVegetarianToggle: ((Boolean) -> Unit)? = null,
    private val onLocationClick: (() -> Unit)? = null,
    private val onRoloOpen: (() -> Unit)? = null,
    private val onRoloClose: (() -> Unit)? = null,
    private val onItemAction: ((MenuItemUi) -> Unit)? = null,
    internal val onItemSecondaryAction: ((MenuItemUi) -> Unit)? = null,
    private val onLastOrderClick: ((ChoiceItem) -> Unit)? = null,
    private val onLastOrderAction: ((ChoiceItem) -> Unit)? = null,
) {

    /**
     * Create the view holder for the given view type.
     */
    @Suppress("UNCHECKED_CAST")
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuUiState> {

        // The caller chooses the layout only through viewType. For example, 2 gives the plain item
        // card and 8 gives the one-click card, although both bind MenuItemUi. Any number outside 1
        // to 10 reaches error(), which throws IllegalStateException. The unchecked cast at the end
        // compiles because generics are erased, so a model of the wrong subtype only fails later,
        // when bind receives it.
        return when (viewType) {
            1 -> MenuTitleViewHolder(parent.inflateBinding(ItemMenuTitleBinding::inflate))
            2 -> MenuItemViewHolder(parent.inflateBinding(ItemMenuBinding::inflate))
            3 -> AddLocationViewHolder(
                parent.inflateBinding(ItemAddYourLocationBinding::inflate)
            )
            4 -> VegetarianViewHolder(
                parent.inflateBinding(ItemVegetarianFilterBinding::inflate)
            )
            5 -> AllergenViewHolder(parent.inflateBinding(ItemAllergenHandbookBinding::inflate))
            6 -> RoloViewHolder(parent.inflateBinding(ItemMenuRoloBinding::inflate))
            7 -> CaloriesViewHolder(parent.inflateBinding(ItemCaloriesBinding::inflate))
            8 -> OneClickMenuViewHolder(
                parent.inflateBinding(ItemOneClickMenuBinding::inflate)
            )
            9 -> LastOrderListViewHolder(parent.inflateBinding(ItemLastOrderListBinding::inflate))
            10 -> NutritionViewHolder(parent.inflateBinding(ItemNutritionInfoBinding::inflate))
            else -> error("Does not support type $viewType")
        } as BaseViewHolder<MenuUiState>
    }

    /**
     * Every holder here narrows D to one MenuUiState subtype and overrides bind(data, position)
     * from TypedViewHolder. This lets createViewHolder return them all under one type.
     */
    abstract class BaseViewHolder<D : MenuUiState>(view: View) : TypedViewHolder<D>(view)

    private inner class MenuTitleViewHolder(private val binding: ItemMenuTitleBinding) :
        BaseViewHolder<MenuCategoryTitle>(binding.root) {

        /**
         * The name is split on "-", and each word gets an uppercase first character. For example,
         * "thin-crust" is shown as "Thin Crust".
         */
        override fun bind(data: MenuCategoryTitle, position: Int) {
            // Turns a dash-separated name into words with a capital first letter
            binding.subtitleText.text = data.name.split("-")
                .joinToString(" ", transform = { word -> word.replaceFirstChar { it.uppercase() } })
        }
    }

    private inner class AllergenViewHolder(binding: ItemAllergenHandbookBinding) :
        BaseViewHolder<MenuItemDivider>(binding.root) {

        /**
         * The bound model is ignored. Each bind replaces the previous click listener with one that
         * fires only onLocationClick.
         */
        override fun bind(data: MenuItemDivider, position: Int) {
            itemView.setOnClickListener {
                onLocationClick?.invoke()
            }
        }
    }

    private inner class AddLocationViewHolder(binding: ItemAddYourLocationBinding) :
        BaseViewHolder<ItemAction>(binding.root) {

        /**
         * The spacer model itself is handed to onItemClick, so the receiver sees it as a
         * MenuUiState.
         */
        override fun bind(data: ItemAction, position: Int) {
            itemView.setOnClickListener {
                onItemClick?.invoke(data)
            }
        }
    }

    private inner class VegetarianViewHolder(private val binding: ItemVegetarianFilterBinding) :
        BaseViewHolder<VegetarianState>(binding.root) {

        override fun bind(data: VegetarianState, position: Int) {
            // The listener is cleared before isChecked is set, so restoring the saved state on a
            // recycled row does not report a toggle the user never made. The listener is then
            // reinstalled for real changes.
            binding.vegetarianSwitch.setOnCheckedChangeListener(null)
            binding.vegetarianSwitch.isChecked = data.isVegetable
            binding.vegetarianSwitch.setOnCheckedChangeListener { _, isChecked ->
                onVegetarianToggle?.invoke(isChecked)
            }
        }
    }

    private inner class CaloriesViewHolder(binding: ItemCaloriesBinding) :
        BaseViewHolder<CaloriesTheme>(binding.root) {

        override fun bind(data: CaloriesTheme, position: Int) {
        }
    }

    private inner class RoloViewHolder(private val binding: ItemMenuRoloBinding) :
        BaseViewHolder<MenuRolo>(binding.root) {

        /**
         * Among the nested Rolo rows, an ActionRow fires onRoloOpen and the Spacer object fires
         * onRoloClose. Any other ListRow is ignored.
         */
        private val roloViewHolderFactory =
            RoloViewHolderFactory(itemView.context) { action: ListRow ->

                when (action) {
                    is ListRow.ActionRow -> onRoloOpen?.invoke()
                    ListRow.Spacer -> onRoloClose?.invoke()
                    else -> Unit
                }
            }

        /**
         * One nested adapter is created per holder and reused across binds, so recycling this row
         * keeps the same adapter instance.
         */
        private val adapter = ViewHolderListAdapter<ListRow, RoloViewHolderFactory.BaseRoloHolder<ListRow>>(
            roloViewHolderFactory::createViewHolder
        )

        override fun bind(data: MenuRolo, position: Int) {
            (binding.contentBinding.contentView as RecyclerView).apply {
                // The content view is cast to RecyclerView, which throws ClassCastException if the
                // layout holds a different view there. The nested adapter is attached again on
                // each bind.
                this.adapter = this@RoloViewHolder.adapter
            }

            val contentContainer = binding.contentBinding.rlRoloView
            // When roloItems is empty, the container is hidden. The empty list is still submitted,
            // which clears any rows left from an earlier bind.
            contentContainer.setVisibleOrGone(data.roloItems.isNotEmpty())
            adapter.submitList(data.roloItems)
        }
    }

    private inner class MenuItemViewHolder(private val binding: ItemMenuBinding) :
        BaseViewHolder<MenuItemUi>(binding.root) {

        init {
            // The listener is set once at creation and reads the MenuItemUi from the card's tag.
            // This only works because bind stores the current model in that tag first.
            binding.cardView.setOnClickListener {
                onItemClick?.invoke(it.tag as MenuItemUi)
            }
        }

        override fun bind(data: MenuItemUi, position: Int) {
            binding.cardView.tag = data

            binding.tvMenuTitle.text = data.title
            // getOrNull returns null when the list is shorter than the index, so a model with one
            // tag passes null for the second tag instead of throwing.
            binding.tvMenuTag1.setCustomTextOrGone(data.tags.getOrNull(0))
            binding.tvMenuTag2.setCustomTextOrGone(data.tags.getOrNull(1))
            binding.tvAttributes.setCustomTextOrGone(data.attributes)
            binding.tvMenuDes.setCustomTextOrGone(data.description)
            binding.vDivider.setGone()
            binding.tvMenuPrice.setVisibleOrGone(data.isShowPrice)
            binding.tvMenuPrice.text = data.displayPrice
            binding.ivMenuImage.setRatio(data.ratio)

            binding.ivMenuImage.loadImageCenterCrop(data.image)
        }
    }

    private inner class OneClickMenuViewHolder(private val binding: ItemOneClickMenuBinding) :
        BaseViewHolder<MenuItemUi>(binding.root) {

        init {
            // Both the card and the add button are wired once here. Each resolves its model from
            // its own tag, which bind sets on both views.
            binding.cardView.setOnClickListener {
                onItemClick?.invoke(it.tag as MenuItemUi)
            }
            binding.clAdd.setOnClickListener {
                onItemAction?.invoke(it.tag as MenuItemUi)
            }
        }

        override fun bind(data: MenuItemUi, position: Int) {
            binding.cardView.tag = data
            binding.clAdd.tag = data

            binding.tvMenuTitle.text = data.title
            binding.tvMenuTag1.setCustomTextOrGone(data.tags.getOrNull(0))
            binding.tvMenuTag2.setCustomTextOrGone(data.tags.getOrNull(1))
            // The customise label text is supplied only for pizzas. Other items pass an empty
            // string.
            binding.tvMenuTagCustomise.setCustomTextOrGone(
                if (data.isPizza) getString(R.string.cart_customise) else ""
            )
            setTextOrInvisible(binding.tvAttributes, data.attributes)
            binding.tvMenuDes.setCustomTextOrGone(data.description)
            binding.vDivider.setGone()

            val hasPrice = data.isShowPrice
            val sizeCrust = data.sizeCrust

            // The size/crust dropdown needs both a shown price and a non-blank title. For example,
            // isShowPrice true with a title of " " keeps the dropdown gone, while the value is
            // still set to that text, or to empty when sizeCrust is null.
            binding.dropdownMenu.setVisibleOrGone(hasPrice && sizeCrust?.title.isNotNullOrBlank())
            binding.dropdownMenu.setValue(sizeCrust?.title.emptyIfNull())
            // Unlike the tag-based listeners, this lambda captures data directly, so it is
            // replaced on every bind to keep it pointing at the current item.
            binding.dropdownMenu.setOnClickListener {
                onItemSecondaryAction?.invoke(data)
            }

            // The add button and the price follow the same isShowPrice flag, so an item without a
            // price offers no add action.
            binding.clAdd.setVisibleOrGone(hasPrice)
            binding.tvMenuPrice.setVisibleOrGone(hasPrice)
            binding.tvMenuPrice.text = data.displayPrice
            binding.ivMenuImage.setRatio(data.ratio)

            binding.ivMenuImage.loadImageCenterCrop(data.image)
        }
    }

    private inner class LastOrderListViewHolder(private val binding: ItemLastOrderListBinding) :
        BaseViewHolder<LastOrderGroup>(binding.root) {

        /**
         * OrderItemCallbacks routes the primary and secondary actions of each nested last-order
         * item to onLastOrderClick and onLastOrderAction. Its create function builds the nested
         * holders.
         */
        private val lastOrderAdapter: ViewHolderListAdapter<ChoiceItem, LastOrderViewHolder> =
            ViewHolderListAdapter(
                OrderItemCallbacks(
                    primaryCallback = { onLastOrderClick?.invoke(it) },
                    secondaryCallback = { onLastOrderAction?.invoke(it) }
                )::create
            )

        override fun bind(data: LastOrderGroup, position: Int) {
            binding.tvTitle.setVisible()
            binding.rvLastOrderItem.setVisible()

            val context = binding.rvLastOrderItem.context

            binding.rvLastOrderItem.apply {
                adapter = lastOrderAdapter
                // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore the saved scroll state
                // until the adapter has items.
                lastOrderAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                // The nested list is marked as fixed size, so adapter content changes are not
                // expected to change its own dimensions.
                setHasFixedSize(true)

                // The layout manager is chosen by item count. Two or more items use
                // PeekingLinearLayoutManager, while one item or none use a plain horizontal
                // LinearLayoutManager.
                layoutManager = if (data.items.size > 1) {
                    PeekingLinearLayoutManager(context)
                } else {
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                addSpacingDecoration(3)
            }

            // The items are submitted after the layout manager is set, so the list lays out with
            // the manager chosen for this count.
            lastOrderAdapter.submitList(data.items)
        }
    }

    private inner class NutritionViewHolder(private val binding: ItemNutritionInfoBinding) :
        BaseViewHolder<NutritionState>(binding.root) {

        override fun bind(data: NutritionState, position: Int) {
            // The nutrition text is shown exactly as the model provides it, with no formatting.
            binding.textView.text = data.nutritionInfo
        }
    }
}
