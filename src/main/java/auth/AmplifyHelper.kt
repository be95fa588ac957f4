package auth

/**
 * Sets up Amplify (its Cognito sign-in plugin) once, before a service first talks to it.
 */
interface AmplifyHelper {
    fun configure()
}
