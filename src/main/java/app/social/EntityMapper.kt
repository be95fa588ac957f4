/*
 * Multi-role helper whose behaviour depends on which constructor filled its two untyped slots,
 * target and extra. With a Context and SdkInstance it converts stored rows to entities and back,
 * encrypting values through StorageUtils on write and decrypting them on read. With a GenericGF it
 * computes Reed-Solomon check symbols and caches generator polynomials in extra. With either
 * fragment type it forwards calls to that fragment, and with a TaskRegistry it acts as a task
 * completion listener. Every method casts the slots to the types its own constructor stores, so
 * calling it on an instance built by a different constructor throws.
 */
package app.social

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import entity.BatchEntity
import entity.DetailsEntity
import entity.KeyValueEntity
import entity.UserAttributeEntity
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import executor.ThreadPool
import tasks.TaskRegistry
import org.json.JSONObject
import app.storage4.StorageUtils
import reedsolomon.GenericGF
import reedsolomon.GenericGFPoly
import koin.Koin
import sdk.SdkInstance
import attribute.AttributePair
import android.app.Fragment as FrameworkFragment

class EntityMapper : OnCompleteListener<Any?> {
    /**
     * Holds the Koin, TaskRegistry, Context, GenericGF or AndroidX Fragment, depending on the
     * constructor; it stays null for the no-argument and framework fragment constructors.
     */
    var target: Any? = null
    /**
     * Holds the partner value for each constructor: a ConcurrentHashMap, a CountDownLatch, the
     * TaskCompletionSource, the SdkInstance, the generator polynomial cache, or the framework
     * Fragment.
     */
    var extra: Any? = null

    constructor(koin: Koin) { target = koin; extra = ConcurrentHashMap<Any, Any>() }
    /**
     * extra is assigned before submission, so it is already set when the pool runs the task that
     * holds this instance.
     */
    constructor() { extra = CountDownLatch(1); ThreadPool.getExecutor().execute(FutureTask(LatchedCallable(this))) }
    constructor(registry: TaskRegistry, completionSource: TaskCompletionSource<*>) { target = registry; extra = completionSource }
    constructor(context: Context, sdkInstance: SdkInstance) { target = context; extra = sdkInstance }
    /**
     * The cache starts with the constant polynomial 1 at index 0, so index d later holds the
     * generator of degree d.
     */
    constructor(field: GenericGF) { target = field; extra = ArrayList<GenericGFPoly>().also { it.add(GenericGFPoly(field, intArrayOf(1))) } }
    constructor(fragment: Fragment) { target = fragment }
    constructor(fragment: FrameworkFragment) { extra = fragment }

    /**
     * Columns are read by position: 0 is the id, 1 the encrypted JSON batch, 2 the retry count and
     * 3 the retry reason, which falls back to "[]" when null; a null decryption result throws.
     */
    fun readBatchEntity(cursor: Cursor): BatchEntity {
        val id = cursor.getLong(0); val json: String = StorageUtils.decryptData(target as Context, extra as SdkInstance, cursor.getString(1))!!
        val data = JSONObject(json); val retryCount = cursor.getInt(2); val reason = cursor.getString(3) ?: "[]"
        return BatchEntity(id, data, retryCount, reason)
    }

    /**
     * Column 0 is skipped; 1 is the name, 2 the encrypted value, 3 the last tracked time and 4 the
     * data type.
     */
    fun readUserAttribute(cursor: Cursor): UserAttributeEntity {
        val name: String = cursor.getString(1); val v: String = StorageUtils.decryptData(target as Context, extra as SdkInstance, cursor.getString(2))!!
        return UserAttributeEntity(name, v, cursor.getLong(3), cursor.getString(4))
    }

    /**
     * Only the value is encrypted; the name, time and type are stored as given.
     */
    fun userAttributeToValues(entity: UserAttributeEntity): ContentValues {
        val values = ContentValues(); values.put("name", entity.name)
        val v = StorageUtils.encryptData(target as Context, extra as SdkInstance, entity.value)
        values.put("value", v); values.put("last_tracked_time", entity.lastTrackedTime); values.put("datatype", entity.dataType)
        return values
    }

    fun batchEntityToValues(batchEntity: BatchEntity): ContentValues {
        val values = ContentValues()
        // An id of -1 marks an entity without a row id, so _id is left out rather than written as
        // -1.
        if (batchEntity.id != -1L) values.put("_id", batchEntity.id)
        val s = StorageUtils.encryptData(target as Context, extra as SdkInstance, batchEntity.batchData.toString())
        values.put("batch_data", s); values.put("retry_count", batchEntity.retryCount); values.put("retry_reason", batchEntity.retryReason)
        return values
    }

