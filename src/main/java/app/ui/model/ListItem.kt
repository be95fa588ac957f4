/*
 * Models the rows of an order or checkout list for a list that diffs old and new items through
 * DiffableItem. Each row passes a fixed integer type to the ListItem constructor and answers two
 * questions: whether a new item is the same row (isSameItem) and whether it has the same content
 * (isSameContent). Most rows treat any item with their type number as the same row, so each such
 * row is matched by position in its type rather than by identity. Their content check compares
 * hashCode values, which for data classes come from the constructor properties. Nested classes
 * that extend BaseItem hold data for other rows rather than being rows themselves.
 */
package app.ui.model

import com.talnenor.universal.R
import java.math.BigDecimal

/**
 * The type is final, so a subclass cannot change it after passing it to this constructor.
 */
abstract class ListItem(final override val type: Int) : DiffableItem {
    data class OrderItem(
        val id: String,
        val cartItemId: String,
        val quantity: Int,
        val maxQuantity: Int,
        val name: CharSequence,
        val desc: CharSequence?,
        val isShowDesc: Boolean,
        val price: String,
        val isDordaVanItem: Boolean
    ) : ListItem(type = 4) {
        /**
         * Rows are matched by id alone; a non-OrderItem never matches.
         */
        override fun isSameItem(new: DiffableItem): Boolean {
            return when (new is OrderItem) {
                true -> id == new.id
                else -> false
            }
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return when (new is OrderItem) {
                // name and cartItemId are not compared, so a change to only those leaves the row
                // unchanged for the diff. desc is compared through toString, so two CharSequences
                // with the same characters count as equal even when they are different objects or
                // carry different spans.
                true -> id == new.id &&
                    quantity == new.quantity &&
                    maxQuantity == new.maxQuantity &&
                    desc.toString() == new.desc.toString() &&
                    isShowDesc == new.isShowDesc &&
                    price == new.price &&
                    isDordaVanItem == new.isDordaVanItem
                else -> false
            }
        }
    }

