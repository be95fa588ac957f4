package app.inapp

/**
 * Outcome code; UNKNOWN_ERROR covers failures matching no other value.
 */
enum class ResultCode {
    SUCCESS,
    SERVER_ERROR,
    /** No internet connection. */
    NO_CONNECTIVITY,
    UNKNOWN_ERROR,
}
