package dialogs

import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.localisation.LocalisationAnalytics
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.databinding.BottomSheetDispositionSelectorBinding
import com.talnenor.universal.domain.model.localisation.Disposition
import org.koin.android.ext.android.inject

class DispositionSelectorSheet : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_disposition_selector) {

    var onCollectionSelected: (() -> Unit)? = null
    var onDeliverySelected: (() -> Unit)? = null

    private val binding by fragmentViewBinding(BottomSheetDispositionSelectorBinding::bind)
    val analytics: LocalisationAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent("home.localise")

        val dispositionView = binding.vDisposition
        // Both options start unselected, so neither collection nor delivery is preselected when
        // the sheet opens.
        dispositionView.disposition = Disposition.BothEmpty
        // The callbacks are read at click time, so the host can assign them after the sheet is
        // created. A null callback does nothing; each choice is also tracked and closes the sheet.
        dispositionView.onClickCollection = CollectionSelectedAction(this)
        dispositionView.onClickDelivery = DeliverySelectedAction(this)
    }
}
