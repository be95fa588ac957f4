package app.sizecrust

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.bottomsheet.BaseBottomSheetDialogFragment
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams.ParamsBundler
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg
import com.talnenor.universal.presentation.model.SizeCrustUi
import org.koin.android.ext.android.inject
import pricing.PriceFormatter

/**
 * The sheet that picks a size and crust of a menu item: one choice per option of its
 * OnChangeSizeCrustArg (the arguments), the selected one checked; picking one hands it to the
 * listener and closes the sheet.
 */
class SizeCrustDialog : BaseBottomSheetDialogFragment(R.layout.dialog_size_crust) {

    var listener: ((SizeCrustUi) -> Unit)? = null

    private val priceFormatter: PriceFormatter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments?.getParcelable<OnChangeSizeCrustArg>(ParamsBundler.EXTRA_PARAMS_KEY) ?: return
        val group = view.findViewById<RadioGroup>(R.id.rgSizeCrusts)!!
        arg.sizeCrusts.forEachIndexed { index, sizeCrust ->
            val choice = RadioButton(view.context).apply {
                id = View.generateViewId()
                text = getString(R.string.menu_size_crust_choice, sizeCrust.title, priceFormatter.formatPriceOrBlank(sizeCrust.displayPrice))
                isChecked = index == arg.selectedPosition
                setOnClickListener {
                    listener?.invoke(sizeCrust)
                    dismissAllowingStateLoss()
                }
            }
            group.addView(choice)
        }
    }
}
