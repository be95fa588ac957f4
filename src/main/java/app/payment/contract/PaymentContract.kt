package app.payment.contract

/** The payment screens' contract; its callers name no members. */
interface PaymentContract
