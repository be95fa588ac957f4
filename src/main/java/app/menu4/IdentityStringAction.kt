/*
 * Function object that returns its string unchanged, used as a joinToString transform.
 */
package app.menu4

internal object IdentityStringAction : (String) -> String {
    override fun invoke(s: String): String {
        return s
    }
}
