/*
 * Enables the form's action view only while the sheet's zipcode field reports itself valid. The
 * state updates only when this is invoked again.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.databinding.ZipcodeSearchFormBinding as TextFieldFormBinding

internal class SearchButtonEnabler(private val binding: TextFieldFormBinding, private val sheet: LocalisationAddressSheet) : Function0<Unit> {
    override fun invoke() {
        binding.actionView.isEnabled = sheet.searchBinding.vSearchZipcode.isValid()
    }
}
