package app.support

import androidx.fragment.app.Fragment
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import extensions.navigateWith

/** Navigation of the deal screens. */
object DealNavigation {
    /** Hands the option's chosen product to the deal builder, which listens for that param. */
    fun navigateToCustomise(fragment: Fragment, param: CustomiseDealOptionParam) = fragment.navigateWith(param)
}
