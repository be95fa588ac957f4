package app.bundle

import android.os.Bundle
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams.ParamsBundler

/**
 * A screen's or dialog's arguments holding these params under the key the screens read them by.
 */
fun Parcelable.toArguments(): Bundle = Bundle().apply { putParcelable(ParamsBundler.EXTRA_PARAMS_KEY, this@toArguments) }
