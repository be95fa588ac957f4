package text

/** An id or code as the backend takes it: without the blanks a user may type around it. */
fun normalizeId(id: String): String = id.trim()