    fun detailsToValues(details: DetailsEntity): ContentValues {
        val values = ContentValues()
        if (details.id != -1L) values.put("_id", details.id)
        values.put("gtime", details.gtime)
        // gtime stays plain; only the details text is encrypted.
        val d = StorageUtils.encryptData(target as Context, extra as SdkInstance, details.details)
        values.put("details", d)
        return values
    }

    fun attributePairToValues(pair: AttributePair): ContentValues {
        // Both name and value are cast to String, so a pair holding any other type throws here.
        val values = ContentValues(); values.put("attribute_name", pair.name as String)
        val d = StorageUtils.encryptData(target as Context, extra as SdkInstance, pair.value as String)
        values.put("attribute_value", d)
        return values
    }

    fun keyValueToValues(entity: KeyValueEntity): ContentValues {
        val values = ContentValues()
        // As with batches, -1 means no id and _id is omitted.
        if (entity.id != -1L) values.put("_id", entity.id)
        values.put("key", entity.key)
        val e = StorageUtils.encryptData(target as Context, extra as SdkInstance, entity.value)
        values.put("value", e); values.put("timestamp", entity.timestamp)
        return values
    }

    /**
     * Reads the id from column 0, gtime from column 1 and the encrypted details from column 2.
     */
    fun readDetails(cursor: Cursor): DetailsEntity {
        val id = cursor.getLong(0); val gtime = cursor.getLong(1); val details: String = cursor.getString(2)
        val plain = StorageUtils.decryptData(target as Context, extra as SdkInstance, details)!!
        return DetailsEntity(id, gtime, plain)
    }

    /**
     * Reads the name from column 1 and decrypts the value in column 2.
     */
    fun readAttributePair(cursor: Cursor): AttributePair {
        val name: String = cursor.getString(1); val v: String = StorageUtils.decryptData(target as Context, extra as SdkInstance, cursor.getString(2))!!
        return AttributePair(name, v)
    }

