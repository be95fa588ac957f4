/*
 * Keeps the chosen gender, null until set, and a one-shot event for publishing a gender choice.
 */
package signup

import com.talnenor.universal.presentation.model.GenderUi

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent

class GenderViewModel : BaseViewModel() {
    var gender: GenderUi? = null
    val genderEvent = SingleLiveEvent<GenderUi>()
}
