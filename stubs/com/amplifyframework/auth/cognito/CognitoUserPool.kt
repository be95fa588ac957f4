// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito

import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import java.security.SecureRandom
import java.util.UUID

/**
 * Part of the stand-in only (no such class in Amplify): the process-wide in-memory user pool that
 * Amplify.Auth and AWSMobileClient work on. Users sign up with attributes and confirm with a code
 * the pool generates; sign-in needs the right password (USER_PASSWORD_AUTH) or answers a one-time
 * code challenge (CUSTOM_AUTH); a forgotten password is reset with a generated code. The codes it
 * "sends" are kept and can be read back with [lastCode]. Like a pool that hides whether a user
 * exists, an unknown user and a wrong password both fail as NotAuthorized. After
 * [MAX_FAILED_ATTEMPTS] wrong passwords or codes in a row the user is locked for [LOCK_MILLIS].
 * As Cognito's custom challenge does, a wrong sign-in code leaves the sign-in waiting for another
 * answer, up to [CHALLENGE_ATTEMPTS] answers; then, or once the code is older than
 * [CODE_VALID_MILLIS] (on the device's elapsed-time clock), the sign-in session has ended and the
 * answer fails as NotAuthorized.
 */
object CognitoUserPool {
    const val MAX_FAILED_ATTEMPTS = 5
    const val LOCK_MILLIS = 15 * 60 * 1000L
    const val MIN_PASSWORD_LENGTH = 8
    const val CHALLENGE_ATTEMPTS = 3
    const val CODE_VALID_MILLIS = 3 * 60 * 1000L

    /** What a kept code was sent for. */
    enum class CodePurpose { SIGN_UP, SIGN_IN_CHALLENGE, RESET_PASSWORD }

    class User internal constructor(
        val username: String,
        password: String,
        val sub: String,
        val identityId: String
    ) {
        internal var password: String = password
        val attributes = LinkedHashMap<AuthUserAttributeKey, String>()
        var isConfirmed = false
            internal set
        internal var failedAttempts = 0
        internal var lockedUntil = 0L

        fun hasPassword(candidate: String?) = candidate != null && candidate == password
    }

    private val random = SecureRandom()
    private val users = LinkedHashMap<String, User>()

    /** The identity that a signed-out app gets, as an identity pool gives a guest one. */
    private val guestIdentityId = "guest-" + UUID.randomUUID()
    private val codes = HashMap<Pair<CodePurpose, String>, String>()
    private val codeSentAt = HashMap<Pair<CodePurpose, String>, Long>()
    private var challengeAnswers = 0
    private val socialAccounts = HashMap<String, String>()
    private val socialProfiles = HashMap<String, Map<AuthUserAttributeKey, String>>()
    private var pendingReset: String? = null
    private var pendingChallenge: String? = null

    var currentUser: User? = null
        private set
    var tokens: AWSCognitoUserPoolTokens? = null
        private set

    @Synchronized
    fun user(username: String): User? = users[username]

    @Synchronized
    fun users(): List<User> = users.values.toList()

    /** The last code the pool sent to [username] for [purpose], while it is still unused. */
    @Synchronized
    fun lastCode(purpose: CodePurpose, username: String): String? = codes[purpose to username]

    /**
     * Makes the hosted (web) sign-in of [providerKey] return the account [accountId], whose
     * provider profile (e-mail, names) the pool's user takes as its attributes.
     */
    @Synchronized
    fun addSocialAccount(providerKey: String, accountId: String, profile: Map<AuthUserAttributeKey, String> = emptyMap()) {
        socialAccounts[providerKey] = accountId
        socialProfiles[providerKey] = profile
    }

    /** Deletes [username] from the pool, as an administrator does; its session stays until next checked. */
    @Synchronized
    fun adminDeleteUser(username: String) {
        users.remove(username)
    }

