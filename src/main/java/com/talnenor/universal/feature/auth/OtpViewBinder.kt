/*
 * Binds the OTP layout without generated code: it looks up each required child by id in a fixed
 * order and nests the checks, so the first missing view stops the chain. Every lookup first stores
 * its id in id, so when a view is missing, id still holds that view's id. The fall-through path
 * turns that id into its resource name and throws. For example, if the toolbar is absent, id holds
 * R.id.toolbar and the message names the toolbar entry. Being a function object, it can be passed
 * straight to fragmentViewBinding.
 */
package com.talnenor.universal.feature.auth

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentAuthenticationOtpBinding
import com.talnenor.universal.widget.CustomOtpView
import com.talnenor.universal.widget.CustomTextView
import com.talnenor.universal.widget.toolbar.AppToolbar

object OtpViewBinder : (View) -> FragmentAuthenticationOtpBinding {

    override fun invoke(view: View): FragmentAuthenticationOtpBinding {
        // Always holds the id of the most recent lookup, which is the one that failed when control
        // reaches the throw.
        var id: Int
        id = R.id.otp_view
        val otpView = ViewBindings.findChildViewById<CustomOtpView>(view, id)
        if (otpView != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<AppToolbar>(view, id)
            if (toolbar != null) {
                id = R.id.tv_enter_otp_instruction
                val tvEnterOtpInstruction = ViewBindings.findChildViewById<CustomTextView>(view, id)
                if (tvEnterOtpInstruction != null) {
                    id = R.id.tv_enter_your_otp
                    val tvEnterYourOtp = ViewBindings.findChildViewById<CustomTextView>(view, id)
                    if (tvEnterYourOtp != null) {
                        id = R.id.tv_error_otp
                        val tvErrorOtp = ViewBindings.findChildViewById<CustomTextView>(view, id)
                        if (tvErrorOtp != null) {
                            id = R.id.tv_please_enter_code
                            val tvPleaseEnterCode = ViewBindings.findChildViewById<CustomTextView>(view, id)
                            if (tvPleaseEnterCode != null) {
                                id = R.id.tv_resend
                                val tvResend = ViewBindings.findChildViewById<CustomTextView>(view, id)
                                if (tvResend != null) {
                                    id = R.id.tv_time_resend
                                    val tvTimeResend = ViewBindings.findChildViewById<CustomTextView>(view, id)
                                    if (tvTimeResend != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        return FragmentAuthenticationOtpBinding(
                                            view as ConstraintLayout,
                                            otpView,
                                            toolbar,
                                            tvEnterOtpInstruction,
                                            tvErrorOtp,
                                            tvResend,
                                            tvTimeResend,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup above returned null.
        val res = view.resources
        val name = res.getResourceName(id)
        // The message carries the resource name, e.g. "com.talnenor.universal:id/tv_resend", not the
        // numeric ID.
        throw NullPointerException("Missing required view with ID: $name")
    }
}
