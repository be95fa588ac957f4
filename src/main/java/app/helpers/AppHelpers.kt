/*
 * Collects unrelated helpers in one open class and its companion: an Aztec symbol writer with
 * layer selection and pixel scaling, a character encoder that buffers values in triples and looks
 * ahead for a cheaper mode, a slide-up in-app message view builder, a card-number check used by
 * sensitive-input detection, and static utilities for streams, compression, bundles, intents,
 * argument checks and string joining. The encoder methods depend on a fixed order: b feeds
 * characters through encodeChar, may call backtrackLatch at the end of input, and then hands the
 * buffer to finishEncoding, which drains it through writeCodeword. The little-endian readers and
 * writers form matching pairs, as do readUtf8String and writeUtf8String. The three companion
 * instances are separate objects, and isSensitiveInputView routes its card check through
 * DEFAULT_INSTANCE.
 */
package app.helpers

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.evaluator.z_2
import com.appboy.ui.R
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.braze.ui.inappmessage.views.InAppMessageSlideupView
import com.emarsys.NotificationOpenedActivity
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParseException
import com.google.gson.i_2
import com.google.protobuf.h_2
import com.talnenor.universal.domain.model.localisation.LatLng
import dispatch.s_2
import app.ui.click.a0_2
import org.json.JSONException
import app.helpers.e_2
import q4.t_2
import q5.g_2
import app.ui.model.y0_2
import td.f_2
import td.q_2
import wt.j_2
import x1.y_2
import yf.v_2
import z3.d0_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Random
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

/**
 * Implements six interfaces, so one instance supplies C (Aztec output), b (triple encoding), e
 * (writing a ByteBuffer to a file), f (slide-up view), c (debug logging) and d (scaled rounding).
 * The encoder helpers are open, so a subclass that overrides getDefaultMode or encodeChar changes
 * when b switches modes and which values reach the buffer.
 */
open class AppHelpers : a3.c_2, a0_2, q5.d_2<ByteBuffer>, pe.e_2, te.c_2, d0_2<Int> {

