package app.event

/**
 * An OTP submitted, with whether it verified (event_name "Otp_Submitted").
 */
data class OtpSubmittedEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
