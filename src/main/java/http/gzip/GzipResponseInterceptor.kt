/*
 * Adds a gzip accept-encoding header to each outgoing request. When the response's
 * Content-Encoding is exactly "gzip", it swaps the body for the decompressed text, keeping the
 * body's content type, the headers and the status message.
 */
package http.gzip

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer

class GzipResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()
        val builder = request.newBuilder()
        // Every request advertises gzip only, which is unpacked below.
        builder.addHeader("accept-encoding", "gzip")
        request = builder.build()
        var response = chain.proceed(request)

        val server = response.header("Content-Encoding")
        // The comparison is case-sensitive, so a header of "GZIP" or a missing header leaves the
        // response untouched.
        if (server.equals("gzip", ignoreCase = false)) {

            response.body?.let { body ->
                if (null != response.body) {
                    val decompressedStream = GzipSource(body.source()).buffer()
                    // Reads the whole decompressed body into memory as UTF-8 text, which consumes
                    // the original body source here.
                    val decompressedString = decompressedStream.readUtf8()
                    val contentType = body.contentType()
                    val newBody = decompressedString.toResponseBody(contentType)
                    val newHeaders = response.headers.newBuilder().build()
                    response = response.newBuilder().headers(newHeaders).body(newBody).message(response.message).build()

                }
            }


        }
        return response
    }

}
