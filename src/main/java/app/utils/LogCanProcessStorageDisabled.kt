/*
 * Lambda returning the log message used when storage or API calls are disabled.
 */
package app.utils

private val LogCanProcessStorageDisabled =
    { "Core_Utils canProcessRequestInCurrentState() : Storage and/or API call are disabled, cannot process request" }
