/*
 * Carries the parent view state and the entered text of BaseCustomTextField across recreation,
 * written and read field by field in a fixed order.
 */
package com.talnenor.universal.widget.textfield

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * parentState goes to BaseSavedState and is also kept here, so writeToParcel can write it first.
 */
class BaseCustomTextFieldState(
    val parentState: Parcelable?,
    val text: String?
) : View.BaseSavedState(parentState) {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(parentState, flags)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseCustomTextFieldState> = StateCreator()
    }

    private class StateCreator : Parcelable.Creator<BaseCustomTextFieldState> {
        override fun createFromParcel(source: Parcel): BaseCustomTextFieldState {
            // Must read in the same order as written in writeToParcel
            return BaseCustomTextFieldState(
                parentState = source.readParcelable(BaseCustomTextFieldState::class.java.classLoader),
                text = source.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseCustomTextFieldState?> {
            // The slots start out null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
