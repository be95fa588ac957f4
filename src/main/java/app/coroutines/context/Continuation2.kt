/*
 * A callback that is resumed with a result and carries the context it runs in.
 */
package app.coroutines.context

public interface Continuation2<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Any)
}
