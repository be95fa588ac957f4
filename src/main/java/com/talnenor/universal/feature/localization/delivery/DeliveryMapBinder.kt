/*
 * Builds the fragment's view binding from an inflated root by looking up each required child in a
 * fixed order, and returns a FragmentDeliveryMapBinding only when every lookup succeeds. Two
 * trackers are updated just before each lookup: missingId for children of the root and
 * searchMissingId for children of the search sheet. Whichever lookup first returns null therefore
 * leaves its ID in place for the exception message. The search sheet's children are wrapped into
 * an AddressSheetBinding before the map include and the bottom sheet layout are looked up.
 */
package com.talnenor.universal.feature.localization.delivery

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.universal.R
import com.talnenor.universal.databinding.BottomSheetSearchAddressBinding as AddressSheetBinding
import com.talnenor.universal.databinding.BottomSheetContentBinding
import com.talnenor.universal.databinding.DeliveryMapIncludeBinding
import com.talnenor.universal.databinding.FragmentDeliveryMapBinding
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout
import com.talnenor.universal.widget.textfield.CustomSearchTextField
import androidx.viewbinding.ViewBindings

object DeliveryMapBinder : (View) -> FragmentDeliveryMapBinding {
    override fun invoke(view: View): FragmentDeliveryMapBinding {
        // If the pin sheet is absent, control skips the whole run block and this value names it in
        // the exception at the end.
        var missingId = R.id.bottomSheetPin
        val bottomSheetPin = ViewBindings.findChildViewById<View>(view, R.id.bottomSheetPin)
        // The run block lets return@run leave the nested checks early. Control then reaches the
        // root-level exception instead of the search-sheet one.
        run {
            if (bottomSheetPin != null) {
                val bottomSheetPinBinding = BottomSheetContentBinding.bind(bottomSheetPin)
                missingId = R.id.bottomSheetSearch
                val bottomSheetSearch = ViewBindings.findChildViewById<View>(view, R.id.bottomSheetSearch)
                if (bottomSheetSearch != null) {
                    // Children of the search sheet are tracked apart from missingId because their
                    // failure is reported by the inner exception, using the search sheet's
                    // resources.
                    var searchMissingId = R.id.divider
                    // The divider and the delivery title must be present, but neither is passed to
                    // the sheet binding.
                    if (ViewBindings.findChildViewById<View>(bottomSheetSearch, R.id.divider) != null) {
                        searchMissingId = R.id.ivClose
                        val ivClose = ViewBindings.findChildViewById<CustomImageView>(bottomSheetSearch, R.id.ivClose)
                        if (ivClose != null) {
                            searchMissingId = R.id.rcAddressResult
                            val rcAddressResult = ViewBindings.findChildViewById<RecyclerView>(bottomSheetSearch, R.id.rcAddressResult)
                            if (rcAddressResult != null) {
                                searchMissingId = R.id.searchAddress
                                val searchAddress = ViewBindings.findChildViewById<CustomSearchTextField>(bottomSheetSearch, R.id.searchAddress)
                                if (searchAddress != null) {
                                    searchMissingId = R.id.tvDeliveryTitle
                                    if (ViewBindings.findChildViewById<CustomTextView>(bottomSheetSearch, R.id.tvDeliveryTitle) != null) {
                                        searchMissingId = R.id.tvEmpty
                                        val tvEmpty = ViewBindings.findChildViewById<CustomTextView>(bottomSheetSearch, R.id.tvEmpty)
                                        if (tvEmpty != null) {
                                            searchMissingId = R.id.tvMyLocation
                                            val tvMyLocation = ViewBindings.findChildViewById<CustomTextView>(bottomSheetSearch, R.id.tvMyLocation)
                                            if (tvMyLocation != null) {
                                                searchMissingId = R.id.tvSavedAddress
                                                val tvSavedAddress = ViewBindings.findChildViewById<CustomTextView>(bottomSheetSearch, R.id.tvSavedAddress)
                                                if (tvSavedAddress != null) {
                                                    // If the search sheet root is not a
                                                    // ConstraintLayout, this cast throws
                                                    // ClassCastException rather than the missing-view
                                                    // exception.
                                                    val bottomSheetSearchBinding = AddressSheetBinding(
                                                        bottomSheetSearch as ConstraintLayout,
                                                        ivClose,
                                                        rcAddressResult,
                                                        searchAddress,
                                                        tvEmpty,
                                                        tvMyLocation,
                                                        tvSavedAddress
                                                    )
                                                    // From here on, every search-sheet check has passed,
                                                    // so a missing view is reported through missingId by
                                                    // the outer exception.
                                                    missingId = R.id.includeDeliveryMap
                                                    val includeDeliveryMap = ViewBindings.findChildViewById<View>(view, R.id.includeDeliveryMap)
                                                    if (includeDeliveryMap != null) {
                                                        val includeDeliveryMapBinding = DeliveryMapIncludeBinding.bind(includeDeliveryMap)
                                                        missingId = R.id.viewBottomSheet
                                                        val viewBottomSheet = ViewBindings.findChildViewById<BottomSheetLayout>(view, R.id.viewBottomSheet)
                                                        if (viewBottomSheet != null) {
                                                            // The root itself must be a FrameLayout; otherwise
                                                            // this cast throws ClassCastException.
                                                            return FragmentDeliveryMapBinding(
                                                                view as FrameLayout,
                                                                bottomSheetPinBinding,
                                                                bottomSheetSearchBinding,
                                                                includeDeliveryMapBinding,
                                                                viewBottomSheet
                                                            )
                                                        }
                                                    }
                                                    // Reached only when the map include or the bottom
                                                    // sheet layout is missing. Jumping out of run skips
                                                    // the search-sheet exception, so a missing
                                                    // viewBottomSheet is reported as viewBottomSheet and
                                                    // not as tvSavedAddress.
                                                    return@run
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any search-sheet child lookup fails, with searchMissingId still
                    // holding the first failing child. For example, it holds rcAddressResult when
                    // ivClose was found but the list was not.
                    val resourceName = bottomSheetSearch.resources.getResourceName(searchMissingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
        }
        // Reached when the pin sheet, the search sheet, the map include or the bottom sheet layout
        // is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
