/*
 * Holds the zipcode screen's bottom sheet and search form views together with callback lambdas
 * that callers assign. Every default callback does nothing, and fetchSuggestions returns an
 * EmptyRuleSet until it is replaced. A tap on an address row goes through the adapter to
 * onItemSelected.
 */
package delivery.searchzipcode.ui

import app.adapter.ViewHolderListAdapter
import com.talnenor.universal.databinding.FragmentDeliverySearchZipcodeBinding as BottomSheetSummaryBinding
import com.talnenor.universal.databinding.ZipcodeSearchFormBinding as TextFieldFormBinding
import app.delivery.location.LocalisationMapAddressHolderFactory
import app.support.setVisible
import app.ui.model.AddressDetails
import app.validation.EmptyRuleSet
import app.validation.RuleSet
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout

internal class LocalisationAddressSheet(val binding: BottomSheetSummaryBinding) {
    val bottomSheet: BottomSheetLayout = binding.viewBottomSheet
    val searchBinding: TextFieldFormBinding = binding.bottomSheetSearch

    var onOpen: () -> Unit = { }
    var onQueryChanged: (String) -> Unit = { }
    /**
     * SearchZipcodeQueryMapper delegates to this lambda, so replacing it changes what the mapper
     * returns.
     */
    var fetchSuggestions: (String) -> RuleSet<String> = { EmptyRuleSet() }
    var onClose: () -> Unit = { }
    var onReset: () -> Unit = { }
    var onItemSelected: (AddressDetails) -> Unit = { }

    /**
     * Starts true. CardBackgroundUpdater clears it on the first state 0, so the sheet
     * auto-collapses only once.
     */
    var firstShow = true

    val addressAdapter = ViewHolderListAdapter(LocalisationMapAddressHolderFactory {
        // Rows whose item is not an AddressDetails are ignored. onItemSelected is read at click
        // time, so assigning it later still takes effect.
        if (it is AddressDetails) onItemSelected.invoke(it)
    }::create)

    fun showSavedAddresses() {
        with(searchBinding) {
            tvSavedAddress.setVisible()
            rcSavedAddressResult.setVisible()
        }
    }

    fun collapseSheet() {
        bottomSheet.collapse()
    }
}
