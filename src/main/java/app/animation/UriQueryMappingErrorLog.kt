/*
 * Lazily builds error text for a Uri whose query mapping failed, reading the shared reference when
 * invoked.
 */
package app.animation

import android.net.Uri
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class UriQueryMappingErrorLog(@JvmField val uri: Ref.ObjectRef<Uri>) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        "Failed to map the query parameters of Uri: " + uri.element
}
