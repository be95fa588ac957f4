/*
 * Packs a CategoryUi and a grid span count as fragment arguments. The nested parcelable is written
 * first and the int second, and createFromParcel reads them back in that order.
 */
package com.talnenor.universal.feature.menu

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.CategoryUi

data class MenuPageFragmentParam(val categoryUi: CategoryUi, val spanCount: Int) : FragmentParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(categoryUi, flags)
        out.writeInt(spanCount)
    }

    companion object CREATOR : Parcelable.Creator<MenuPageFragmentParam> {
        /**
         * This class's class loader is passed so the nested CategoryUi class can be resolved, and
         * a null result makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): MenuPageFragmentParam =
            MenuPageFragmentParam(
                parcel.readParcelable<CategoryUi>(MenuPageFragmentParam::class.java.classLoader)!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<MenuPageFragmentParam?> = arrayOfNulls(size)
    }
}
