@file:JvmName("AuthResults")

package app.auth2

/**
 * A failed kotlin.Result, boxed, for the Java consumers that send one into a Flow<Result<...>>;
 * Java cannot reach Result's boxing itself.
 */
fun failedResult(error: Throwable): Any = Result.failure<Nothing>(error)
