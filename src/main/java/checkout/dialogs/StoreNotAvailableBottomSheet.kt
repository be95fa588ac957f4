/*
 * Shows a bottom sheet telling the user that the store is closed for the chosen disposition. On
 * view creation it logs a dead-end event. It then observes the view model's store-unavailable
 * LiveData and pushes in a newly mapped value, built from the disposition manager's current
 * disposition. Each value the observer receives fills the title and description and logs a second
 * dead-end event, with collection and delivery status both set to UNAVAILABLE_NOW.
 */
package checkout.dialogs

import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.helpers.emptyIfNull
import app.localisation.LocalisationAnalytics
import app.support.fragmentViewBinding
import checkout3.DispositionViewModel
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogStoreNotAvailableBottomSheetBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StoreNotAvailableBottomSheet : BaseBottomSheetDialogFragment(R.layout.dialog_store_not_available_bottom_sheet) {

    private val binding by fragmentViewBinding(DialogStoreNotAvailableBottomSheetBinding::bind)
    private val analyticsTracker by inject<LocalisationAnalytics>()
    private val viewModel by viewModel<DispositionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackEvent("home.localise.deadend.hutclosed", "delivery")
        binding.btnClose.setOnClickListener { dismiss() }

        viewModel.storeNotAvailableEvents.observe(
            viewLifecycleOwner,
            {
                binding.tvTitle.text = it.title
                binding.tvDescription.text = it.description
                analyticsTracker.trackDeadEnd(
                    screenTitle = it.trackingTitle.emptyIfNull(),
                    collectionStatus = "UNAVAILABLE_NOW",
                    deliveryStatus = "UNAVAILABLE_NOW"
                )
            }
        )
        // The observer is attached first and the value is assigned after it. Assigning through the
        // value property uses LiveData's setValue, which must run on the main thread, and the
        // value reaches the observer once the view lifecycle is active.
        viewModel.storeNotAvailableEvents.value =
                viewModel.storeNotAvailableUiMapper.mapStoreNotAvailable(viewModel.dispositionManager.get())
    }

    companion object {
        private const val NONE = 0
    }
}
