/*
 * Shows a centred cancel-payment confirmation dialog with three exits, each of which dismisses it:
 * a close icon, a positive button and a negative button. Callers set the nullable callbacks before
 * it is shown. The positive and negative buttons run their callback first and then dismiss, while
 * the close icon dismisses without any callback.
 */
package com.talnenor.universal.payment.webpay

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import ui.base.BaseDialogFragment
import com.talnenor.universal.R

internal class CancelPaymentDialog : BaseDialogFragment(R.layout.dialog_cancel_payment) {

    var onConfirm: (() -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val displayMetrics = Resources.getSystem().displayMetrics
            // The width comes from the system display metrics, not the activity's, so on a
            // 1080-pixel-wide screen the window becomes 972 pixels wide and as tall as its
            // content.
            val width = (displayMetrics.widthPixels * 0.9f).toInt()
            // A transparent window background means only the inflated layout's own drawing shows
            // around the content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.apply {
            // Closing through the icon runs no callback, so the owner sees only that the dialog
            // went away.
            findViewById<View>(R.id.iv_close)?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            findViewById<View>(R.id.btn_positive)?.setOnClickListener {
                // The callback runs before the dismiss, and dismissAllowingStateLoss still
                // dismisses if the host's state has already been saved, without throwing.
                onConfirm?.invoke()
                dismissAllowingStateLoss()
            }

            findViewById<View>(R.id.btn_negative)?.setOnClickListener {
                onCancel?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object
}
