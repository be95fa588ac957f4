package app.support

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass

private const val KEY_RESULT = "fragment:result"

private fun resultKey(@IdRes destinationId: Int) = "result:$destinationId"

/**
 * Listens for the result that the screen of the nav destination [destinationId] hands back with
 * [setResult]; the callback runs once this fragment is started again.
 */
fun <T : Parcelable> Fragment.listenForResult(@IdRes destinationId: Int, callback: (T) -> Unit) =
    setFragmentResultListener(resultKey(destinationId)) { _, bundle: Bundle ->
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (bundle.getParcelable<Parcelable>(KEY_RESULT) as? T)?.let(callback)
    }

/** Hands [result] to the screen listening for the nav destination [destinationId] (listenForResult). */
fun Fragment.setResult(@IdRes destinationId: Int, result: Parcelable) =
    setFragmentResult(resultKey(destinationId), bundleOf(KEY_RESULT to result))

/**
 * Pops the back stack down to the latest screen of the class [target], which stays; false when no
 * such screen is on the back stack.
 */
fun Fragment.popTo(target: KClass<out Fragment>): Boolean {
    val navController = findNavController()
    val entry = navController.currentBackStack.value.lastOrNull {
        (it.destination as? FragmentNavigator.Destination)?.className == target.java.name
    } ?: return false
    return navController.popBackStack(entry.destination.id, false)
}
