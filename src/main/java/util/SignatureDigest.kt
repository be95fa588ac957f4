package util

import android.content.pm.Signature
import java.security.MessageDigest

/** The SHA-1 digest of a signing certificate, as upper-case hex without separators. */
fun Signature.toSha1Hex(): String =
    MessageDigest.getInstance("SHA-1").digest(toByteArray()).joinToString("") { "%02X".format(it) }
