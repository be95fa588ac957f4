package app.support

import androidx.fragment.app.Fragment

/**
 * The info dialog as the password screens call it: [message] and the button and dismiss actions
 * under their short names.
 */
fun Fragment.showInfoDialog(
    title: String,
    message: CharSequence,
    positiveText: String? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) = showInfoDialog(
    title = title,
    msg = message,
    positiveText = positiveText,
    onPositiveClick = onPositive,
    onNegativeClick = onNegative,
    onDismiss = onDismiss
)
