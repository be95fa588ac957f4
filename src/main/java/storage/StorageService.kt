package storage

import app.auth2.AuthErrorConsumer
import app.auth2.AuthSuccessConsumer
import app.data.source.StringFlowSource
import app.otp.OtpResponseDto
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Sends the one-time code of a custom-auth (OTP) sign-in to Amplify as the challenge answer; emits
 * whether sign-in completed, or fails (an expired code as OtpExpiredException).
 */
class StorageService : StringFlowSource {
    override fun fetch(value: String): Flow<OtpResponseDto> {
        return callbackFlow {
            Amplify.Auth.confirmSignIn(
                value,
                AuthSuccessConsumer(this, 1),
                AuthErrorConsumer(this, 1)
            )
            awaitClose()
        }
    }
}
