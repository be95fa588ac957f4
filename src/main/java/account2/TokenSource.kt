package account2

import iu.g_2

/**
 * The token may be null, so callers must handle the no-token case.
 */
public interface TokenSource {
	public val token: g_2<String?>
}
