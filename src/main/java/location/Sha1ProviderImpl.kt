/*
 * Provides the signing-certificate SHA-1. It is computed from the package manager on first use and
 * kept in the "sha1" preference through PreferenceDelegate. A failed lookup stores an empty
 * string, and because blank values are recomputed, the lookup runs again on every later access.
 */
package location

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.reflect.TypeToken
import logging.Logger
import data.prefs.PreferenceDelegate
import util.toSha1Hex

class Sha1ProviderImpl(
    private val context: Context,
    pref: SharedPreferences
  ) : Sha1Provider {

  private var _sha1: String? by PreferenceDelegate(
    key = "sha1",
    valueType = object : TypeToken<String>() {}.type,
    prefers = pref,
  )

  override val sha1: String
    get() {
      if (_sha1.isNullOrBlank()) {
        try {
          _sha1 = computeSha1()
        } catch (e: PackageManager.NameNotFoundException) {
          _sha1 = ""
        }
      }
      if (Logger.getLevel() > 0) {
        Logger.print("_sha1: $_sha1")
      }
      return _sha1!!
    }

  @Throws(PackageManager.NameNotFoundException::class)
  private fun computeSha1(): String {
    val packageManager = context.packageManager
    // From Android P on, the signer list comes from signingInfo, and older releases use the
    // deprecated signatures field. Only the first signer is hashed, and a missing or empty list
    // gives an empty string.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val packageInfo = packageManager.getPackageInfo(
        context.packageName,
        PackageManager.GET_SIGNING_CERTIFICATES
      )
      val signatures = packageInfo?.signingInfo?.apkContentsSigners
      return if (signatures.isNullOrEmpty() || signatures[0] == null) "" else signatures[0].toSha1Hex()
    }
    @Suppress("DEPRECATION")
    val packageInfo = packageManager.getPackageInfo(
      context.packageName,
      PackageManager.GET_SIGNATURES
    )
    @Suppress("DEPRECATION")
    val signatures = packageInfo?.signatures
    return if (signatures.isNullOrEmpty() || signatures[0] == null) "" else signatures[0].toSha1Hex()
  }
}
