/*
 * Connects the nearby-outlet sheet layout to the views SearchBottomSheet expects and forwards
 * close and back taps as LocalisationAction values through action. It also hides the outlet list
 * and the confirm button while loading.
 */
package app.collection.map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.localisation3.SearchBottomSheet
import app.support.setInvisible
import app.support.setVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.talnenor.universal.databinding.NearbyOutletSheetBinding
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout
import com.talnenor.universal.widget.textfield.CustomSearchTextField

class NearbyOutletSheetView(private val binding: NearbyOutletSheetBinding) : SearchBottomSheet() {
    var action: (LocalisationAction) -> Unit = {}

    override val bottomSheet: BottomSheetLayout
        get() = binding.viewBottomSheet

    override val recyclerView: RecyclerView
        get() = binding.content.rcAddressResult

    override val searchField: CustomSearchTextField
        get() = binding.content.searchAddress

    override val backButton: View
        get() = binding.content.tvMyLocation

    /**
     * The header and the back button are the same view.
     */
    override val headerView: View
        get() = backButton

    override val footerView: View
        get() = binding.content.tvSavedAddress

    override val resultsView: View
        get() = binding.content.tvEmpty

    override val closeButton: View
        get() = binding.content.ivClose

    override val confirmButton: View
        get() = binding.sheet.btnStartMyOrder

    override val shimmerLayout: ShimmerFrameLayout
        get() = binding.sheet.shimmerBottomSheetPin

    override fun bindListeners() {
        super.bindListeners()
        binding.sheet.btnClose.setOnClickListener { action(LocalisationAction.Dismiss) }
        binding.sheet.btnBack.setOnClickListener { action(LocalisationAction.ReturnBack(true)) }
    }

    /**
     * Only true hides the outlet list and confirm button; false and null both show them.
     */
    override fun setLoading(isLoading: Boolean?) {
        super.setLoading(isLoading)

        if (isLoading == true) {
            setInvisible(binding.sheet.rcNearByOutlet)
        } else {
            setVisible(binding.sheet.rcNearByOutlet)
        }

        if (isLoading == true) {
            setInvisible(confirmButton)
        } else {
            setVisible(confirmButton)
        }
    }
}
