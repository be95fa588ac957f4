/*
 * A validation check on a value of type V, paired with the message to report when the check fails.
 */
package app.validation

interface Rule<V> {
    fun test(value: V): Boolean

    fun getMessage(): Message?
}
