/*
 * Turns a fragment's root view into its FragmentSigninBinding for fragmentViewBinding.
 */
package com.talnenor.universal.feature.signin

import android.view.View
import app.binding.FragmentSigninBinding

object ViewBinder : ((View) -> FragmentSigninBinding) {
    override fun invoke(view: View): FragmentSigninBinding {
        return FragmentSigninBinding.bind(view)
    }
}
