/*
 * Payment option for display, with availability, login and default flags, and a method from the
 * nested enum.
 */
package app.ui.model

data class PaymentUi(
    val id: String,
    val name: String,
    val description: String,
    val img: String,
    val method: PaymentMethod,
    val isAvailable: Boolean,
    val isLoginRequired: Boolean,
    val isDefault: Boolean,
    val defaultSelectedIcon: String?,
    val descImg: String?,
    val payment: String?
) {
    /**
     * Each constant carries a type string, and the empty companion allows extension functions on
     * PaymentMethod.Companion.
     */
    enum class PaymentMethod(val type: String) {
        NONE(""),
        CARD("card"),
        CASH("cash");
        companion object
    }
}
