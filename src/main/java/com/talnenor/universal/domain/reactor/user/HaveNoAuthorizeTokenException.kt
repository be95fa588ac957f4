/*
 * Declares a field-less user failure, catchable through the `UserFailure` base.
 */
package com.talnenor.universal.domain.reactor.user

class HaveNoAuthorizeTokenException : UserFailure()
