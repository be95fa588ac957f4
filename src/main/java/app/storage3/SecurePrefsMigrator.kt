/*
 * Holds one payload under a numeric kind and acts on it in whichever role the caller uses. It can
 * open an encrypted SharedPreferences store and move plain preferences into it, encode UPC-A
 * barcodes through an EAN-13 writer, supply a context dependency, format a JSON object for
 * toString, or hand items to a background executor. Each constructor sets kind and payload
 * together. Every role method casts payload to the type its constructor stored, so calling a
 * method that does not match how the instance was built fails with a cast exception.
 */
package app.storage3

import aead.AeadConfig
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.core.registry.ServiceRegistry
import app.helpers.AppHelpers
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import barcodecommon.BitMatrix
import barcodeean.Ean13Writer
import concurrency.ExecutorHolder
import crypto.Aead
import crypto.DeterministicAead
import daead.DeterministicAeadConfig
import di.ContextDependency
import di.ContextProvider
import di.dependencyContainer
import dispatch.DispatchTask
import keysetmanager.AndroidKeysetManager
import logentry.MethodCallLog
import logging.LogLevel
import mobileengage.MobileEngageRequestContext
import model.ReferencedType
import org.json.JSONObject
import provider.ValueProvider
import secureprefs.AeadSharedPreferences
import securestorage.EncryptedSharedPreferences
import securestorage.MasterKey

// One class serving several roles: kind selects the role, payload holds its state.
open class SecurePrefsMigrator : ValueProvider, BarcodeWriter {

    /**
     * Selects the role. The fixed constructors assign 3, 4, 5 or 10, two constructors take it from
     * the caller, and only toString branches on it, for kind 10.
     */
    @JvmField
    var kind: Int

    /**
     * State for the current role, such as a SharedPreferences, JSONObject, Ean13Writer, HashSet,
     * request context or Class; updateValue replaces it.
     */
    @JvmField
    var payload: Any?

