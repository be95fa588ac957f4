/*
 * Carries the menu screen's arguments through a Parcel. writeToParcel writes six fields in a fixed
 * order and CREATOR reads them back in the same order, so adding, removing or reordering a field
 * means changing both sides together.
 */
package com.talnenor.universal.feature.menu

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import app.tabs.MainTab

data class MenuFragmentParam(
    val categoryId: String? = null,
    var openMenuId: String? = null,
    var variantId: String? = null,
    var isAddingItemToCart: Boolean = false,
    val directionNavigateBack: MainTab = MainTab.NONE,
    val subtype: String?
) : FragmentParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(categoryId)
            writeString(openMenuId)
            writeString(variantId)
            // The flag is stored as 1 or 0, and on reading any nonzero int counts as true.
            writeInt(if (isAddingItemToCart) 1 else 0)
            // The enum travels by its constant name and is rebuilt with valueOf, which throws if
            // the name is null or matches no MainTab constant.
            writeString(directionNavigateBack.name)
            writeString(subtype)
        }
    }

    companion object CREATOR : Parcelable.Creator<MenuFragmentParam> {
        override fun createFromParcel(parcel: Parcel): MenuFragmentParam =
            MenuFragmentParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                MainTab.valueOf(parcel.readString()!!),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MenuFragmentParam?> = arrayOfNulls(size)
    }
}