    /**
     * Writes Reed-Solomon check symbols into the tail of data. The first data.size − ecBytes
     * entries are the message, and the last ecBytes entries are overwritten with the remainder of
     * message·x^ecBytes divided by the degree-ecBytes generator. Example: with data of size 10 and
     * ecBytes 4, entries 0–5 are the message and entries 6–9 are filled. Needs an instance built
     * from a GenericGF.
     */
    fun correctErrors(data: IntArray, ecBytes: Int) {
        // Rejects a request for zero check symbols and inputs that leave no message entries.
        if (ecBytes == 0) throw IllegalArgumentException("No error correction bytes")
        val dataLength = data.size - ecBytes
        if (dataLength <= 0) throw IllegalArgumentException("No data bytes provided")
        @Suppress("UNCHECKED_CAST")
        val polys = extra as MutableList<GenericGFPoly>
        // Extends the cache only when the needed degree is not yet stored; each step multiplies
        // the previous generator by (x + a^(i−1+generatorBase)) and appends the product at index
        // i.
        if (ecBytes >= polys.size) {
            var lastPoly = polys[polys.size - 1]
            val gf = target as GenericGF
            // The range bounds are fixed when the loop starts, so appending to polys inside it
            // does not change the count. Example: with only the constant 1 cached and ecBytes 2, i
            // runs 1 and 2, adding the degree-1 and degree-2 generators.
            for (i in polys.size..ecBytes) {
                val nextPoly = GenericGFPoly(gf, intArrayOf(1, gf.expTable[i - 1 + gf.generatorBase]))
                // multiply the last generator polynomial by (x - a^i)
                if (lastPoly.field != gf) throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                // A zero factor yields the field's zero polynomial; otherwise the coefficient
                // arrays are convolved.
                lastPoly = if (!lastPoly.isZero() && !nextPoly.isZero()) {
                    val lastCoefficients = lastPoly.coefficients
                    val nextCoefficients = nextPoly.coefficients
                    val product = IntArray(lastCoefficients.size + nextCoefficients.size - 1)
                    for (j in lastCoefficients.indices) {
                        val coefficient = lastCoefficients[j]
                        for (k in nextCoefficients.indices) {
                            // Field addition is XOR, so each cross product is XORed into the
                            // running sum at position j + k.
                            product[j + k] = lastPoly.field.multiply(coefficient, nextCoefficients[k]) xor product[j + k]
                        }
                    }
                    GenericGFPoly(lastPoly.field, product)
                } else {
                    lastPoly.field.zero
                }
                polys.add(lastPoly)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val generator = (extra as MutableList<GenericGFPoly>)[ecBytes]
        // Only the message part is copied, so whatever sits in the check slots does not affect the
        // result.
        val receivedFieldPoly = GenericGFPoly(target as GenericGF, data.copyOf(dataLength))
        // Multiplying by x^ecBytes with coefficient 1 shifts the message up and leaves ecBytes
        // low-order terms free for the remainder.
        val dividend = receivedFieldPoly.multiplyByMonomial(ecBytes, 1)
        // divide by the generator; the remainder holds the error correction bytes
        if (dividend.field != generator.field) throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        if (generator.isZero()) throw IllegalArgumentException("Divide by 0")
        var quotient = dividend.field.zero
        val leadingTerm = generator.getCoefficient(generator.coefficients.size - 1)
        val divisorField = dividend.field
        if (leadingTerm == 0) throw ArithmeticException()
        // exp[size − 1 − log(lead)] is the multiplicative inverse of the generator's leading
        // coefficient; each step uses it to scale the generator so the remainder's top term
        // cancels.
        val inverseLeadingTerm = divisorField.expTable[divisorField.size - divisorField.logTable[leadingTerm] - 1]
        var remainderPoly = dividend
        // Long division continues while the remainder's degree, taken as coefficients.size − 1, is
        // at least the generator's and the remainder is non-zero.
        while (remainderPoly.coefficients.size - 1 >= generator.coefficients.size - 1 && !remainderPoly.isZero()) {
            val degreeDifference = remainderPoly.coefficients.size - 1 - (generator.coefficients.size - 1)
            val scale = dividend.field.multiply(remainderPoly.getCoefficient(remainderPoly.coefficients.size - 1), inverseLeadingTerm)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            if (degreeDifference < 0) throw IllegalArgumentException()
            val iterationQuotient = if (scale == 0) {
                divisorField.zero
            } else {
                val monomial = IntArray(degreeDifference + 1); monomial[0] = scale
                GenericGFPoly(divisorField, monomial)
            }
            quotient = quotient.addOrSubtract(iterationQuotient)
            // Subtracting (XOR) the scaled, shifted generator clears the remainder's current
            // leading term.
            remainderPoly = remainderPoly.addOrSubtract(term)
        }
        // Only the remainder is used; its coefficients become the check symbols.
        val remainder = arrayOf(quotient, remainderPoly)[1]
        val coefficients = remainder.coefficients
        val remainderLen = coefficients.size
        // When the remainder has fewer than ecBytes coefficients, the front check slots are zeroed
        // and the coefficients are copied right-aligned. Example: with ecBytes 4 and 3
        // coefficients, data[dataLength] becomes 0 and the next three slots take the coefficients.
        repeat(ecBytes - remainderLen) { data[dataLength + it] = 0 }
        System.arraycopy(coefficients, 0, data, dataLength + (ecBytes - remainderLen), coefficients.size)
    }

    /**
     * Prefers the AndroidX fragment in target and falls back to the framework fragment in extra;
     * the result is null when neither is set. The cast throws if target holds anything other than
     * a Fragment.
     */
    val activity: Activity?
        get() {
            val fragment = target as Fragment?
            return if (fragment != null) fragment.activity else (extra as FrameworkFragment?)?.activity
        }

    /**
     * Reads the id from column 0, the key from column 1, the encrypted value from column 2 and the
     * timestamp from column 3.
     */
    fun readKeyValue(cursor: Cursor): KeyValueEntity {
        val id = cursor.getLong(0); val key: String = cursor.getString(1); val v: String = cursor.getString(2)
        val plain = StorageUtils.decryptData(target as Context, extra as SdkInstance, v)!!
        return KeyValueEntity(id, key, plain, cursor.getLong(3))
    }

    /**
     * Picks the fragment the same way as activity; does nothing when neither fragment is set.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        val fragment = target as Fragment?
        if (fragment != null) fragment.startActivityForResult(intent, requestCode) else (extra as FrameworkFragment?)?.startActivityForResult(intent, requestCode)
    }

    /**
     * Runs when a task finishes and removes the paired completion source from
     * registry.pendingTasks while holding registry.lock; the task's outcome is not inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = target as TaskRegistry; val cs = extra as TaskCompletionSource<*>
        synchronized(registry.lock) { registry.pendingTasks.remove(cs) }
    }
}
