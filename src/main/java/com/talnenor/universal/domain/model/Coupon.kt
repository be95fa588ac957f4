package com.talnenor.universal.domain.model

/**
 * A coupon as the backend validates it: a discount on the cart, a deal to build, or a type the app
 * does not know. The name is the code the user entered (empty for listed coupons).
 */
sealed class Coupon {
    abstract val popularity: Int

    data class Discount(
        val id: String,
        val name: String,
        override val popularity: Int
    ) : Coupon() {
        /** The code the user entered for this discount. */
        val code: String
            get() = name
    }

    data class Deal(
        val id: String,
        val name: String,
        override val popularity: Int
    ) : Coupon() {
        /** The code the user entered for this deal. */
        val code: String
            get() = name

        /** The catalogue id of the deal to build. */
        val dealId: String
            get() = id
    }

    object Unknown : Coupon() {
        override val popularity: Int = 0
    }
}
