/*
 * Shows a bottom sheet of toppings and reports the user's pick twice: through onSelect as soon as
 * a topping is tapped, and through onConfirm when save is pressed. Params are read from arguments
 * in onCreate and supply the title, the items mapped by the view model, and the id to preselect. A
 * tap only records viewModel.selectedTopping. The save button copies that value into
 * selectedToppingLiveData, whose observer confirms and dismisses. The toppingsLiveData observer
 * submits the mapped list to the adapter.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBottomSheetDialogFragment
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.feature.dialog.SelectToppingDialogParams
import com.talnenor.universal.databinding.DialogSelectToppingBinding
import app.ui.model.SelectableList
import app.ui.model.ToppingUi
import app.pizza.options.ToppingAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.fragmentViewBinding
import topping.SelectToppingViewModel

class SelectToppingFragment : BaseBottomSheetDialogFragment(R.layout.dialog_select_topping) {


    var params: SelectToppingDialogParams? = null
    val binding by fragmentViewBinding(DialogSelectToppingBinding::bind)

    val viewModel: SelectToppingViewModel by viewModel()

    var onConfirm: ((ToppingUi) -> Unit)? = null
    var onSelect: ((ToppingUi) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under the key "fragment:params". With no arguments it stays null, so the title is
        // cleared and the mapper gets null items.
        params = arguments?.getParcelable("fragment:params")
    }

    val adapter = ToppingAdapter { topping ->
        viewModel.selectedTopping = topping
        onSelect?.invoke(topping)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = params?.title

        binding.rvToppings.adapter = adapter
        binding.btnSave.setOnClickListener {
            // Nothing is confirmed until a topping has been tapped at least once.
            viewModel.selectedTopping?.let { viewModel.selectedToppingLiveData.value = it }
        }


        // The observer calls onConfirm and then dismisses the sheet, so save closes it only when a
        // topping has been set.
        viewModel.selectedToppingLiveData.observe(viewLifecycleOwner, ToppingConfirmHandler(this))

        viewModel.toppingsLiveData.observe(viewLifecycleOwner, ToppingListHandler(this))

        viewModel.toppingsLiveData.value = viewModel.selectToppingMapper.map(params?.items)




    }

    companion object SelectToppingFactory {

        fun newInstance(
            title: String?,
            items: SelectableList<OptionOffer>?,
            toppingSelected: String?,
            type: String?
        ): SelectToppingFragment {

            val args = SelectToppingDialogParams(
                title,
                items,
                toppingSelected,
                type,
            )

            return SelectToppingFragment().apply {
                // Stored as a bundle that onCreate reads back into params.
                arguments = FragmentParams.toBundle(args)
            }
        }
    }





}