    /** Empties the pool and signs out. */
    @Synchronized
    fun clear() {
        users.clear()
        codes.clear()
        codeSentAt.clear()
        socialAccounts.clear()
        socialProfiles.clear()
        pendingReset = null
        pendingChallenge = null
        currentUser = null
        tokens = null
    }

    @Synchronized
    @Throws(AuthException::class)
    fun signUp(username: String, password: String, attributes: List<AuthUserAttribute>): AuthSignUpResult {
        if (username.isBlank()) throw AuthException("Username cannot be empty.", "Enter a username.")
        if (users.containsKey(username)) {
            throw AuthException(
                "Username already exists in the system.",
                UsernameExistsException("User already exists"),
                "Sign in instead, or sign up with another username."
            )
        }
        checkPasswordPolicy(password)
        val user = User(username, password, UUID.randomUUID().toString(), "local:" + UUID.randomUUID())
        attributes.forEach { user.attributes[it.key] = it.value }
        users[username] = user
        val destination = sendCode(CodePurpose.SIGN_UP, user)
        return AuthSignUpResult(
            false,
            AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, destination),
            user.sub
        )
    }

    @Synchronized
    @Throws(AuthException::class)
    fun confirmSignUp(username: String, code: String): AuthSignUpResult {
        val user = users[username] ?: throw AuthException.UserNotFoundException()
        if (!user.isConfirmed) {
            checkCode(CodePurpose.SIGN_UP, user, code)
            user.isConfirmed = true
        }
        return AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap()), user.sub)
    }

    /**
     * With a password, checks it and signs in. Without one (CUSTOM_AUTH), sends a one-time code
     * and waits for [answerChallenge].
     */
    @Synchronized
    @Throws(AuthException::class)
    fun signIn(username: String, password: String?, customAuth: Boolean): AuthSignInResult {
        val user = named(username) ?: throw notAuthorized()
        checkNotLocked(user)
        if (customAuth) {
            val destination = sendCode(CodePurpose.SIGN_IN_CHALLENGE, user)
            pendingChallenge = user.username
            challengeAnswers = 0
            return AuthSignInResult(
                false,
                AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE, destination)
            )
        }
        if (!user.hasPassword(password)) {
            failedAttempt(user)
            throw notAuthorized()
        }
        if (!user.isConfirmed) throw AuthException.UserNotConfirmedException()
        return startSession(user)
    }

    /** Answers the code challenge of a CUSTOM_AUTH sign-in; the code also confirms the contact. */
    @Synchronized
    @Throws(AuthException::class)
    fun answerChallenge(username: String, code: String): AuthSignInResult {
        val user = users[username] ?: throw notAuthorized()
        checkNotLocked(user)
        checkCode(CodePurpose.SIGN_IN_CHALLENGE, user, code)
        user.isConfirmed = true
        return startSession(user)
    }

    /** Answers the challenge of the last CUSTOM_AUTH [signIn] (Amplify's confirmSignIn). */
    @Synchronized
    @Throws(AuthException::class)
    fun answerPendingChallenge(code: String): AuthSignInResult {
        val username = pendingChallenge
            ?: throw AuthException.InvalidStateException("No sign-in is waiting for a challenge answer.")
        val key = CodePurpose.SIGN_IN_CHALLENGE to username
        val sentAt = codeSentAt[key]
        if (codes[key] == null || sentAt == null || android.os.SystemClock.elapsedRealtime() - sentAt > CODE_VALID_MILLIS) {
            endChallenge(key)
            throw sessionExpired()
        }
        if (codes[key] != code) {
            challengeAnswers++
            val user = users[username] ?: throw notAuthorized()
            if (challengeAnswers >= CHALLENGE_ATTEMPTS) {
                endChallenge(key)
                throw notAuthorized()
            }
            return AuthSignInResult(
                false,
                AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE, destinationOf(user))
            )
        }
        val result = answerChallenge(username, code)
        pendingChallenge = null
        return result
    }

    /** Hosted sign-in: the account registered for the provider, or the user cancels. */
    @Synchronized
    @Throws(AuthException::class)
    fun signInWithProvider(providerKey: String): AuthSignInResult {
        val accountId = socialAccounts[providerKey] ?: throw AuthException.UserCancelledException()
        val username = providerKey + "_" + accountId
        val user = users.getOrPut(username) {
            User(username, UUID.randomUUID().toString(), UUID.randomUUID().toString(), "local:" + UUID.randomUUID())
                .apply { isConfirmed = true }
        }
        socialProfiles[providerKey]?.let { user.attributes.putAll(it) }
        return startSession(user)
    }

    @Synchronized
    @Throws(AuthException::class)
    fun fetchUserAttributes(): List<AuthUserAttribute> {
        val user = signedInUser()
        // A session of a user the pool no longer has finds no user, as Cognito's GetUser does.
        if (users[user.username] !== user) throw AuthException.UserNotFoundException()
        return user.attributes.map { AuthUserAttribute(it.key, it.value) }
    }

    @Synchronized
    @Throws(AuthException::class)
    fun updateUserAttributes(attributes: List<AuthUserAttribute>) {
        val user = signedInUser()
        attributes.forEach { user.attributes[it.key] = it.value }
    }

    @Synchronized
    fun fetchSession(): AWSCognitoAuthSession {
        val user = currentUser
        val tokens = tokens
        return if (user != null && tokens != null) {
            AWSCognitoAuthSession(
                true,
                AuthSessionResult.success(user.identityId),
                AuthSessionResult.success(user.sub),
                AuthSessionResult.success(tokens)
            )
        } else {
            AWSCognitoAuthSession(
                false,
                AuthSessionResult.success(guestIdentityId),
                AuthSessionResult.failure(AuthException.SignedOutException()),
                AuthSessionResult.failure(AuthException.SignedOutException())
            )
        }
    }

    /** Sends a reset code to [username]; [confirmResetPassword] then sets the new password. */
    @Synchronized
    @Throws(AuthException::class)
    fun resetPassword(username: String): AuthResetPasswordResult {
        val user = named(username) ?: throw AuthException.UserNotFoundException()
        checkNotLocked(user)
        val destination = sendCode(CodePurpose.RESET_PASSWORD, user)
        pendingReset = user.username
        return AuthResetPasswordResult(
            false,
            AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, destination)
        )
    }

    /** Finishes the last [resetPassword]. */
    @Synchronized
    @Throws(AuthException::class)
    fun confirmResetPassword(newPassword: String, code: String) {
        val username = pendingReset
            ?: throw AuthException.InvalidStateException("No password reset is in progress.")
        val user = users[username] ?: throw AuthException.UserNotFoundException()
        checkNotLocked(user)
        checkPasswordPolicy(newPassword)
        checkCode(CodePurpose.RESET_PASSWORD, user, code)
        user.password = newPassword
        user.isConfirmed = true
        pendingReset = null
    }

    /** Changes the signed-in user's password; the old one must be right. */
    @Synchronized
    @Throws(AuthException::class)
    fun updatePassword(oldPassword: String, newPassword: String) {
        val user = signedInUser()
        checkNotLocked(user)
        if (!user.hasPassword(oldPassword)) {
            failedAttempt(user)
            throw notAuthorized()
        }
        checkPasswordPolicy(newPassword)
        user.password = newPassword
        user.failedAttempts = 0
    }

    /** Ends the session; [globally] also drops the user's tokens everywhere, here the same. */
    @Synchronized
    fun signOut(globally: Boolean) {
        currentUser = null
        tokens = null
    }

    /** Deletes the signed-in user and signs out. */
    @Synchronized
    @Throws(AuthException::class)
    fun deleteUser() {
        val user = signedInUser()
        users.remove(user.username)
        codes.keys.removeAll { it.second == user.username }
        if (pendingReset == user.username) pendingReset = null
        signOut(true)
    }

    /**
     * Sets the e-mail address of the user whose subject or identity id is [id], as the shop's
     * backend keeps the pool's users in step with their accounts.
     */
    @Synchronized
    fun setEmail(id: String, email: String) {
        users.values.firstOrNull { it.sub == id || it.identityId == id }?.attributes?.set(AuthUserAttributeKey.email(), email)
    }

    /**
     * The user a sign-in name stands for: the user of that name or, as a pool with e-mail and
     * phone-number aliases finds one, the user whose e-mail address or phone number it is.
     */
    private fun named(name: String): User? = users[name] ?: users.values.firstOrNull {
        it.attributes[AuthUserAttributeKey.email()] == name || it.attributes[AuthUserAttributeKey.phoneNumber()] == name
    }

    private fun signedInUser(): User = currentUser ?: throw AuthException.SignedOutException()

    private fun startSession(user: User): AuthSignInResult {
        user.failedAttempts = 0
        codes.remove(CodePurpose.SIGN_IN_CHALLENGE to user.username)
        currentUser = user
        tokens = AWSCognitoUserPoolTokens(
            accessToken = jwt("access", user),
            idToken = jwt("id", user),
            refreshToken = "refresh." + UUID.randomUUID()
        )
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap()))
    }

    /** A token shaped as Cognito's: an unsigned JWT whose claims name the user (sub) and its use. */
    private fun jwt(use: String, user: User): String {
        val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
        fun part(json: String) = encoder.encodeToString(json.toByteArray())
        return part("{\"alg\":\"none\"}") + "." +
            part("{\"sub\":\"${user.sub}\",\"token_use\":\"$use\",\"jti\":\"${UUID.randomUUID()}\"}") + "."
    }

    private fun endChallenge(key: Pair<CodePurpose, String>) {
        codes.remove(key)
        codeSentAt.remove(key)
        pendingChallenge = null
    }

    /** Keeps a new six-digit code for [user] and returns where it "went". */
    private fun sendCode(purpose: CodePurpose, user: User): Map<String, String> {
        codes[purpose to user.username] = String.format("%06d", random.nextInt(1_000_000))
        codeSentAt[purpose to user.username] = android.os.SystemClock.elapsedRealtime()
        return destinationOf(user)
    }

    private fun destinationOf(user: User): Map<String, String> {
        val destination = user.attributes[AuthUserAttributeKey.email()]
            ?: user.attributes[AuthUserAttributeKey.phoneNumber()]
            ?: user.username
        return mapOf("destination" to destination)
    }

    private fun checkCode(purpose: CodePurpose, user: User, code: String) {
        val expected = codes[purpose to user.username]
        if (expected == null || expected != code) {
            failedAttempt(user)
            throw AuthException.CodeMismatchException()
        }
        codes.remove(purpose to user.username)
        user.failedAttempts = 0
    }

    private fun failedAttempt(user: User) {
        user.failedAttempts++
        if (user.failedAttempts >= MAX_FAILED_ATTEMPTS) {
            user.failedAttempts = 0
            user.lockedUntil = System.currentTimeMillis() + LOCK_MILLIS
            throw limitExceeded()
        }
    }

    private fun checkNotLocked(user: User) {
        if (System.currentTimeMillis() < user.lockedUntil) throw limitExceeded()
    }

    private fun checkPasswordPolicy(password: String) {
        if (password.length < MIN_PASSWORD_LENGTH) {
            throw AuthException.InvalidPasswordException(
                "Password did not conform with policy: Password not long enough"
            )
        }
    }

    private fun sessionExpired() = AuthException(
        "Failed since user is not authorized.",
        NotAuthorizedException("Invalid session for the user, session is expired."),
        "Sign in again to get a new code."
    )

    private fun notAuthorized() = AuthException(
        "Failed since user is not authorized.",
        NotAuthorizedException("Incorrect username or password."),
        "Check whether the given values are correct and the user is authorized to perform the operation."
    )

    private fun limitExceeded() = AuthException(
        "Number of allowed operation has exceeded.",
        LimitExceededException("Attempt limit exceeded, please try after some time."),
        "Please wait a while before re-attempting or increase the service limit."
    )
}
