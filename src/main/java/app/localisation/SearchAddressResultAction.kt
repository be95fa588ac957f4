/*
 * Callback for an address detail lookup: success passes the detail to onAddressSelected, and
 * failure calls emitResetEvent instead.
 */
package app.localisation

import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

class SearchAddressResultAction(
    val viewModel: LocalisationViewModel
) : ((Result<SearchAddressDetail>) -> Unit) {
    override fun invoke(result: Result<SearchAddressDetail>) {
        if (result.isSuccess) {
            viewModel.onAddressSelected(result.getOrNull()!!)
        } else {
            viewModel.emitResetEvent()
        }
    }
}
