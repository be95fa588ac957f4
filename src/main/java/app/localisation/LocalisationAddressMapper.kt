/*
 * Contract that maps a list of domain addresses to Matchable UI list items.
 */
package app.localisation

import app.ui.model.Matchable
import com.talnenor.universal.domain.model.localisation.LocalisationAddress

interface LocalisationAddressMapper {
    fun toLocalisationUi(localisationAddress: List<LocalisationAddress>): List<Matchable>
}
