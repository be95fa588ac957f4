/*
 * Supplies request headers that carry the app package name and the signing-certificate SHA-1 from
 * Sha1Provider.
 */
package location

class GeocodeHeaderProvider
constructor(private val signature: Sha1Provider) : HeaderProvider {

    override val headers: HashMap<String, String>
        get() = hashMapOf(
          Pair("X-Android-Package", "com.example.app"),
          Pair("X-Android-Cert", signature.sha1),
        )

}