    constructor(context: Context, regularPrefs: SharedPreferences) {
        kind = 4
        // Prefers the keystore-backed store; any Exception while creating the master key or the
        // store switches to the fallback, which uses the same preferences file name.
        val secureSharedPrefs: SharedPreferences = try {
            EncryptedSharedPreferences.create(
                context,
                "emarsys_secure_shared_preferences",
                createMasterKey(context),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (exp: Exception) {
            // Fall back to preferences encrypted directly with keysets kept in plain shared preferences
            AeadConfig.register()
            // Both registrations must come before the keyset builds below so the handles can yield
            // their AEAD and deterministic AEAD primitives.
            DeterministicAeadConfig.register()

            val applicationContext = context.applicationContext

            // Deterministic encryption of key names keeps lookups by key working, while values use
            // randomized AES-GCM; each keyset is kept under its own entry of the same preferences
            // file.
            val daeadKeysetHandle = AndroidKeysetManager.Builder()
                .apply { keyTemplate = AppHelpers.getKeyTemplate("AES256_SIV"); withSharedPref(applicationContext, "__emarsys_encrypted_prefs_key_keyset__", "emarsys_secure_shared_preferences") }
                .build()
                .getKeysetHandle()

            val aeadKeysetHandle = AndroidKeysetManager.Builder()
                .apply { keyTemplate = AppHelpers.getKeyTemplate("AES256_GCM"); withSharedPref(applicationContext, "__emarsys_encrypted_prefs_value_keyset__", "emarsys_secure_shared_preferences") }
                .build()
                .getKeysetHandle()

            val deterministicAead = daeadKeysetHandle.getPrimitive(DeterministicAead::class.java)
            val aead = aeadKeysetHandle.getPrimitive(Aead::class.java)

            AeadSharedPreferences(
                applicationContext.getSharedPreferences("emarsys_secure_shared_preferences", Context.MODE_PRIVATE),
                aead,
                deterministicAead
            )

        }
        payload = secureSharedPrefs

        // Migration runs only when the plain store has entries; an empty store leaves both stores
        // untouched.
        when (regularPrefs.all.isEmpty()) {
            false -> {
                // Each entry gets its own editor and commit, so entries written before a failure
                // stay in the secure store.
                for ((key, value) in regularPrefs.all) {
                    val editor = (payload as SharedPreferences).edit()
                    // Values are copied with their original type; a set keeps only its String
                    // elements, and any other elements are dropped.
                    when (value) {
                        is Int -> editor.putInt(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Long -> editor.putLong(key, value)
                        is String -> editor.putString(key, value)
                        is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                        else -> {
                            // Types other than the six above are not copied, only logged.
                            val event = MethodCallLog(
                                editor.javaClass,
                                "sharedPreferencesProvider#migrationToSecure",
                                mapOf(key to value)
                            )
                            // The error is logged only when a dependency container is set;
                            // otherwise the value is skipped without any record.
                            if (ServiceRegistry.container != null) {
                                dependencyContainer().logger.log(LogLevel.ERROR, event)
                            }
                        }
                    }
                    editor.commit()
                }
                // Runs once after the loop and removes every original entry, including values that
                // were not copied.
                regularPrefs.edit().clear().commit()
            }
        }
    }

    /**
     * The caller pairs kind and payload, and nothing here checks that they fit each other.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(properties: JSONObject) {
        kind = 10
        payload = properties
    }

    constructor(mobileEngageRequestContext: MobileEngageRequestContext) {
        kind = 3
        payload = mobileEngageRequestContext
    }

    constructor() {
        kind = 5
        payload = ReferencedType::class.java
    }

    /**
     * Takes the other instance's JSONObject by reference, so both share one object; the other must
     * hold a JSONObject or the cast fails.
     */
    constructor(other: SecurePrefsMigrator) : this(other.payload as JSONObject)

    constructor(kind: Int) {
        this.kind = kind
        // Kind 8 gets an empty HashSet; every other kind gets the Ean13Writer that encode relies
        // on.
        payload = if (kind != 8) Ean13Writer() else HashSet<Any?>()
    }

    // UPC-A is encoded as EAN-13 with a leading zero
    override fun encode(contents: String?, format: BarcodeFormat?, hints: Map<*, *>?): BitMatrix {
        // For example, contents 12345678901 with UPC_A become 012345678901 for the EAN-13 writer;
        // any other format, including null, is rejected. The payload must be an Ean13Writer, such
        // as the one the kind-only constructor creates for kinds other than 8.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        return (payload as Ean13Writer).encode("0$contents", BarcodeFormat.EAN_13, hints)
    }

    fun createMasterKey(context: Context): MasterKey {
        val spec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val builder = MasterKey.Builder(context)
        // Both checks guard the spec assignment: a builder that already holds a key scheme, or
        // whose alias differs from the spec's alias, throws before the spec is set.
        if (builder.keyScheme != null) {
            throw IllegalArgumentException("KeyGenParamSpec set after setting a KeyScheme")
        }
        if (builder.keyAlias != spec.keystoreAlias) {
            throw IllegalArgumentException(
                "KeyGenParamSpec's key alias does not match provided alias (" + builder.keyAlias + " vs " + spec.keystoreAlias
            )
        }
        builder.keyGenParameterSpec = spec
        return builder.build()
    }

    fun updateValue(newValue: Any?) {
        // Writes are serialized on this instance's monitor; any value is accepted and replaces the
        // role's state without checking kind.
        synchronized(this) {
            payload = newValue
        }
    }

    override fun toString(): String =
        when (kind) {
            // Kind 10 prints the JSON payload, for example WidgetProperties('properties':{"a":1});
            // every other kind uses Object.toString.
            10 -> "WidgetProperties('properties':" + (payload as JSONObject) + ")"
            else -> super.toString()
        }

    override fun get(): Any {
        // Requires a ContextProvider payload; each call wraps the context it returns at that
        // moment in a new ContextDependency.
        val context = (payload as ContextProvider).getContext()
        return ContextDependency(context)
    }

    fun dispatch(item: Any?) {
        // Returns at once; the task receives this instance, the item and the constant 22 and runs
        // on the shared executor.
        ExecutorHolder.executor().execute(DispatchTask(this, item, 22))
    }
}
