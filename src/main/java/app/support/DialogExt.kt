/*
 * Shows dialog fragments on a fragment's child fragment manager under a tag, with wrappers that
 * build an InfoDialog for general, error and gift-card removal messages. showFragmentDialog does
 * the work. It hides the keyboard and ties a DialogLifecycleObserver to the view lifecycle, so the
 * dialog is dismissed when that lifecycle is destroyed. It then reuses any fragment already under
 * the tag and shows the dialog only if it is not added yet. The other functions only gather
 * strings and callbacks for it.
 */
package app.support

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.InfoDialog
import com.talnenor.universal.R

fun <D: DialogFragment> Fragment?.showFragmentDialog(tag: String, dialog: () -> D): D?  {
    (this?.activity?.currentFocus)?.let { getView ->
        hideKeyboard(getView)
    }

    val viewLifecycleOwner = this?.viewLifecycleOwner
    val fragmentManager = this?.childFragmentManager

    // Gives null and shows nothing when the fragment, its view lifecycle owner or its child
    // manager is null.
    return if (viewLifecycleOwner == null || fragmentManager == null) null
    else {
        val dialogObserver = DialogLifecycleObserver<D>(viewLifecycleOwner, fragmentManager, tag)
        // Less than 1000 ms after the observer's lastShowTime, the held dialog is returned as is;
        // otherwise the time is recorded and the dialog is looked up or built.
        if (SystemClock.elapsedRealtime() - dialogObserver.lastShowTime < 1_000L) dialogObserver.dialog
        else {
            dialogObserver.lastShowTime = SystemClock.elapsedRealtime()

            (fragmentManager.findFragmentByTag(tag) as? D).apply {
                // A fragment already under the tag takes priority, so the factory runs only when
                // none is found and the observer holds none.
                if (this != null) dialogObserver.dialog = this
                else if (dialogObserver.dialog == null) dialogObserver.dialog = dialog()
            }

            // When dialog is null, null is not equal to false, so show is skipped as well.
            if (dialogObserver.dialog?.isAdded == false) dialogObserver.dialog?.show(fragmentManager, tag)
            dialogObserver.dialog
        }
    }
}

fun Fragment.showErrorDialog(message: String) {
    val title = getString(R.string.oops)
    val buttonText = getString(R.string.text_got_it)

    showInfoDialog(title = title, msg = message, positiveText = buttonText)
}

fun Fragment.showRemoveGiftCardDialog(
    price: String,
    onRemove: () -> Unit
) {
    // FROM_HTML_MODE_COMPACT renders the markup in the formatted string, with the price inserted,
    // as styled text.
    val message = HtmlCompat.fromHtml(
        getString(R.string.text_dialog_remove_gift_card_content, price),
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )
    val title = getString(R.string.text_dialog_remove_gift_card_title)
    val leftBtnText = getString(R.string.text_dialog_btn_remove_gift_card_yes)
    val rightBtnText = getString(R.string.text_dialog_btn_remove_gift_card_no)

    showInfoDialog(
        title = title,
        msg = message,
        positiveText = leftBtnText,
        negativeText = rightBtnText,
        cancelable = true,
        onNegativeClick = onRemove
    )
}

fun Fragment.showInfoDialog(
    @DrawableRes iconRes: Int? = null,
    title: String,
    msg: CharSequence,
    positiveText: String? = null,
    negativeText: String? = null,
    showCloseButton: Boolean = false,
    cancelable: Boolean = true,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Because the tag is fixed, an InfoDialog already under it is reused and the arguments of this
    // call are not applied.
    showFragmentDialog("InfoDialog") {
        InfoDialog.newInstance(
            iconRes,
            title,
            msg,
            positiveText,
            negativeText,
            showCloseButton,
            cancelable,
            onPositiveClick,
            onNegativeClick,
            onDismiss
        )
    }
}

/**
 * The separate JVM name avoids a clash with the extension's static signature for Java callers.
 */
@JvmName("showFragmentDialogOf")
fun <D: DialogFragment> showFragmentDialog(fragment: Fragment?, tag: String, dialog: () -> D): D? =
    fragment.showFragmentDialog(tag, dialog)
