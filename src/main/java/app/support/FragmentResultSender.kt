package app.support

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Sends a screen's result to the screen that listens for results of its class (extension.listenFragmentResult). */
object FragmentResultSender {
    fun send(fragment: Fragment, param: Parcelable) =
        fragment.setFragmentResult(fragment.javaClass.name, bundleOf("fragment:params" to param))
}
