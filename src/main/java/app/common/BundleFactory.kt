package app.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation of a screen's host. */
object BundleFactory {
    fun navigator(fragment: Fragment): NavController = fragment.findNavController()
}
