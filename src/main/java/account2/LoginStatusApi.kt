package account2

import kotlinx.coroutines.flow.Flow

/**
 * Login state comes back wrapped in Flow, not as a plain Boolean.
 */
public interface LoginStatusApi {
	public fun isLoggedIn(): Flow<Boolean>
}
