/*
 * Supplies the views of the delivery map screen to the shared SearchBottomSheet logic. It points
 * each abstract view at a child of the screen's binding. It also extends listener setup and
 * loading handling with the address sheet's extra search button.
 */
package app.delivery.location

import android.view.View
import com.talnenor.universal.databinding.FragmentDeliveryMapBinding as BottomSheetContainerBinding
import app.localisation3.SearchBottomSheet
import app.support.setInvisible
import app.support.setVisible
import com.fullstory.FS

class DeliverySheetViews(val binding: BottomSheetContainerBinding) : SearchBottomSheet() {
    /**
     * closeButton is read once, when the object is built. The other views are getters that read
     * the binding on each access.
     */
    override val closeButton = binding.contentBinding.ivClose
    override val bottomSheet get() = binding.bottomSheet
    override val backButton get() = binding.contentBinding.tvMyLocation
    override val confirmButton get() = binding.addressSheet.btnStartMyOrder
    override val searchField get() = binding.contentBinding.searchAddress
    override val recyclerView get() = binding.contentBinding.rcAddressResult
    override val shimmerLayout get() = binding.addressSheet.shimmerBottomSheetPin
    override val resultsView get() = binding.contentBinding.tvEmpty
    override val headerView: View get() = binding.contentBinding.tvMyLocation
    override val footerView: View get() = binding.contentBinding.tvSavedAddress

    /**
     * The base listeners are bound first. Then the extra search button collapses the sheet, and
     * FS.mask keeps the search text and result list out of FullStory recordings.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding.addressSheet.btnSearchAddress.setOnClickListener { bottomSheet.collapse() }
        FS.mask(searchField)
        FS.mask(recyclerView)
    }

    /**
     * Only true counts as loading, so both null and false show the search and confirm buttons
     * again.
     */
    override fun setLoading(isLoading: Boolean?) {
        super.setLoading(isLoading)
        if (isLoading == true) binding.addressSheet.btnSearchAddress.setInvisible() else binding.addressSheet.btnSearchAddress.setVisible()
        if (isLoading == true) confirmButton.setInvisible() else confirmButton.setVisible()
    }
}
