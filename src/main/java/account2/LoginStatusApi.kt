package account2

import iu.g_2

/**
 * Login state comes back wrapped in g_2, not as a plain Boolean.
 */
public interface LoginStatusApi {
	public fun isLoggedIn(): g_2<Boolean>
}
