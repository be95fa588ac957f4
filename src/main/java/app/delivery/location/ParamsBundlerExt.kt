package app.delivery.location

import android.os.Bundle
import com.talnenor.universal.common.FragmentParams

/** The arguments Bundle of a dialog, holding its params under ParamsBundler.EXTRA_PARAMS_KEY. */
internal fun FragmentParams.ParamsBundler.toBundle(params: FragmentParams): Bundle = FragmentParams.toBundle(params)
