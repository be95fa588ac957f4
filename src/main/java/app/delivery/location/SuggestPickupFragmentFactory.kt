/*
 * Builds a SuggestPickupDialog when invoked and sets its arguments bundle, which ParamsBundler
 * makes from the given suggestion; DialogFragment is imported under the name Fragment.
 */
package app.delivery.location

import androidx.fragment.app.DialogFragment as Fragment
import com.talnenor.universal.common.FragmentParams.ParamsBundler
import com.talnenor.universal.feature.localization.delivery.SuggestPickupFragmentParam
import com.talnenor.universal.presentation.model.SuggestPickupUi

class SuggestPickupFragmentFactory(private val suggest: SuggestPickupUi) : Function0<Fragment> {

    override fun invoke(): Fragment =
        SuggestPickupDialog().also {
            it.arguments = ParamsBundler.toBundle(SuggestPickupFragmentParam(suggest))
        }
}
