/*
 * Holds an account's app id and renders it for readable logs.
 */
package account

internal class AccountMeta(
    val appId: String
) {

    override fun toString(): String = "AccountMeta(appId='$appId')"

}
