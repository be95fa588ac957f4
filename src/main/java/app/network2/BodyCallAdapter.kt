/*
 * Adapts a Retrofit call into a flow that emits the response body once per collection. Each
 * collection first checks connectivity, then runs the call synchronously inside a cancellable
 * suspension. Every outcome becomes either the body or a Failure: a thrown exception becomes
 * UnknownError, an unsuccessful response goes through ApiErrorParser, and a null body becomes
 * BodyEmpty naming the service method.
 */
package app.network2

import com.talnenor.universal.domain.exception.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.CallAdapter
import retrofit2.Invocation as ServiceMethod
import java.lang.reflect.Type
import retrofit2.Call as ApiCall
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class BodyCallAdapter<T>(
    private val responseType: Type,
    private val networkConnection: NetworkConnection,
    private val apiErrorParser: ApiErrorParser
) : CallAdapter<Any, Flow<Any>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: ApiCall<Any>): Flow<Any> = flow {
        // When offline, collection fails with NetworkError before any request is made.
        if (!networkConnection.isConnected()) {
            throw Failure.NetworkError
        }

        val body = suspendCancellableCoroutine<Any> { continuation ->
            // Cancelling the collector also cancels the HTTP call.
            continuation.invokeOnCancellation { call.cancel() }

            val response = try {
                // execute() blocks the collecting coroutine's thread until a response or an
                // exception arrives, so the continuation is resumed before this block returns.
                call.execute()
            } catch (throwable: Throwable) {
                continuation.resumeWithException(Failure.UnknownError(throwable))
                // Returning here stops the code below from resuming the continuation a second
                // time.
                return@suspendCancellableCoroutine
            }

            if (!response.isSuccessful) {
                continuation.resumeWithException(apiErrorParser.parseErrorResponse(response))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    // The Invocation tag on the request supplies the declaring class and method
                    // named in the BodyEmpty message.
                    val method = call.request().tag(ServiceMethod::class.java)!!.method()
                    continuation.resumeWithException(
                        Failure.BodyEmpty(
                            "Response from " +
                                    method.declaringClass.name +
                                    '.' +
                                    method.name +
                                    " was null but response body type was declared as non-null"
                        )
                    )
                } else {
                    continuation.resume(responseBody)
                }
            }
        }

        // emit suspends, so it cannot run inside the non-suspending setup block. The body is
        // emitted only after the continuation resumes.
        emit(body)
    }
}
