/*
 * Builds an AlertDialog from the arguments Bundle that newInstance fills, while the click
 * callbacks go into instance fields. onCreateDialog reads only the Bundle, so buttons, icon and
 * cancelability come from what was put there. A close button and a cancel (back press or outside
 * tap) both route to onCloseClick, and any way the dialog ends reaches onDismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talnenor.universal.R

/**
 * The app's info dialog: an optional icon, a title, a message and up to two buttons, plus a close
 * button when asked. Each button runs its callback, then closes the dialog. The callbacks are kept
 * on the instance, so a dialog recreated by the system shows its texts without them.
 */
class InfoDialog : DialogFragment() {

    private var onPositiveClick: (() -> Unit)? = null
    private var onNegativeClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Set only by the DialogFactory-style newInstance, after the main one returns; also run from
     * onCancel, so cancelling counts as closing.
     */
    private var onCloseClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getCharSequence(ARG_MSG))
        // The icon is put only for a non-null iconRes, and getInt would give 0 for a missing key,
        // so presence is checked first.
        if (args.containsKey(ARG_ICON)) builder.setIcon(args.getInt(ARG_ICON))
        // A null positiveText is stored as null and read back as null, so no button is added for
        // it; the same holds for the negative button.
        args.getString(ARG_POSITIVE)?.let { text ->
            builder.setPositiveButton(text) { _, _ -> onPositiveClick?.invoke() }
        }
        args.getString(ARG_NEGATIVE)?.let { text ->
            builder.setNegativeButton(text) { _, _ -> onNegativeClick?.invoke() }
        }
        // The neutral button and a cancel share onCloseClick, so both ways of closing run the same
        // code.
        if (args.getBoolean(ARG_CLOSE)) builder.setNeutralButton(R.string.close) { _, _ -> onCloseClick?.invoke() }
        // Defaults to true when the key is missing; when false, back and outside taps do not close
        // the dialog, so onCancel is not reached.
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCloseClick?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        private const val ARG_ICON = "icon"
        private const val ARG_TITLE = "title"
        private const val ARG_MSG = "msg"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_CLOSE = "close"
        private const val ARG_CANCELABLE = "cancelable"

        /**
         * For example, newInstance(title = "T", msg = "M", positiveText = "OK") gives one button,
         * no icon, no close button, and a dialog that can be cancelled.
         */
        fun newInstance(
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
        ) = InfoDialog().apply {
            arguments = Bundle().apply {
                iconRes?.let { putInt(ARG_ICON, it) }
                putString(ARG_TITLE, title)
                putCharSequence(ARG_MSG, msg)
                putString(ARG_POSITIVE, positiveText)
                putString(ARG_NEGATIVE, negativeText)
                putBoolean(ARG_CLOSE, showCloseButton)
                putBoolean(ARG_CANCELABLE, cancelable)
            }
            // onCloseClick is not set here; only the second newInstance assigns it, once this
            // instance is built.
            this.onPositiveClick = onPositiveClick
            this.onNegativeClick = onNegativeClick
            this.onDismiss = onDismiss
        }

        /**
         * The same dialog under the names the DialogFactory callers use: primary text is the
         * title, secondary text the message.
         */
        fun newInstance(
            primaryText: String,
            secondaryText: CharSequence,
            primaryPositiveText: String? = null,
            primaryNegativeText: String? = null,
            onPrimaryActionClick: (() -> Unit)? = null,
            onSecondActionClick: (() -> Unit)? = null,
            onCloseClick: (() -> Unit)? = null
        ) = newInstance(
            title = primaryText,
            msg = secondaryText,
            positiveText = primaryPositiveText,
            negativeText = primaryNegativeText,
            onPositiveClick = onPrimaryActionClick,
            onNegativeClick = onSecondActionClick,
            showCloseButton = onCloseClick != null
        ).apply { this.onCloseClick = onCloseClick }
    }
}
