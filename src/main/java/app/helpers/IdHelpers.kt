package app.helpers

import java.util.Locale
import java.util.UUID

/** One anonymous id for the whole process, so a user without an account keeps one identity. */
private val anonymousId: String by lazy { UUID.randomUUID().toString() }

/**
 * The id as the experiment and analytics SDKs expect it: trimmed and lower case; a blank id
 * becomes the process's anonymous id.
 */
fun String?.normalizeId(): String =
    if (isNullOrBlank()) anonymousId else trim().lowercase(Locale.ROOT)
