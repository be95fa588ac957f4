package utils

import android.os.Bundle

/** A bundle with no values, for events that carry no parameters. */
fun emptyBundle(): Bundle = Bundle()

/** The error code reported to analytics: the error's category and its code, as "category-code". */
fun toErrorCode(category: Int, code: Int): String = "$category-$code"
