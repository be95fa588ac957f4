/*
 * Lambda returning the log message for requests refused while the account is disabled.
 */
package app.utils

private val LogCanProcessAccountDisabled =
    { "Core_Utils canProcessRequestInCurrentState() : Account Disabled, cannot process request." }