    /**
     * Any two DordaVanItemUi instances count as the same row, whatever their data.
     */
    data class DordaVanItemUi(val dordaVan: DordaVanItem) : ListItem(type = 15) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new is DordaVanItemUi
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return when (new is DordaVanItemUi) {
                true -> {
                    // Rewards are compared by size and then containsAll, which ignores order: old
                    // [a, b] against new [b, a] passes both checks. Each element match uses
                    // DordaVanRowItem's data-class equality.
                    dordaVan.accountBalance == new.dordaVan.accountBalance
                    && dordaVan.sliceDisplay == new.dordaVan.sliceDisplay
                        && dordaVan.dordaVanDescription == new.dordaVan.dordaVanDescription
                        && dordaVan.hutRewards.size == new.dordaVan.hutRewards.size
                        && dordaVan.hutRewards.containsAll(new.dordaVan.hutRewards)
                }
                // Both Boolean branches are listed, so the when needs no else.
                false -> false
            }

        }

    }

    data class SpaceItem(val height: Int, val colorAttr: Int) :
        ListItem(type = 0) {
        /**
         * With no arguments the row is 1 high and uses the colorSecondary theme attribute.
         */
        constructor() : this(height = 1, R.attr.colorSecondary)
        /**
         * Giving only a colour attribute makes a row 8 high.
         */
        constructor(colorAttr: Int) : this(height = 8, colorAttr = colorAttr)

        /**
         * Matches on the type number alone, so any DiffableItem reporting type 0 matches, not just
         * SpaceItem.
         */
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 0
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            // The hash covers height and colorAttr, so SpaceItem(8, x) against SpaceItem(8, x)
            // yields true, while a changed height normally yields false.
            return this.hashCode() == new.hashCode()
        }
    }

    /**
     * As an object declaration it keeps the default identity-based hashCode, so its content check
     * holds when the new item is this same instance.
     */
    object SeparatorItem : ListItem(3) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 3
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    data class OrderTimeItem(
        val orderTime: String,
        val isShowChangeButton: Boolean
    ) : ListItem(1) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 1
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }


    data class OrderListItem(val addMoreText: String) : ListItem(2) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 2
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    /**
     * isLoading is a var that feeds hashCode; setting it on an instance already held as the old
     * item changes that item's hash too.
     */
    data class PriceItem(
        val name: CharSequence,
        val price: CharSequence,
        val colorAttr: Int,
        var isLoading: Boolean
    ) : ListItem(7) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 7
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    data class AddCouponItem(val title: CharSequence) : ListItem(5) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 5
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    data class AddGiftCardItem(val title: String) : ListItem(14) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 14
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    /**
     * isLoading defaults to false and, being a var, changes the hash when set.
     */
    data class TotalPriceItem(
        val price: String,
        var isLoading: Boolean = false
    ) : ListItem(8) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 8
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    /**
     * The hash includes the whole items list, so a change in any UpSellRowItem field or in the
     * list order marks the row as changed.
     */
    data class UpSellItem(
        val items: List<UpSellRowItem>,
        val titleRes: Int,
        var withSubtitle: Boolean = false
    ) : ListItem(9) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 9
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    data class DiscountCoupon(val content: DiscountCouponUi) : ListItem(11) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 11
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    /**
     * Not a row itself; its data-class hash feeds DiscountCoupon's content check.
     */
    data class DiscountCouponUi(
        val id: String,
        val notificationUi: MessageUi,
        val addMoreClickable: Boolean,
        val addMoreVisible: Boolean
    )

    data class GiftCardUi(
        val message: CharSequence,
        val amount: String
    ) : ListItem(13) {

        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 13
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }

    }

    /**
     * This is a plain class, not a data class, so hashCode is identity-based and a newly built
     * instance compares as changed content even with identical values.
     */
    class MinimumValueItem(
        val minValue: String,
        val variance: String,
        val minMessage: String,
        val showError: Boolean
    ) : ListItem(10) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 10
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    data class TotalBreakDown(
        val totalPriceBreakdown: TotalPriceBreakdownUi,
        var isLoading: Boolean = false
    ) : ListItem(12) {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new.type == 12
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return this.hashCode() == new.hashCode()
        }
    }

    /**
     * All properties are vars used by the data-class hashCode, so changing one after the list
     * holds the item also changes its hash.
     */
    data class UpSellRowItem(
        var id: String,
        var title: String,
        var price: CharSequence,
        var thumb: String?,
        var menuType: String?
    ) : BaseItem() {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new is UpSellRowItem
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return when (new is UpSellRowItem) {
                true -> this.hashCode() == new.hashCode()
                else -> false
            }
        }
    }

    /**
     * `DordaVanItemUi.isSameContent` compares these four fields one by one instead of using this
     * class's equality.
     */
    data class DordaVanItem(
        val accountBalance: BigDecimal,
        val sliceDisplay: CharSequence,
        val dordaVanDescription: CharSequence,
        val hutRewards: List<DordaVanRowItem>
    ) : BaseItem()


    /**
     * Equality and hashCode cover all eight properties, which DordaVanItemUi relies on through
     * containsAll.
     */
    data class DordaVanRowItem(
        val redeemableId: String,
        val points: Int,
        val dealId: String,
        val url: String?,
        val title: String,
        val slices: BigDecimal,
        val sliceDisplay: CharSequence,
        val isRedeemEnable: Boolean,
    ) : BaseItem() {
        override fun isSameItem(new: DiffableItem): Boolean {
            return new is DordaVanRowItem
        }

        override fun isSameContent(new: DiffableItem): Boolean {
            return when (new is DordaVanRowItem) {
                true -> {
                    this.hashCode() == new.hashCode()
                }
                else -> false
            }
        }

    }


    /**
     * A subclass that does not override these is never matched as the same row or the same
     * content.
     */
    override fun isSameItem(new: DiffableItem): Boolean {
        return false
    }

    override fun isSameContent(new: DiffableItem): Boolean {
        return false
    }
}
