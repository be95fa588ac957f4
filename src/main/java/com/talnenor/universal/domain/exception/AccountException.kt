/*
 * Groups the account-related API failures as singleton subtypes of Failure.ApiError, leaving its
 * code and message null.
 */
package com.talnenor.universal.domain.exception

sealed class AccountException : Failure.ApiError() {
    object NoAccountFound : AccountException()
    object AccountAlreadyExist : AccountException()
    object SystemError : AccountException()
    object TokenInvalid : AccountException()
}
