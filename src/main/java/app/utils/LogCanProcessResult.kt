/*
 * Function object that writes a log message saying whether the current state allows the request.
 */
package app.utils

private class LogCanProcessResult(val canProcess: Boolean) :
    () -> String? {
    override fun invoke() =
        "Core_Utils canProcessRequestInCurrentState() : can process request? $canProcess"
}
