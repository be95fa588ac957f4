/*
 * Maps an optional store state into the ASAP option's UI model.
 */
package timepicker

import app.ui.model.AsapUi
import com.talnenor.universal.domain.model.localisation.StoreState

interface AsapUiMapper {

    fun map(storeState: StoreState?): AsapUi
}
