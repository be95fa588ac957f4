/*
 * Exposes the current token as a Flow whose emitted value may be null.
 */
package account2

import kotlinx.coroutines.flow.Flow

public interface TokenSource {
	public val token: Flow<String?>
}
