package app.support

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * The info dialog under the names the gift card and password screens use: [message], a cancel
 * button whose click runs onClickCancel (or onNegative), a confirm action (onClickConfirm or
 * onPositive) and a dismiss action. isError marks an error's dialog, which the caller gives its
 * warning image; the dialog itself looks the same.
 */
fun Fragment.showInfoDialog(
    @DrawableRes image: Int? = null,
    title: String,
    message: CharSequence,
    cancelText: String? = null,
    isError: Boolean = false,
    onClickCancel: (() -> Unit)? = null,
    onClickConfirm: (() -> Unit)? = null,
    positiveText: String? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) = showInfoDialog(
    iconRes = image,
    title = title,
    msg = message,
    positiveText = positiveText,
    negativeText = cancelText,
    onPositiveClick = onClickConfirm ?: onPositive,
    onNegativeClick = onClickCancel ?: onNegative,
    onDismiss = onDismiss
)
