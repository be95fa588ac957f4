/*
 * Defines the parcelable arguments a product detail screen is opened with, one sealed variant per
 * entry point: a menu item, a last order item, a cart item, a deal item and a deal item update.
 * Each variant writes its fields in a fixed order and its CREATOR reads them back in that same
 * order. The two deal variants also implement DealSelection, which the base fragment casts to for
 * the deal id and group index. actionTextRes turns the variant into the label of the confirm
 * action.
 */
package com.talnenor.universal.feature.menu.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

sealed class ProductDetailFragmentParam(
    open val menuId: String?,
    open val variantId: String?
) : FragmentParams {

    /**
     * The when is exhaustive over the sealed variants, so a new variant will not compile until it
     * gets a label here; LastOrderCustomise shares the add to cart label with MenuCustomise.
     */
    @get:StringRes
    val actionTextRes: Int
        get() = when (this) {
            is MenuCustomise -> R.string.menu_add_to_cart
            is LastOrderCustomise -> R.string.menu_add_to_cart
            is CartCustomise -> R.string.menu_update_to_cart
            is DealCustomise -> R.string.menu_add_to_my_deal
            is DealCustomiseUpdate -> R.string.menu_update_to_deal
        }

    data class MenuCustomise(
        override val menuId: String,
        override val variantId: String?
    ) : ProductDetailFragmentParam(menuId, variantId) {

        /**
         * createFromParcel must read in the order writeToParcel writes, menuId then variantId; a
         * mismatch would silently swap values.
         */
        companion object CREATOR : Parcelable.Creator<MenuCustomise> {
            override fun createFromParcel(parcel: Parcel): MenuCustomise {
                return MenuCustomise(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MenuCustomise?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(menuId)
            parcel.writeString(variantId)
        }
    }

    /**
     * Same four fields and parcel layout as CartCustomise; only the type and the resulting
     * actionTextRes differ.
     */
    data class LastOrderCustomise(
        val cartItemId: String,
        override val menuId: String,
        override val variantId: String?,
        val customiseToppingParam: CustomiseToppingParam?
    ) : ProductDetailFragmentParam(menuId, variantId) {

        companion object CREATOR : Parcelable.Creator<LastOrderCustomise> {
            override fun createFromParcel(parcel: Parcel): LastOrderCustomise {
                return LastOrderCustomise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(LastOrderCustomise::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<LastOrderCustomise?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is cartItemId, menuId, variantId, then the optional topping parameter, mirrored by
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartItemId)
            parcel.writeString(menuId)
            parcel.writeString(variantId)
            parcel.writeParcelable(customiseToppingParam, flags)
        }
    }

    /**
     * Identifies an existing cart line by cartItemId, which is why its action label is an update
     * rather than an add.
     */
    data class CartCustomise(
        val cartItemId: String,
        override val menuId: String,
        override val variantId: String?,
        val customiseToppingParam: CustomiseToppingParam?
    ) : ProductDetailFragmentParam(menuId, variantId) {

        companion object CREATOR : Parcelable.Creator<CartCustomise> {
            override fun createFromParcel(parcel: Parcel): CartCustomise {
                return CartCustomise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(CartCustomise::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CartCustomise?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartItemId)
            parcel.writeString(menuId)
            parcel.writeString(variantId)
            parcel.writeParcelable(customiseToppingParam, flags)
        }
    }

    /**
     * Adds the deal id and the index of the group within the deal to the menu and variant ids.
     */
    data class DealCustomise(
        override val groupIndex: Int,
        override val dealId: String,
        override val menuId: String,
        override val variantId: String?
    ) : ProductDetailFragmentParam(menuId, variantId), DealSelection {

        companion object CREATOR : Parcelable.Creator<DealCustomise> {
            override fun createFromParcel(parcel: Parcel): DealCustomise {
                return DealCustomise(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DealCustomise?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(groupIndex)
            parcel.writeString(dealId)
            parcel.writeString(menuId)
            parcel.writeString(variantId)
        }
    }

    /**
     * Like DealCustomise but also carries the topping parameter of the deal item being changed.
     */
    data class DealCustomiseUpdate(
        override val groupIndex: Int,
        override val dealId: String,
        override val menuId: String,
        override val variantId: String?,
        val customiseToppingParam: CustomiseToppingParam?
    ) : ProductDetailFragmentParam(menuId, variantId), DealSelection {

        companion object CREATOR : Parcelable.Creator<DealCustomiseUpdate> {
            override fun createFromParcel(parcel: Parcel): DealCustomiseUpdate {
                // Read order is groupIndex, dealId, menuId, variantId, topping parameter, matching
                // writeToParcel below.
                return DealCustomiseUpdate(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(DealCustomiseUpdate::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DealCustomiseUpdate?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The topping parameter goes last, so the four leading values line up with DealCustomise's
         * layout.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(groupIndex)
            parcel.writeString(dealId)
            parcel.writeString(menuId)
            parcel.writeString(variantId)
            parcel.writeParcelable(customiseToppingParam, flags)
        }
    }

    /**
     * Implemented only by DealCustomise and DealCustomiseUpdate; ProductDetailBaseFragment casts
     * to it to pass dealId and groupIndex into the product request.
     */
    interface DealSelection {

        val groupIndex: Int

        val dealId: String
    }
}
