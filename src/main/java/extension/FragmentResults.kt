package extension

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.support.showFragmentDialog
import extensions.navigateWith
import extensions.notifyFragment
import kotlin.reflect.KClass

/*
 * The fragment result and view helpers of the screens that hand a result to the screen before
 * them: a result goes under the sender's class name (or the param's class name), with the param
 * under "fragment:params", as extensions.navigateWith and app.support.FragmentResultSender send it.
 */

/** Runs [onResult] with each param that a fragment of class [source] sends back to this one. */
fun <T : Parcelable> Fragment.listenFragmentResult(source: KClass<out Fragment>, onResult: (T) -> Unit) =
    setFragmentResultListener(source.java.name) { _, bundle: Bundle ->
        @Suppress("DEPRECATION")
        bundle.getParcelable<T>("fragment:params")?.let(onResult)
    }

/** Hands [param] to the screen that listens for its class. */
fun Fragment.sendFragmentResult(param: Parcelable) = navigateWith(param)

/** Tells the fragment of class [target] to refresh. */
fun Fragment.notifyFragmentResult(target: KClass<out Fragment>) = notifyFragment(target)

/** Shows the dialog that [dialog] builds under [tag], bound to this fragment's view. */
fun <D : DialogFragment> Fragment.showDialog(tag: String, dialog: () -> D): D? = showFragmentDialog(tag, dialog)

/** Visible when [isVisible], otherwise invisible (keeping its space). */
fun View.setVisibleOrInvisible(isVisible: Boolean) = app.support.setVisibleOrInvisible(this, isVisible)
