/*
 * Callback that SplashCompleteHandler invokes when the splash step completes.
 */
package app.splash

interface SplashCompletionListener {
    fun onComplete()
}
