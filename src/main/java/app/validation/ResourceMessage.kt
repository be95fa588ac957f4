/*
 * A Message that carries an integer src code alongside its text.
 */
package app.validation

class ResourceMessage(
    private val src: Int,
    override val text: String?
) : Message
