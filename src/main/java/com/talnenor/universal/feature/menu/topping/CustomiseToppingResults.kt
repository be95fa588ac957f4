package com.talnenor.universal.feature.menu.topping

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.talnenor.universal.R
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import kotlinx.parcelize.Parcelize
import topping.CustomiseToppingViewModel

/*
 * What the topping screen hands back when its toppings are saved: the saved toppings (which the
 * view model also publishes to the pizza screen) under TO_EDIT_CART_REQUEST_KEY, for a screen that
 * edits a cart item or a deal's group.
 */

const val TO_EDIT_CART_REQUEST_KEY = "customise_topping:result"

@Parcelize
data class CustomiseToppingResultParam(val groupIndex: Int?, val customiseToppingParam: CustomiseToppingParam?) : Parcelable {
    companion object {
        const val BUNDLE_KEY = "customise_topping:param"
    }
}

/** Saves the toppings chosen; gives them, or null when nothing was chosen. */
internal fun CustomiseToppingViewModel.validateTopping(): CustomiseToppingParam? {
    saveToppings()
    return customiseParam.value
}

/** Sets the result under [key] and leaves the topping screen, unless saving already left it. */
internal fun Fragment.popBackWithResult(key: String, result: Bundle.() -> Unit) {
    setFragmentResult(key, Bundle().apply(result))
    findNavController().popBackStack(R.id.customiseToppingFragment, true)
}
