/*
 * Bottom sheet that tells the user collection is not available. It logs an analytics event
 * whenever its view is created and closes the dialog when the close button is tapped.
 */
package app.collection.map

import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.localisation.LocalisationAnalytics
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogCollectionNotAvailableBottomSheetBinding
import org.koin.android.ext.android.inject

class CollectionNotAvailableBottomSheet : BaseBottomSheetDialogFragment(R.layout.dialog_collection_not_available_bottom_sheet) {
    private val viewBinding: DialogCollectionNotAvailableBottomSheetBinding by fragmentViewBinding(DialogCollectionNotAvailableBottomSheetBinding::bind)
    private val tracker: LocalisationAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view logs the event again.
        tracker.trackEvent("home.localise.deadend.hutclosed", "collection")

        viewBinding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
