package app.network2

import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the Retrofit interfaces return Flow<T>: each such method gets a BodyCallAdapter that emits
 * the parsed body once. Other return types are left to Retrofit's own adapters.
 */
class FlowCallAdapterFactory(
    private val networkConnection: NetworkConnection,
    private val apiErrorParser: ApiErrorParser
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<T>" }
        val bodyType = getParameterUpperBound(0, returnType)
        return BodyCallAdapter<Any>(bodyType, networkConnection, apiErrorParser)
    }
}
