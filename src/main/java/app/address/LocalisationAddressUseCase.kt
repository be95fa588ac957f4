/*
 * Use-case contract returning localisation addresses for a search text and an autocomplete flag.
 */
package app.address

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.LocalisationAddress

interface LocalisationAddressUseCase :
    UseCase<List<LocalisationAddress>, LocalisationAddressUseCase.Params> {

    class Params(
        val isAutoComplete: Boolean,
        val text: String
    )
}
