package app.arguments

import android.os.Bundle
import com.talnenor.universal.presentation.home.DispositionArg

/**
 * The arguments of the disposition information sheet: the arg under the "DispositionArg" key,
 * where the sheet reads it back.
 */
fun DispositionArg.toBundle(): Bundle = Bundle().apply {
    putParcelable("DispositionArg", this@toBundle)
}
