/*
 * Lazily builds log text for a Uri without an encoded query, reading the shared reference at call
 * time.
 */
package app.animation

import android.net.Uri
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class EncodedQueryNullLog(@JvmField val uri: Ref.ObjectRef<Uri>) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        "Encoded query is null for Uri: ${uri.element} Returning empty map for query parameters"
}
