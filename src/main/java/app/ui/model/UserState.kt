/*
 * Closed set of user states: guest, loading, error, or logged in with two display texts.
 */
package app.ui.model

sealed class UserState {
    object GuestUser : UserState()
    object LoadingUser : UserState()
    data class LoggedInUser(val slicesText: CharSequence, val textRedeemOrSeeReward: CharSequence) : UserState()
    object ErrorUser : UserState()
}