    // Encodes the contents as an Aztec symbol and scales it to at least 200x200.
    override fun C(contents: String, format: pe.a_2, hints: Map<pe.c_2, *>): re.b_2 {
        // Hint values are read through toString, so a malformed charset or number hint throws
        // here, before the format check below.
        var charset: Charset = StandardCharsets.ISO_8859_1
        if (hints.containsKey(pe.c_2.CHARACTER_SET)) {
            charset = Charset.forName(hints[pe.c_2.CHARACTER_SET]!!.toString())
        }
        // Defaults to 33 percent error correction; a non-numeric hint throws
        // NumberFormatException.
        val eccPercent = if (hints.containsKey(pe.c_2.ERROR_CORRECTION)) {
            Integer.parseInt(hints[pe.c_2.ERROR_CORRECTION]!!.toString())
        } else {
            33
        }
        // Zero means the smallest fitting size is searched for below; a negative value requests a
        // compact symbol with that many layers, and a positive one a full-size symbol.
        val userLayers = if (hints.containsKey(pe.c_2.AZTEC_LAYERS)) {
            Integer.parseInt(hints[pe.c_2.AZTEC_LAYERS]!!.toString())
        } else {
            0
        }
        if (format != pe.a_2.AZTEC) {
            throw IllegalArgumentException("Can only encode AZTEC, but got $format")
        }
        val bytes = contents.toByteArray(charset)
        val textEncoder = qe.c_2(bytes)
        // Candidate encodings start from the single state qe.e_2.e. After each byte the expanded
        // list is passed through qe.c_2.a, and at the end the smallest survivor under the qe.b_2
        // comparator is taken.
        var states: Collection<qe.e_2> = Collections.singletonList(qe.e_2.e)
        var index = 0
        while (index < textEncoder.a.size) {
            val data = textEncoder.a
            val nextIndex = index + 1
            // At the last byte nextChar is 0, which matches none of the pair tests below.
            val nextChar = if (nextIndex < data.size) data[nextIndex].toInt() else 0
            // Two-character sequences that have a single punctuation code
            val pairCode = when (data[index].toInt()) {
                13 -> if (nextChar == 10) 2 else 0
                44 -> if (nextChar == 32) 4 else 0
                46 -> if (nextChar == 32) 3 else 0
                58 -> if (nextChar == 32) 5 else 0
                else -> 0
            }
            if (pairCode > 0) {
                val list = LinkedList<qe.e_2>()
                for (state in states) {
                    // Each candidate gets d(4, pairCode), the e variant unless its a is already 4,
                    // a two-step path through mode 2 with 16 - pairCode and 1 for pair codes 3 and
                    // 4, and, when state.c is positive, the path that keeps both bytes separate
                    // via a(index).a(nextIndex).
                    val stateNoBinary = state.b(index)
                    list.add(stateNoBinary.d(4, pairCode))
                    if (state.a != 4) {
                        list.add(stateNoBinary.e(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        list.add(stateNoBinary.d(2, 16 - pairCode).d(2, 1))
                    }
                    if (state.c > 0) {
                        list.add(state.a(index).a(nextIndex))
                    }
                }
                states = qe.c_2.a(list)
                // Setting index to nextIndex here and incrementing it again below consumes both
                // bytes of the pair.
                index = nextIndex
            } else {
                val list = LinkedList<qe.e_2>()
                for (state in states) {
                    // Masking with 0xff turns a negative byte into its 0..255 value for the table
                    // lookups.
                    val ch = textEncoder.a[index].toInt() and 0xff
                    // A positive entry in qe.c_2.d[mode][ch] is used as the byte's code in that
                    // mode, and zero means no code. When the current mode has one, d is tried only
                    // for the current mode and mode 2, which keeps the expansion small.
                    val charInCurrentTable = qe.c_2.d[state.a][ch] > 0
                    var stateNoBinary: qe.e_2? = null
                    for (mode in 0..4) {
                        val charInMode = qe.c_2.d[mode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                // b(index) is computed once per state and shared by every mode
                                // tried for it.
                                stateNoBinary = state.b(index)
                            }
                            if (!charInCurrentTable || mode == state.a || mode == 2) {
                                list.add(stateNoBinary!!.d(mode, charInMode))
                            }
                            // The e variant is added only when the current mode has no code for
                            // the byte and qe.c_2.e holds a non-negative entry from the current
                            // mode to this one.
                            if (!charInCurrentTable && qe.c_2.e[state.a][mode] >= 0) {
                                list.add(stateNoBinary!!.e(mode, charInMode))
                            }
                        }
                    }
                    // The path through state.a(index) is kept when state.c is positive or the
                    // current mode has no code, so a byte that no table covers still leaves a
                    // candidate.
                    if (state.c > 0 || qe.c_2.d[state.a][ch] == 0) {
                        list.add(state.a(index))
                    }
                }
                states = qe.c_2.a(list)
            }
            index++
        }
        val minState = Collections.min(states, qe.b_2())
        val text = textEncoder.a
        val symbols = LinkedList<qe.f_2>()
        // The symbols are linked backwards through each one's a field, so addFirst rebuilds
        // forward order before the bits are appended.
        var symbol: qe.f_2? = minState.b(text.size).b
        while (symbol != null) {
            symbols.addFirst(symbol)
            symbol = symbol.a
        }
        // Each symbol appends its bits to bits in order, reading its bytes from text.
        val bits = re.a_2()
        for (item in symbols) {
            item.a(bits, text)
        }
        val bitsSize = bits.c
        // The error-correction bit count comes from the shared helper using eccPercent, bitsSize,
        // 100 and 11. totalSizeBits is the first bound each candidate size must meet.
        val eccBits = androidx.recyclerview.widget.f_2.a(eccPercent, bitsSize, 100, 11)
        val totalSizeBits = bitsSize + eccBits
        var compact = false
        var layers = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        var stuffedBits: re.a_2? = null
        if (userLayers == 0) {
            var found = false
            var i = 0
            // Indices 0 to 3 try compact symbols with 1 to 4 layers, and 4 to 32 try full-size
            // ones with that many layers. For example, compact with one layer gives (88 + 16) * 1
            // = 104 bits, and full with four layers gives (112 + 64) * 4 = 704 bits.
            while (i <= 32) {
                compact = i <= 3
                layers = if (compact) i + 1 else i
                totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                if (totalSizeBits <= totalBitsInLayer) {
                    // The data is stuffed again only when the word size j_2.b gives for this layer
                    // count differs from the previous one.
                    if (stuffedBits == null || wordSize != j_2.b[layers]) {
                        wordSize = j_2.b[layers]
                        stuffedBits = j_2.g(bits, wordSize)
                    }
                    // Capacity is rounded down to whole words, e.g. 104 - 104 % 6 = 102.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    val stuffedSize = stuffedBits!!.c
                    // Compact symbols also cap the stuffed data at wordSize * 64 bits, and the
                    // stuffed data plus the correction bits must fit the rounded capacity.
                    if ((!compact || stuffedSize <= wordSize shl 6) && stuffedSize + eccBits <= usableBitsInLayers) {
                        found = true
                        break
                    }
                }
                i++
            }
            // Reached only after every size from index 0 through 32 has failed.
            if (!found) {
                throw IllegalArgumentException("Data too large for an Aztec code")
            }
        } else {
            // Compact symbols allow at most 4 layers and full ones 32, so userLayers of -2 means
            // compact with two layers, and 33 is rejected.
            compact = userLayers < 0
            layers = Math.abs(userLayers)
            if (layers > (if (compact) 4 else 32)) {
                throw IllegalArgumentException(String.format("Illegal value %s for layers", userLayers))
            }
            totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
            wordSize = j_2.b[layers]
            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
            stuffedBits = j_2.g(bits, wordSize)
            val stuffedSize = stuffedBits!!.c
            // These are the same two fit tests as the automatic search, but they throw instead of
            // moving on to a larger size.
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (compact && stuffedSize > wordSize shl 6) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }
        // messageBits is built from the stuffed data for the full layer capacity.
        // messageSizeInWords counts data words only and is stored minus one in the mode message.
        val messageBits = j_2.f(stuffedBits!!, totalBitsInLayer, wordSize)
        var messageSizeInWords = stuffedBits.c / wordSize
        val modeMessage = re.a_2()
        val modeMessageBits: re.a_2
        if (compact) {
            // A compact mode message holds 2 bits of layers - 1 and 6 bits of words - 1, expanded
            // to 28 bits in 4-bit words. A full-size one uses 5 and 11 bits, expanded to 40.
            modeMessage.c(layers - 1, 2)
            messageSizeInWords--
            modeMessage.c(messageSizeInWords, 6)
            modeMessageBits = j_2.f(modeMessage, 28, 4)
        } else {
            modeMessage.c(layers - 1, 5)
            messageSizeInWords--
            modeMessage.c(messageSizeInWords, 11)
            modeMessageBits = j_2.f(modeMessage, 40, 4)
        }
        // Compact size is 11 + 4 * layers, or 15 for one layer. Full size starts at 14 + 4 *
        // layers and grows by two for each pair of reference lines inserted.
        val baseMatrixSize = (if (compact) 11 else 14) + (layers shl 2)
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (i in 0 until baseMatrixSize) {
                alignmentMap[i] = i
            }
            matrixSize = baseMatrixSize
        } else {
            // Full size with 4 layers: baseMatrixSize 30, origCenter 15, matrixSize (14 / 15) * 2
            // + 31 = 31 and center 15. Indices 0..14 map to themselves and 15..29 map to 16..30,
            // leaving row and column 15 free for the reference grid. In larger symbols, i / 15
            // adds another gap every 15 modules outward.
            val origCenter = baseMatrixSize / 2
            matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)
            val center = matrixSize / 2
            for (i in 0 until origCenter) {
                val newOffset = i / 15 + i
                alignmentMap[origCenter - i - 1] = center - newOffset - 1
                alignmentMap[origCenter + i] = newOffset + center + 1
            }
        }
        val matrix = re.b_2(matrixSize, matrixSize)
        var rowOffset = 0
        // Layers are drawn from the outside in. Layer i has rowSize = 4 * (layers - i) + 9 for
        // compact or + 12 for full size on each of four sides, two modules deep, so it uses 8 *
        // rowSize bits. Compact with one layer gives 13 * 8 = 104, which matches totalBitsInLayer.
        for (i in 0 until layers) {
            val rowSize = ((layers - i) shl 2) + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                // The four tests read the four sides at offsets 0, 2, 4 and 6 times rowSize past
                // rowOffset, and each side's coordinates are a quarter turn of the previous
                // side's.
                for (k in 0 until 2) {
                    if (messageBits.e(rowOffset + columnOffset + k)) {
                        matrix.b(alignmentMap[(i shl 1) + k], alignmentMap[(i shl 1) + j])
                    }
                    if (messageBits.e((rowSize shl 1) + rowOffset + columnOffset + k)) {
                        matrix.b(alignmentMap[(i shl 1) + j], alignmentMap[baseMatrixSize - 1 - (i shl 1) - k])
                    }
                    if (messageBits.e((rowSize shl 2) + rowOffset + columnOffset + k)) {
                        val inner = baseMatrixSize - 1 - (i shl 1)
                        matrix.b(alignmentMap[inner - k], alignmentMap[inner - j])
                    }
                    if (messageBits.e(rowSize * 6 + rowOffset + columnOffset + k)) {
                        matrix.b(alignmentMap[baseMatrixSize - 1 - (i shl 1) - j], alignmentMap[(i shl 1) + k])
                    }
                }
            }
            rowOffset += rowSize shl 3
        }
        val center = matrixSize / 2
        // The mode message ring lies 5 modules from center in compact symbols and 7 in full ones,
        // with 7 or 10 bits per side read around the ring.
        if (compact) {
            for (i in 0 until 7) {
                val offset = center - 3 + i
                if (modeMessageBits.e(i)) {
                    matrix.b(offset, center - 5)
                }
                if (modeMessageBits.e(i + 7)) {
                    matrix.b(center + 5, offset)
                }
                if (modeMessageBits.e(20 - i)) {
                    matrix.b(offset, center + 5)
                }
                if (modeMessageBits.e(27 - i)) {
                    matrix.b(center - 5, offset)
                }
            }
        } else {
            for (i in 0 until 10) {
                // i / 5 adds one for the second half of each side, which steps over the center
                // line used by the reference grid.
                val offset = i / 5 + (center - 5 + i)
                if (modeMessageBits.e(i)) {
                    matrix.b(offset, center - 7)
                }
                if (modeMessageBits.e(i + 10)) {
                    matrix.b(center + 7, offset)
                }
                if (modeMessageBits.e(29 - i)) {
                    matrix.b(offset, center + 7)
                }
                if (modeMessageBits.e(39 - i)) {
                    matrix.b(center - 7, offset)
                }
            }
        }
        if (compact) {
            j_2.d(matrix, center, 5)
        } else {
            j_2.d(matrix, center, 7)
            var i = 0
            var j = 0
            // Reference grid lines of a full-size symbol
            while (i < baseMatrixSize / 2 - 1) {
                // Starting at center and 1 with step 2 keeps the dotted lines in phase with
                // center. i walks the unshifted half-size in steps of 15, while j steps the
                // shifted distance by 16, one extra for each inserted line.
                var k = center and 1
                while (k < matrixSize) {
                    matrix.b(center - j, k)
                    matrix.b(center + j, k)
                    matrix.b(k, center - j)
                    matrix.b(k, center + j)
                    k += 2
                }
                i += 15
                j += 16
            }
        }
        val inputWidth = matrix.b
        val inputHeight = matrix.c
        // Each side is at least 200. A 15-module symbol gets multiple 200 / 15 = 13, so it spans
        // 195 with a padding of (200 - 195) / 2 = 2, while a symbol wider than 200 keeps multiple
        // 1 and no padding.
        val outputWidth = Math.max(200, inputWidth)
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        // Vertical padding follows the same rule. Each set input position is passed to output.c as
        // a multiple-by-multiple block starting at (outputX, outputY).
        var outputY = (outputHeight - inputHeight * multiple) / 2
        val output = re.b_2(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var inputX = 0
            var outputX = leftPadding
            while (inputX < inputWidth) {
                if (matrix.a(inputX, inputY)) {
                    output.c(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }

    /**
     * Flushes what b left in the triple buffer. unwritten counts two codewords per complete
     * triple, so a buffer of 5 values gives 2 with rest 2, and available is what h.b leaves after
     * a() plus those codewords.
     */
    open fun finishEncoding(
        highLevelEncoder: te.d_2,
        buffer: StringBuilder
    ) {
        val unwritten = (buffer.length / 3) shl 1
        val rest = buffer.length % 3
        val currentCount = highLevelEncoder.a() + unwritten
        highLevelEncoder.f(currentCount)
        val available = highLevelEncoder.h.b - currentCount
        if (rest == 2) {
            // Padding with a zero value completes the last triple, e.g. 5 values become 6 and are
            // written as 4 codewords.
            buffer.append('\u0000') // Shift 1
            while (buffer.length >= 3) {
                writeCodeword(highLevelEncoder, buffer)
            }
            if (highLevelEncoder.d()) {
                highLevelEncoder.g('\u00fe') // Unlatch
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeCodeword(highLevelEncoder, buffer)
            }
            if (highLevelEncoder.d()) {
                highLevelEncoder.g('\u00fe') // Unlatch
            }
            highLevelEncoder.f--
        } else {
            // Here rest must be 0, because a single leftover value with more than one codeword
            // free has no ending this method can write. The backtracking in b is what normally
            // prevents reaching this case.
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeCodeword(highLevelEncoder, buffer)
            }
            if (available > 0 || highLevelEncoder.d()) {
                highLevelEncoder.g('\u00fe') // Unlatch
            }
        }
        highLevelEncoder.g = 0
    }

    // Luhn check of the view's text as a credit card number
    open fun isValidCardNumber(view: TextView): Boolean {
        // When fb.a_2.b is true the method returns false without reading the view. Any exception
        // is passed to fb.a_2.a and also yields false.
        if (fb.a_2.b(this)) {
            return false
        }
        try {
            // Whitespace is removed before the length check, so grouped input like 4111 1111 1111
            // 1111 counts as 16 digits; any other non-digit ends the loop with false.
            val text = e_2.i(view).replace("\\s".toRegex(), "")
            val nDigits = text.length
            if (nDigits < 12 || nDigits > 19) {
                return false
            }
            var nSum = 0
            var isSecond = false
            // Walking from the rightmost digit, every second digit is doubled, and results of
            // 10..18 are reduced to their digit sum by d % 10 + 1, so 14 becomes 5. For
            // 4111111111111111, the undoubled ones give 8 and the doubled digits give 7 * 2 + 8 =
            // 22, a total of 30, which passes.
            for (i in nDigits - 1 downTo 0) {
                val c = text[i]
                if (!c.isDigit()) {
                    return false
                }
                var d = c.digitToInt()
                if (isSecond) {
                    d *= 2
                    if (d > 9) {
                        d = d % 10 + 1
                    }
                }
                nSum += d
                isSecond = !isSecond
            }
            return nSum % 10 == 0
        } catch (e: Throwable) {
            fb.a_2.a(e, this)
            return false
        }
    }

    /**
     * Encodes characters one at a time until d() turns false or the look-ahead prefers another
     * mode, then always passes the buffer to finishEncoding. f is incremented before the
     * look-ahead, which is given f as its start, so the character just encoded is not weighed
     * again.
     */
    override fun b(highLevelEncoder: te.d_2) {
        val buffer = StringBuilder()
        while (highLevelEncoder.d()) {
            val c: Char = highLevelEncoder.b()
            highLevelEncoder.f++
            var newMode: Int = encodeChar(
                c, buffer
            )
            // Seven buffered values count as 2 * 2 = 4 pending codewords; available is what h.b
            // leaves after a() plus those.
            val unwritten = (buffer.length / 3) shl 1
            val currentCount = highLevelEncoder.a() + unwritten
            highLevelEncoder.f(currentCount)
            val available = highLevelEncoder.h.b - currentCount
            if (!highLevelEncoder.d()) {
                // No more characters: drop trailing characters that do not fill a codeword
                val removedCodewords = StringBuilder()
                // A remainder of 2 is backtracked once unless exactly two codewords remain. A
                // remainder of 1 keeps backtracking while the last character took at most 3 values
                // and available is not 1, or while it took more than 3.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    newMode = backtrackLatch(
                        highLevelEncoder,
                        buffer,
                        removedCodewords,
                        newMode
                    )
                }
                while (buffer.length % 3 == 1 &&
                    (newMode <= 3 && available != 1 || newMode > 3)
                ) {
                    // Each call removes the previous character's values, so newMode must always be
                    // the count that encodeChar returned for the character at the end of the
                    // buffer.
                    newMode = backtrackLatch(
                        highLevelEncoder,
                        buffer,
                        removedCodewords,
                        newMode
                    )
                }
                break
            }
            // There are 3 chars per codeword, so a mode change is checked only on a codeword boundary
            if (buffer.length % 3 == 0 &&
                findBestEncodingMode(
                    highLevelEncoder.a,
                    highLevelEncoder.f,
                    getDefaultMode()
                ) != getDefaultMode()
            ) {
                highLevelEncoder.g = 0
                break
            }
        }
        finishEncoding(highLevelEncoder, buffer)
    }

    /**
     * Returns true after m6.a_2.d writes the buffer to the file. Only IOException is caught: it is
     * logged when the tag allows debug output and then becomes false, while other exceptions
     * propagate.
     */
    override fun e(data: ByteBuffer, file: File, options: g_2): Boolean =
        try {
            m6.a_2.d(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                InstrumentInjector.log_d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }

    /**
     * Inflates the slide-up layout with no parent. When m5.h_2.g accepts the view, it logs through
     * v4.a0_2.e and returns null; otherwise the message must be a q4.q_2 for the cast below.
     */
    override fun f(activity: Activity, inAppMessage: q4.a_2): View? {
        val layoutInflater = activity.layoutInflater
        var view: InAppMessageSlideupView? = null
        val slideupView = layoutInflater.inflate(
            R.layout.com_braze_inappmessage_slideup,
            null
        ) as InAppMessageSlideupView
        if (m5.h_2.g(slideupView)) {
            v4.a0_2.e(v4.a0_2.a, this, v4.a0_2.a_2.W, null, h5.g_2.b, 6)
        } else {
            val slideup = inAppMessage as q4.q_2
            val applicationContext = activity.applicationContext
            slideupView.applyInAppMessageParameters(inAppMessage)
            val imageUrl = InAppMessageBaseView.Companion.a(slideup)
            // An image is requested only when the URL is non-empty and the view has an image view,
            // and the loader is given the application context rather than the activity.
            if (!imageUrl.isNullOrEmpty()) {
                val imageLoader = i4.g_2.m_4.b(applicationContext).h()
                val messageImageView = slideupView.messageImageView
                if (messageImageView != null) {
                    (imageLoader as o4.a_2).f(
                        applicationContext,
                        inAppMessage,
                        imageUrl,
                        messageImageView,
                        l4.d_2.IN_APP_MESSAGE_SLIDEUP
                    )
                }
            }
            slideupView.setMessageBackgroundColor(slideup.r)
            val message = slideup.d_4
            // Message text and icon are optional and skipped when null, while colors, alignment,
            // chevron and margins are always applied.
            if (message != null) {
                slideupView.setMessage(message)
            }
            slideupView.setMessageTextColor(slideup.q)
            slideupView.setMessageTextAlign(slideup.n_3)
            val icon = slideup.e_4
            if (icon != null) {
                slideupView.setMessageIcon(icon, slideup.s, slideup.p_3)
            }
            slideupView.setMessageChevron(slideup.E, slideup.b_4)
            slideupView.resetMessageMargins(slideup.A)
            view = slideupView
        }
        return view
    }

    /**
     * Undoes the last encoded character. It removes newMode values from the end of the buffer,
     * decrements f, re-encodes the character b() now returns into removedCodewords, sets h to null
     * and returns that encoding's value count for the caller's next deletion. newMode must not
     * exceed the buffer length, or delete gets a negative start.
     */
    open fun backtrackLatch(
        highLevelEncoder: te.d_2,
        buffer: StringBuilder,
        removedCodewords: StringBuilder,
        newMode: Int
    ): Int {
        buffer.delete(buffer.length - newMode, buffer.length)
        highLevelEncoder.f--

        val last = encodeChar(
            highLevelEncoder.b(),
            removedCodewords
        )

        highLevelEncoder.h = null
        return last
    }

    //编码字符
    open fun encodeChar(c: Char, sb: StringBuilder): Int = when {
        c == ' ' -> {
            sb.append(3.toChar())
            1
        }

        c in '0'..'9' -> {
            sb.append((c.code - 48 + 4).toChar())
            1
        }

        c in 'A'..'Z' -> {
            sb.append((c.code - 65 + 14).toChar())
            1
        }

        // Control characters keep their own code after prefix 0, so a tab becomes 0, 9.
        c.code < 32 -> {
            sb.append(0.toChar())
            sb.append(c)
            2
        }

        c in '!'..'/' -> {
            sb.append(1.toChar())
            sb.append((c.code - 33).toChar())
            2
        }

        c in ':'..'@' -> {
            sb.append(1.toChar())
            sb.append((c.code - 58 + 15).toChar())
            2
        }

        c in '['..'_' -> {
            sb.append(1.toChar())
            sb.append((c.code - 91 + 22).toChar())
            2
        }

        c in '`'..'\u007f' -> {
            sb.append(2.toChar())
            sb.append((c.code - 96).toChar())
            2
        }

        else -> {
            sb.append("\u0001\u001e")
            2 + encodeChar((c.code - 128).toChar(), sb)
        }
    }

    open fun drawUnsupported(
        target: dd.m_2,
        x: Float,
        y: Float
    ) {
        throw NullPointerException()
    }

    /**
     * b stops encoding at a triple boundary when the look-ahead result differs from this value.
     */
    open fun getDefaultMode(): Int = 1

    override fun c(tag: String, message: String) {
        InstrumentInjector.log_d(tag, message)
    }

    /**
     * Math.round on the float product rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2;
     * errors thrown by the reader propagate.
     */
    @Throws(a4.b_2::class)
    override fun d(reader: a4.c_2, scale: Float): Int =
        Math.round(z3.m_2.d(reader) * scale)

    companion object {

        // These are three distinct objects, and isSensitiveInputView uses DEFAULT_INSTANCE as the
        // receiver for its card check and error reporting.
        @JvmField
        val DEFAULT_INSTANCE = AppHelpers()

        @JvmField
        val ALTERNATE_INSTANCE = AppHelpers()

        // Uppercase digits indexed by nibble value 0..15.
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        @JvmField
        val EMPTY_ARRAY: Array<mt.d_2<*>> = arrayOf()

        @JvmField
        val PROJECTION_COLUMNS = arrayOf("_id", "campaign_id", "campaign_payload", "expiry_time")

        @JvmField
        val SHARED_INSTANCE = AppHelpers()

        @JvmStatic
        fun toLatLng(location: Location) = LatLng(
            location.latitude,
            location.longitude
        )

        @JvmStatic
        fun toLocation(latLng: LatLng) = Location("").apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
        }

        @JvmStatic
        fun handleFirebaseMessage(
            context: Context,
            message: RemoteMessage
        ): Boolean {
            // Queues an s_2 built from the context and message through the container, throwing
            // first if the container is not set up. The returned value depends only on w9.a_2.b
            // applied to the data map.
            getDependencyContainer().y().a
                .a(s_2(context, message, 8))
            return w9.a_2.b(message.data)
        }

        @JvmStatic
        fun throwIllegalCharacter(c: Char) {
            // Hex digits are lowercase and padded to four, so 'é' (233) gives e9 and the message
            // shows 0x00e9. A Char never needs more than four hex digits, so the substring length
            // stays non-negative.
            val hexCode = c.code.toString(16)
            val paddedHexCode = ("0000".substring(0, 4 - hexCode.length) + hexCode)
            val errorMessage =
                "Illegal character: ${c} (0x$paddedHexCode)"
            throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun isAnyInstanceEnabled(
            context: Context,
            instances: Map<String, v_2>
        ): Boolean {
            // The first pass stops at the first instance whose c.a is true and for which
            // z_2.a.i(context, instance).b() is true. The second pass ORs c.b.b over every
            // instance, not only that one. Both conditions must hold, so an empty map returns
            // false.
            var hasEnabledInstance = false
            for (instance in instances.values) {
                if (instance.c.a && z_2.a.i(context, instance).b()) {
                    hasEnabledInstance = true
                    break
                }
            }
            var anyFlagSet = false
            for (instance in instances.values) {
                anyFlagSet = anyFlagSet or instance.c.b.b
            }
            return hasEnabledInstance && anyFlagSet
        }

        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean =
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

        @JvmStatic
        fun isCheckoutPaymentScreen(params: HashMap<String, Any?>): Boolean =
            a.b_2.D(params, "screen_name") == "checkout.payment"
                    && a.b_2.D(params, "screen_type") == "checkout"

        @JvmStatic
        fun isCheckoutScreen(params: HashMap<String, Any?>): Boolean =
            a.b_2.D(params, "screen_name") == "checkout"
                    && a.b_2.D(params, "screen_type") == "checkout"

        @JvmStatic
        fun isCheckoutShippingScreen(params: HashMap<String, Any?>): Boolean =
            a.b_2.D(params, "screen_name") == "checkout.shipping"
                    && a.b_2.D(params, "screen_type") == "checkout"

        @JvmStatic
        fun isProductDetailScreen(params: HashMap<String, Any?>): Boolean =
            ((params["detail_screen"] as? Boolean) ?: false)
                    && (a.b_2.D(params, "screen_type") == "deal-details"
                    || a.b_2.D(params, "screen_type") == "product-details")

        // Password, credit card, person name, postal address, phone number or e-mail input
        @JvmStatic
        fun isSensitiveInputView(view: View?): Boolean {
            // When fb.a_2.b is true for the class, the result is false; a view that is not a
            // TextView is never sensitive.
            if (fb.a_2.b(AppHelpers::class.java)) {
                return false
            }
            return try {
                if (view is TextView) {
                    val helpers = DEFAULT_INSTANCE
                    // shielded gives each check its own guard, so an exception makes only that
                    // check false and the || chain goes on to the next one. The card check is
                    // guarded inside isValidCardNumber.
                    fun shielded(check: () -> Boolean): Boolean {
                        if (fb.a_2.b(helpers)) {
                            return false
                        }
                        return try {
                            check()
                        } catch (e: Throwable) {
                            fb.a_2.a(e, helpers)
                            false
                        }
                    }
                    shielded {
                        // inputType is compared as a whole value, so a type that combines these
                        // bits with other flags does not match. The password test also accepts a
                        // password transformation whatever the inputType.
                        view.inputType == 128 ||
                                view.transformationMethod is PasswordTransformationMethod
                    }
                            || helpers.isValidCardNumber(view)
                            || shielded { view.inputType == 96 }
                            || shielded { view.inputType == 112 }
                            || shielded { view.inputType == 3 }
                            || shielded {
                        // The e-mail input type matches even with no text; other fields match only
                        // when their non-empty text fits Patterns.EMAIL_ADDRESS.
                        if (view.inputType == 32) {
                            true
                        } else {
                            val text = e_2.i(view)
                            if (text != null && text.isNotEmpty()) {
                                Patterns.EMAIL_ADDRESS.matcher(text).matches()
                            } else {
                                false
                            }
                        }
                    }
                } else {
                    false
                }
            } catch (e: Throwable) {
                fb.a_2.a(e, AppHelpers::class.java)
                false
            }
        }

        @JvmStatic
        fun joinNonEmpty(
            first: String?,
            second: String?,
            delimiter: String
        ): String = when {
            // Blank counts as missing: (" ", "b", "-") gives "b" and ("a", "b", "-") gives "a-b".
            // When both are blank, the second is returned as it is, so (null, " ") gives " " and
            // (null, null) gives an empty string.
            first.isNullOrBlank() -> emptyIfNull(second)
            second.isNullOrBlank() -> emptyIfNull(first)
            else -> "$first$delimiter$second"
        }

        // Looks ahead from startpos and picks the cheapest encodation mode
        @JvmStatic
        fun findBestEncodingMode(
            s: CharSequence,
            startpos: Int,
            currentMode: Int
        ): Int {
            // At or past the end of the text, the current mode is kept.
            if (startpos >= s.length) {
                return currentMode
            }
            // Costs for modes 0..5 are tracked as fractional codewords. From mode 0, the others
            // start at 1 and mode 5 at 1.25; from any other mode, the current one starts at 0 and
            // the rest carry one extra codeword.
            val charSets = if (currentMode == 0)
                floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            else {
                floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f).apply {
                    this[currentMode] = 0f
                }
            }
            var i = 0
            while (true) {
                // At the end of the input, the cheapest rounded cost decides. Mode 0 wins any tie
                // it is part of; 5, 4, 2 and 3 win only when they alone are cheapest; otherwise
                // the result is 1.
                if (startpos + i == s.length) {
                    val chooseCharSet = ByteArray(6)
                    val intCharSets = IntArray(6)
                    val min = findMinimumCost(charSets, intCharSets, chooseCharSet)
                    var totalChooseCharSets = 0
                    for (k in 0..5) {
                        totalChooseCharSets += chooseCharSet[k]
                    }
                    if (intCharSets[0] == min) {
                        return 0
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[5] > 0) {
                        return 5
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[4] > 0) {
                        return 4
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[2] > 0) {
                        return 2
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[3] > 0) {
                        return 3
                    }
                    return 1
                }
                val c = s[startpos + i]
                i++
                if (isDigitChar(c)) {
                    charSets[0] += 0.5f
                } else if (isHighLatin1(c)) {
                    charSets[0] = Math.ceil(charSets[0].toDouble()).toFloat()
                    charSets[0] += 2.0f
                } else {
                    charSets[0] = Math.ceil(charSets[0].toDouble()).toFloat()
                    charSets[0] += 1.0f
                }
                // Modes 1 to 3 cost 2/3 for characters in their own set and more for others, mode
                // 4 costs 3/4 for space through '^', and mode 5 costs 1 per character.
                if (c == ' ' || c in '0'..'9' || c in 'A'..'Z') {
                    charSets[1] += 2.0f / 3.0f
                } else if (isHighLatin1(c)) {
                    charSets[1] += 8.0f / 3.0f
                } else {
                    charSets[1] += 4.0f / 3.0f
                }
                if (c == ' ' || c in '0'..'9' || c in 'a'..'z') {
                    charSets[2] += 2.0f / 3.0f
                } else if (isHighLatin1(c)) {
                    charSets[2] += 8.0f / 3.0f
                } else {
                    charSets[2] += 4.0f / 3.0f
                }
                if (isAlphaNumericOrSpecial(c)) {
                    charSets[3] += 2f / 3
                } else if (isHighLatin1(c)) {
                    charSets[3] += 13f / 3
                } else {
                    charSets[3] += 10f / 3
                }
                if (c in ' '..'^') {
                    charSets[4] += 3f / 4f
                } else if (isHighLatin1(c)) {
                    charSets[4] += 17f / 4f
                } else {
                    charSets[4] += 13f / 4f
                }
                charSets[5] += 1.0f
                // From the fourth character on, a mode can be chosen early. From mode 0 with 1234,
                // the costs 2, 3.67, 3.67, 3.67, 4 and 5.25 round to 2, 4, 4, 4, 4 and 6, so mode
                // 0 is strictly cheapest and 0 is returned.
                if (i >= 4) {
                    val intCharSets = IntArray(6)
                    val chooseCharSet = ByteArray(6)
                    findMinimumCost(charSets, intCharSets, chooseCharSet)
                    var totalChooseCharSets = 0
                    for (k in 0..5) {
                        totalChooseCharSets += chooseCharSet[k]
                    }
                    if (intCharSets[0] < intCharSets[5] &&
                        intCharSets[0] < intCharSets[1] &&
                        intCharSets[0] < intCharSets[2] &&
                        intCharSets[0] < intCharSets[3] &&
                        intCharSets[0] < intCharSets[4]
                    ) {
                        return 0
                    }
                    // Mode 5 wins when it is strictly cheaper than mode 0, or when none of modes 1
                    // to 4 is among the cheapest.
                    if (intCharSets[5] < intCharSets[0] ||
                        chooseCharSet[1] + chooseCharSet[2] + chooseCharSet[3] + chooseCharSet[4] == 0
                    ) {
                        return 5
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[4] > 0) {
                        return 4
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[2] > 0) {
                        return 2
                    }
                    if (totalChooseCharSets == 1 && chooseCharSet[3] > 0) {
                        return 3
                    }
                    // Mode 1 needs a margin of one codeword over modes 0, 5, 4 and 2. On a tie
                    // with mode 3, the rest of the text is scanned: a carriage return, '*' or '>'
                    // found before any character outside mode 3's set chooses 3, otherwise 1.
                    // Without a decision, the loop reads the next character.
                    if (intCharSets[1] + 1 < intCharSets[0] &&
                        intCharSets[1] + 1 < intCharSets[5] &&
                        intCharSets[1] + 1 < intCharSets[4] &&
                        intCharSets[1] + 1 < intCharSets[2]
                    ) {
                        if (intCharSets[1] < intCharSets[3]) {
                            return 1
                        }
                        if (intCharSets[1] == intCharSets[3]) {
                            for (end in startpos + i + 1 until s.length) {
                                val next = s[end]
                                if (next == '\r' || next == '*' || next == '>') {
                                    return 3
                                }
                                if (!isAlphaNumericOrSpecial(next)) {
                                    break
                                }
                            }
                            return 1
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun getDependencyContainer(): a9.a_2 =
            a9.a_2.a_3.b
                ?: throw IllegalStateException("DependencyContainer has to be setup first!")

        @JvmStatic
        fun buildConfiguration(optionsBuilder: x1.z_2.() -> Unit): y_2 {
            val options = x1.z_2()
            // The lambda runs first, so every value read below is one it may have set. When d is
            // non-null, it is copied with c forced to -1 and e stored as f; otherwise b(c, e) is
            // called on the builder instead.
            optionsBuilder.invoke(options)
            val builder = options.a
            builder.a = options.b
            builder.b = false
            val route = options.d
            if (route != null) {
                val inclusive = options.e
                builder.d = route
                builder.c = -1
                builder.e = false
                builder.f = inclusive
            } else {
                builder.b(options.c, options.e)
            }
            return builder.a()
        }

        @JvmStatic
        fun requireNonEmptyShards(list: List<*>?) {
            // A null list throws IllegalArgumentException with the default message before the !!
            // is reached, and an empty list throws with its own message.
            requireNotNullArgument(list, null)

            if (list!!.size == 0) {
                throw IllegalArgumentException("Shards must not be empty!")
            }
        }

        // Parses one JSON value leniently and restores the reader's previous lenient flag.
        @JvmStatic
        fun parseJsonSafely(reader: je.a_2): i_2 {
            // Only StackOverflowError and OutOfMemoryError are rewrapped as JsonParseException;
            // other exceptions from na.b_2.j pass through, and finally restores c on every path.
            val wasLenient: Boolean = reader.c
            reader.c = true
            try {
                return na.b_2.j(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.c = wasLenient
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream, bytes: Int): ByteArray {
            // read may return fewer bytes than requested, so the loop continues from pos, and a
            // negative result makes error() throw IllegalStateException. A count of 0 returns an
            // empty array without reading.
            val buffer = ByteArray(bytes)
            var pos = 0
            while (pos < buffer.size) {
                val read = stream.read(buffer, pos, buffer.size - pos)
                if (read < 0) {
                    error("Not enough bytes to read: $bytes")
                }
                pos += read
            }
            return buffer
        }

        @JvmStatic
        fun areBrowsePagesEqual(a: Bundle?, b: Bundle?): Boolean {
            // The same reference, including both null, counts as equal, which is also why b!!
            // below cannot fail.
            if (a === b) {
                return true
            }
            if (a == null) {
                // A null bundle equals one that has neither page key, because missing keys read as
                // -1.
                return (b!!.getInt("android.media.browse.extra.PAGE", -1) == -1
                        && b.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1)
            }
            if (b == null) {
                return (a.getInt("android.media.browse.extra.PAGE", -1) == -1
                        && a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1)
            }
            return (a.getInt("android.media.browse.extra.PAGE", -1)
                    == b.getInt("android.media.browse.extra.PAGE", -1)
                    && a.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                    == b.getInt("android.media.browse.extra.PAGE_SIZE", -1))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(
            stream: InputStream,
            compressedSize: Int,
            uncompressedSize: Int
        ): ByteArray {
            // Reads at most compressedSize bytes in chunks of up to 2048 and inflates each chunk
            // into byteBuffer at the running offset. It stops early when the inflater finishes or
            // needs a dictionary.
            val inflater = Inflater()
            try {
                var totalBytesRead = 0
                val byteBuffer = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var readInflatedBytes = 0
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read: Int = stream.read(buffer, 0, Math.min(buffer.size, compressedSize - totalBytesRead))
                    // A stream that ends before compressedSize bytes throws, and a
                    // DataFormatException becomes IllegalStateException with the same message.
                    if (read < 0) {
                        error("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes")
                    }
                    inflater.setInput(buffer, 0, read)

                    try {
                        readInflatedBytes += inflater.inflate(
                            byteBuffer,
                            readInflatedBytes,
                            uncompressedSize - readInflatedBytes
                        )
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                    totalBytesRead += read
                }
                // The buffer is returned only when every compressed byte was read and the inflater
                // reached the end of its data. For example, finishing after 900 of 1000 bytes
                // stops the loop and throws here.
                if (totalBytesRead != compressedSize) {
                    error("Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead")
                }

                if (inflater.finished()) {
                    return byteBuffer
                }

                error("Inflater did not finish")
            } finally {
                // end releases the inflater's native memory on every path, including the thrown
                // ones.
                inflater.end()
            }
        }

        @JvmStatic
        fun describeMessage(message: h8.e_2): String =
            "topic='" + message.a() + "', data=" + message.data

        @JvmStatic
        @Throws(IOException::class)
        fun readLongLE(
            stream: InputStream,
            bytes: Int
        ): Long {
            val buffer = readFully(stream, bytes)
            // Bytes are little-endian and masked to 0..255 before shifting, so [0x34, 0x12] gives
            // 0x1234 and a 0xFF byte adds 255, not -1. With 8 bytes, the top byte can make the
            // Long negative.
            var result = 0L

            for (i in 0 until bytes) {
                result += buffer[i].toLong() and 0x0FFL shl 8 * i
            }

            return result
        }

        @JvmStatic
        fun toBearerHeader(token: String?): String? =
            token?.let { "Bearer $it" }

        @JvmStatic
        fun <T> toLazyIterable(collection: Collection<T>): y0_2<T> =
            y0_2(collection, false)

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            // Level 1 favors speed. Closing the DeflaterOutputStream through use finishes the
            // compressed data before toByteArray. Because the stream does not end a Deflater it
            // was handed, end() is called explicitly.
            val compressor = Deflater(1)
            val stream = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(stream, compressor).use { it.write(data) }
            } finally {
                compressor.end()
            }
            return stream.toByteArray()
        }

        @JvmStatic
        fun randomPair(value: String): String {
            val random = Random()
            // nextFloat lies in [0, 1), so both indices are below value.length; they are drawn
            // independently and may be equal.
            val first = (random.nextFloat() * value.length).toInt()
            val second = (random.nextFloat() * value.length).toInt()
            return "" + value[first] + value[second]
        }

        @JvmStatic
        fun createNotificationIntent(
            context: Context,
            data: Map<*, *>,
            notificationId: Int,
            action: String?
        ): PendingIntent {
            // Throws IllegalStateException before any intent is built when the container is not
            // set up.
            getDependencyContainer().s()
            val intent = Intent(
                context,
                NotificationOpenedActivity::class.java
            )

            action?.let { action ->
                intent.action = action
            }

            val messageBundle = Bundle()

            // Keys and values must be String or null for the casts. Data entries are copied first,
            // so a data key notification_id is replaced by the int below.
            for (key in data.keys) {
                messageBundle.putString(key as String?, data[key] as String?)
            }

            messageBundle.putInt("notification_id", notificationId)

            intent.putExtra("payload", messageBundle)

            // The request code comes from the current time, so intents made in different
            // milliseconds get distinct PendingIntents, instead of FLAG_UPDATE_CURRENT replacing
            // the extras of an earlier one. FLAG_IMMUTABLE stops other senders from altering the
            // intent.
            return PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() % Int.MAX_VALUE).toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        @JvmStatic
        fun requireNonNullShards(list: List<*>?) {
            // A null list gets the default message and a null element gets the shard message; an
            // empty list passes.
            requireNotNullArgument(list, null)

            for (shard in list!!) {
                requireNotNullArgument(shard, "Shard elements must not be null!")
            }
        }

        @JvmStatic
        fun getBoxedType(type: Class<*>): Class<*> =
            when (type) {
                Int::class.java -> Int::class.javaObjectType
                Float::class.java -> Float::class.javaObjectType
                Byte::class.java -> Byte::class.javaObjectType
                Double::class.java -> Double::class.javaObjectType
                Long::class.java -> Long::class.javaObjectType
                Char::class.java -> Char::class.javaObjectType
                Boolean::class.java -> Boolean::class.javaObjectType
                Short::class.java -> Short::class.javaObjectType
                Void.TYPE -> Void::class.java
                else -> type
            }

        // Packs three buffered values into two codewords
        @JvmStatic
        fun writeCodeword(
            highLevel: te.d_2,
            buffer: StringBuilder
        ) {
            // value = 1600a + 40b + c + 1, split into high and low bytes. For 14, 15 and 16 that
            // is 22400 + 600 + 16 + 1 = 23017, giving 89 and 233. Values up to 39 give at most
            // 64000, which fits in 16 bits. The buffer must hold at least three values, and they
            // are removed after writing.
            val value = 1600 * buffer[0].code + 40 * buffer[1].code + buffer[2].code + 1
            val c1 = (value / 256).toChar()
            val c2 = (value % 256).toChar()

            highLevel.h(String(charArrayOf(c1, c2)))

            buffer.delete(0, 3)
        }

        @JvmStatic
        fun escapeBytes(bytes: h_2): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.d(i)
                // Quotes, backslash and the named control characters get short escapes. Byte is
                // signed, so 0x80..0xFF are negative and join 0x00..0x1F and 0x7F in the octal
                // branch, which writes three digits from the low 8 bits: 0xFF gives \377 and 0x7F
                // gives \177.
                when {
                    b.toInt() == 0x22 -> builder.append("\\\"")
                    b.toInt() == 0x27 -> builder.append("\\\'")
                    b.toInt() == 0x5c -> builder.append("\\\\")
                    b.toInt() == 0x07 -> builder.append("\\a")
                    b.toInt() == 0x08 -> builder.append("\\b")
                    b.toInt() == 0x09 -> builder.append("\\t")
                    b.toInt() == 0x0a -> builder.append("\\n")
                    b.toInt() == 0x0b -> builder.append("\\v")
                    b.toInt() == 0x0c -> builder.append("\\f")
                    b.toInt() == 0x0d -> builder.append("\\r")
                    b < 0x20 || b >= 0x7f -> {
                        builder.append('\\')
                        builder.append(b.toInt().ushr(6).and(0x3).plus('0'.code).toChar())
                        builder.append(b.toInt().ushr(3).and(0x7).plus('0'.code).toChar())
                        builder.append(b.toInt().and(0x7).plus('0'.code).toChar())
                    }

                    else -> builder.append(b.toInt().toChar())
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun filterNonNullEntries(map: Map<*, *>): Map<Any, Any> =
            map
                .filter { it.key != null && it.value != null }
                .map { it.key!! to it.value!! }
                .toMap(HashMap())

        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(
            stream: OutputStream,
            value: Long,
            bytes: Int
        ) {
            // The low byte is written first, so 0x1234 with 2 bytes gives [0x34, 0x12]. Bits
            // beyond bytes * 8 are dropped, so 70000 written as 2 bytes becomes 4464.
            val buffer = ByteArray(bytes)
            for (i in 0 until bytes) {
                buffer[i] = (value shr 8 * i and 0x0FF).toByte()
            }
            stream.write(buffer)
        }

        // Rounds each cost up, marks the cheapest modes and returns the lowest cost.
        @JvmStatic
        fun findMinimumCost(
            charSets: FloatArray,
            intCharSets: IntArray,
            chooseCharSet: ByteArray
        ): Int {
            // chooseCharSet counts ties: a new lower cost clears earlier marks and an equal cost
            // adds one. Costs 2, 3.2, 2, 5, 5 and 5 round to 2, 4, 2, 5, 5 and 5 and mark modes 0
            // and 2. Both arrays need at least six slots.
            Arrays.fill(chooseCharSet, 0.toByte())
            var min = Int.MAX_VALUE
            for (i in 0..5) {
                intCharSets[i] = Math.ceil(charSets[i].toDouble()).toInt()
                val current = intCharSets[i]
                if (min > current) {
                    Arrays.fill(chooseCharSet, 0.toByte())
                    min = current
                }
                if (min == current) {
                    chooseCharSet[i]++
                }
            }
            return min
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getKeyTemplate(name: String): f_2? {
            // q_2.f is read under q_2's class lock and wrapped as read-only. A missing name throws
            // GeneralSecurityException, and the stored value is cast to f_2.
            val keyTemplates = synchronized(q_2::class.java) {
                Collections.unmodifiableMap(q_2.f)
            }

            if (!keyTemplates.containsKey(name)) {
                throw GeneralSecurityException("cannot find key template: $name")
            }

            val templates = synchronized(q_2::class.java) {
                Collections.unmodifiableMap(q_2.f)
            }
            return templates[name] as f_2?
        }

        @JvmStatic
        fun getLatestTimestamp(instances: Map<String, v_2>): Long {
            // The maximum starts from 0, so an empty map, or one with only negative values,
            // returns 0.
            var latestDataUsageTs = 0L
            for (instance in instances.values) {
                latestDataUsageTs = Math.max(latestDataUsageTs, instance.c.e.b)
            }
            return latestDataUsageTs
        }

        @JvmStatic
        fun createButtonBackground(
            context: Context,
            t_: t_2,
            baseBorderWidth: Int,
            borderWidthOverride: Int,
            useBorderWidthOverride: Boolean
        ): Drawable {
            val drawable = InstrumentInjector.Resources_getDrawable(
                context.resources,
                R.drawable.com_braze_inappmessage_button_background
            )
            // mutate gives this drawable its own state, so the stroke and color set below do not
            // change other drawables loaded from the same resource. The resource must be a
            // RippleDrawable holding that gradient layer, or a cast fails.
            drawable.mutate()
            val internalDrawable = (drawable as RippleDrawable).findDrawableByLayerId(
                R.id.com_braze_inappmessage_button_background_ripple_internal_gradient
            ) as GradientDrawable
            // The override is used whenever useBorderWidthOverride is true, even when it is 0.
            // t_.k is passed as the stroke color and t_.i as the fill color.
            val borderWidth = if (useBorderWidthOverride) borderWidthOverride else baseBorderWidth
            internalDrawable.setStroke(borderWidth, t_.k)
            internalDrawable.setColor(t_.i)
            return drawable
        }

        @JvmStatic
        fun percentOfScreenWidth(percentage: Float): Int {
            // Uses the system display metrics, which need no Context. percentage is a fraction, so
            // 0.25 on a 1080-pixel width gives 270, and results are truncated toward zero.
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenObject = displayMetrics.widthPixels
            return (screenObject * percentage).toInt()
        }

        @JvmStatic
        fun isDigitChar(c: Char): Boolean = c in '0'..'9'

        // findBestEncodingMode charges extra for characters 128..255.
        @JvmStatic
        fun isHighLatin1(c: Char): Boolean = c in '\u0080'..'\u00ff'

        @JvmStatic
        fun isAlphaNumericOrSpecial(c: Char): Boolean =
            c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'

        @JvmStatic
        fun hasText(value: String?): Boolean = !(value == null || value.isBlank())

        @JvmStatic
        fun isValidUrl(value: String?): Boolean =
            hasText(value) && Patterns.WEB_URL.matcher(value).matches()

        @JvmStatic
        fun joinWithSpace(first: String?, second: String?): String =
            joinNonEmpty(first, second, " ")

        @JvmStatic
        fun requireNotNullArgument(value: Any?, message: String?) {
            if (value == null) {
                val errorMessage = message ?: "Argument must not be null!"
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean =
            method != "GET" && method != "HEAD"

        @JvmStatic
        @Throws(IOException::class)
        fun readUtf8String(stream: InputStream, length: Int): String =
            String(readFully(stream, length), StandardCharsets.UTF_8)

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                // The message comes from toString, so a null message becomes the text null.
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readUnsignedShort(stream: InputStream): Int =
            readLongLE(stream, 2).toInt()

        @JvmStatic
        fun requireArgument(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readUnsignedByte(stream: InputStream): Int =
            readLongLE(stream, 1).toInt()

        @JvmStatic
        fun requireNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        @JvmStatic
        fun defaultIfNull(value: String?, defaultValue: String): String =
            value ?: defaultValue

        @JvmStatic
        fun checkNonNegative(value: Int, message: String?): Int {
            if (value < 0) {
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun emptyIfNull(value: String?): String =
            defaultIfNull(value, "")

        @JvmStatic
        fun checkNotNullReference(reference: Any?, errorMessage: Any?): Any {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
            return reference
        }

        @JvmStatic
        fun setViewTreeSavedStateRegistryOwner(view: View, owner: g2.f_2?) {
            // Stored as a view tag under that id, so passing null clears it.
            view.setTag(g2.a_2.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun requireNotNullValue(value: Any?): Any {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
            return value
        }

        @JvmStatic
        fun checkState(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun utf8Length(value: String): Int =
            value.toByteArray(StandardCharsets.UTF_8).size

        @JvmStatic
        @Throws(IOException::class)
        fun writeUtf8String(stream: OutputStream, value: String) {
            stream.write(value.toByteArray(StandardCharsets.UTF_8))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeUnsignedShort(stream: OutputStream, value: Int) {
            // Values outside 0..65535 keep only their low 16 bits, because writeLittleEndian
            // writes only the requested bytes.
            writeLittleEndian(stream, value.toLong(), 2)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeUnsignedByte(stream: OutputStream, value: Int) {
            writeLittleEndian(stream, value.toLong(), 1)
        }
    }
}
