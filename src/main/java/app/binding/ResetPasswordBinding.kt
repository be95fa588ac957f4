package app.binding

/** The reset-password screen's binding under the name its handlers use. */
typealias ResetPasswordBinding = com.talnenor.universal.databinding.FragmentResetPasswordBinding
