/*
 * Singleton that accepts Unit and ignores it. TimePickerShowHandler assigns it as the onDismissed
 * callback.
 */
package delivery.searchzipcode.ui

internal object NoOpUnitConsumer : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
    }
}
