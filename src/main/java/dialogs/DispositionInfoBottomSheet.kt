/*
 * Shows the ordering time and address from a DispositionArg in a bottom sheet, with links to
 * change either one. The change-time link runs onDeliverySelected and the change-address link runs
 * onCollectionSelected, and each then dismisses the sheet. The callbacks are plain fields and are
 * not kept in the bundle. After the system recreates the fragment through the no-argument
 * constructor, they are null and the links only dismiss.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.arguments.toBundle
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.localisation.LocalisationAnalytics
import app.support.fragmentViewBinding
import app.helpers.joinWithSpace
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogDispositonInformationBottomBinding
import com.talnenor.universal.presentation.home.DispositionArg
import org.koin.android.ext.android.inject

class DispositionInfoBottomSheet()
    : BaseBottomSheetDialogFragment(R.layout.dialog_dispositon_information_bottom) {

    constructor(args: DispositionArg) : this() {
        arguments = args.toBundle()
    }

    private val binding by fragmentViewBinding(DialogDispositonInformationBottomBinding::bind)

    // the argument stored under the "DispositionArg" key by the constructor
    private val dispositionArg by lazy(LazyThreadSafetyMode.NONE) {
        // Evaluated on first use in onViewCreated, so a sheet shown without this argument fails
        // there with a RuntimeException.
        arguments?.get("DispositionArg") as? DispositionArg
            ?: throw RuntimeException("Argument null not found")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("home.localise.order")
        binding.apply {
            tvOrderingTime.text = joinWithSpace(getString(R.string.localization_ordering_for), dispositionArg.time)
            tvOrderAddress.text = dispositionArg.address
            // Marks the address view as masked for FullStory capture.
            FS.mask(tvOrderAddress)
            tvChangeTime.setOnClickListener {
                onDeliverySelected?.invoke()
                dismiss()
            }
            tvChangeAddress.setOnClickListener {
                onCollectionSelected?.invoke()
                dismiss()
            }
        }
    }

    var onCollectionSelected: (() -> Unit)? = null
    var onDeliverySelected: (() -> Unit)? = null

    private val analytics: LocalisationAnalytics by inject()
}
