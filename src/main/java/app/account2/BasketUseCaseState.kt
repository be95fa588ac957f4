package app.account2

/**
 * The state of clearing the basket from the account screen: on success the screen tells the other
 * screens the basket is empty and goes home; an error carries the message to show.
 */
sealed class BasketUseCaseState {
    data class Error(val error: BasketError) : BasketUseCaseState()
    object Success : BasketUseCaseState()
    object Loading : BasketUseCaseState()
}

data class BasketError(val errorMessage: String)
