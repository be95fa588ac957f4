/*
 * Logout payload that only forwards a nullable AccountMeta to BaseData.
 */
package app.model

import account.AccountMeta
import core.BaseData

class LogoutData(
    accountMeta: AccountMeta?
) : BaseData(accountMeta) {
    override fun toString(): String = "LogoutData(accountMeta=$accountMeta)"
}
