/*
 * A Throwable carrying one fixed message about a failed user status lookup.
 */
package auth.error

class UserNotFoundException2 : Throwable("Found UserNotFoundException when fetching user status on AWS.")
