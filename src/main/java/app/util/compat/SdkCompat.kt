/*
 * Reads Build.VERSION.SDK_INT through reflection once, when SdkIntHolder is first used. Any thrown
 * error, a non-Int result or a value of zero or less leaves sdkInt null.
 */
package app.util.compat

import platform.CompatBase

class SdkCompat : CompatBase() {
    /**
     * Delays initialization of value until first use.
     */
    @Suppress("DEPRECATION")
    object SdkIntHolder {
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { it as? Int }
                .takeIf { it != null && it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
