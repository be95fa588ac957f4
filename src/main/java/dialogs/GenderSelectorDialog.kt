/*
 * Shows a bottom sheet listing male, female and "rather not say" options, preselecting the gender
 * from the fragment arguments or falling back to "rather not say". Tapping a row only stores the
 * choice in the injected view model. The select button copies that stored gender into the view
 * model's event, and the observer registered on that event reacts to it.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.helpers.toLazyIterable
import app.signup.callbacks.GenderListAdapter
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogSelectGenderBinding
import com.talnenor.universal.feature.dialog.SelectGenderDialogParams
import com.talnenor.universal.presentation.model.GenderUi
import org.koin.android.ext.android.inject
import signup.GenderViewModel

class GenderSelectorDialog : BaseBottomSheetDialogFragment(R.layout.dialog_select_gender) {

    companion object

    private var params: SelectGenderDialogParams? = null
    private val viewModel: GenderViewModel by inject()
    private val binding by fragmentViewBinding(DialogSelectGenderBinding::bind)
    /**
     * Row clicks only overwrite viewModel.gender; nothing is emitted until the select button is
     * pressed.
     */
    private val adapter = GenderListAdapter { viewModel.gender = it }

    var onGenderSelected: ((GenderUi) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = arguments?.getParcelable<SelectGenderDialogParams>("fragment:params")
        with(binding) {
            rvGender.adapter = adapter
            val notSpecific = GenderUi.NotSpecific(getString(R.string.text_rather_not_say))
            val defaultGender = listOf(
                GenderUi.Male(getString(R.string.text_male)),
                GenderUi.Female(getString(R.string.text_female)),
                notSpecific,
            ).toLazyIterable()
            // Preselect the gender passed in, otherwise "rather not say"
            defaultGender.selected = params?.genderUi ?: notSpecific
            // Seeds the view model so that pressing the button without tapping a row emits the
            // preselected gender.
            viewModel.gender = defaultGender.selected

            adapter.submitPagingItems(defaultGender)
            btnSelectGender.setOnClickListener { viewModel.genderEvent.value = viewModel.gender }

            viewModel.genderEvent.observe(viewLifecycleOwner, GenderSelectedHandler(this@GenderSelectorDialog))
        }
    }
}
