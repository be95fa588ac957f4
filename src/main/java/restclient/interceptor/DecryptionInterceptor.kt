/*
 * Decrypts the response produced by earlier stages before handing it on through the interceptor
 * chain. It reads the body of a success response or the message of an error response. When that
 * text is a JSON object with a "data" string, it decrypts that string with AES-256-GCM using the
 * request's Base64 key and passes on a copy with the decrypted text in place of the original. Any
 * other body passes on unchanged, and any failure ends the chain with an error response instead of
 * proceeding.
 */
package restclient.interceptor

import android.util.Base64
import app.dispatch.InterceptorRequest
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import crypto.CipherAlgorithm
import network.ApiErrorResponse
import network.ApiSuccessResponse
import org.json.JSONException
import org.json.JSONObject
import result.SdkResult
import security.SecurityModule

internal class DecryptionInterceptor : Interceptor2 {

    override fun intercept2(chain: Chain): SdkResult {
        try {
            (chain as InterceptorChain).log(TAG, "intercept(): Will try to decrypt request ")
            // A missing response cannot be decrypted, so the chain stops here with error code -99
            // rather than calling later interceptors.
            val response = chain.interceptorRequest.response ?: return SdkResult(data = ApiErrorResponse(
                -99, "Response Can't be null for Decryption Interceptor"))
            chain.log(TAG, "intercept(): Response fetched from previous interceptor ")
            val request = chain.interceptorRequest.request
            val body = when (response) {
                is ApiSuccessResponse -> response.body
                is ApiErrorResponse -> response.message
            }
            // Blank bodies and the literal text null, in any letter case, carry nothing to
            // decrypt; for example, a body of NULL proceeds untouched.
            if (body.isBlank() || body.equals("null", ignoreCase = true)) {
                chain.log(TAG, "intercept(): Decrypting not required for this Response")
                return chain.proceed(
                    InterceptorRequest(
                        request, response
                    )
                )
            }
            val responseJson: JSONObject = try {
                JSONObject(body)
            } catch (e: JSONException) {
                // A body that is not valid JSON, such as plain text, is treated as unencrypted and
                // proceeds as is.
                return chain.proceed(
                    InterceptorRequest(
                        request,
                        response
                    )
                )
            }

            val encryptedData = responseJson.optString("data", null)
            if (encryptedData == null) {
                return chain.proceed(
                    InterceptorRequest(
                        request,
                        response
                    )
                )
            }

            // The key must be Base64; a malformed value makes the decode throw, and the catch
            // turns that into error code -100.
            val keyString = request.encryptionInfo.key
            val decryptedData = SecurityModule.decrypt(
                CipherAlgorithm.AES_256_GCM,
                Base64.decode(keyString, Base64.DEFAULT),
                encryptedData
            )
            // The decrypted text replaces the body of the response passed on.
            val decryptedResponse = when (response) {
                is ApiSuccessResponse -> response.copy(body = decryptedData)
                is ApiErrorResponse -> response.copy(message = decryptedData)
            }
            return chain.proceed(
                InterceptorRequest(
                    request,
                    decryptedResponse
                )
            )
        } catch (throwable: Throwable) {
            (chain as InterceptorChain).logError(TAG, "intercept(): ", throwable)
            // Failures map to codes: -2 when the security module is absent, -1 when the
            // cryptography call fails, and -100 with an empty message for anything else.
            return when (throwable) {
                is SecurityModuleMissingException -> SdkResult(data = ApiErrorResponse(
                    -2, "Encryption failed!"))
                is CryptographyFailedException -> SdkResult(data = ApiErrorResponse(-1, "Encryption failed!"))
                else -> {
                    SdkResult(data = ApiErrorResponse(-100, ""))
                }
            }
        }
    }

    companion object {
        private const val TAG = "Core_RestClient_DecryptionInterceptor"
    }
}
