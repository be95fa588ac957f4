package app.support

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * The info dialog under the names the gift card screen uses: a message with a cancel button whose
 * click runs onClickCancel, and a confirm action. isError marks an error's dialog, which the
 * caller gives its warning image; the dialog itself looks the same.
 */
fun Fragment.showInfoDialog(
    @DrawableRes image: Int? = null,
    title: String,
    message: CharSequence,
    cancelText: String? = null,
    isError: Boolean = false,
    onClickCancel: (() -> Unit)? = null,
    onClickConfirm: (() -> Unit)? = null,
) = showInfoDialog(
    iconRes = image,
    title = title,
    msg = message,
    negativeText = cancelText,
    onNegativeClick = onClickCancel,
    onPositiveClick = onClickConfirm,
)
