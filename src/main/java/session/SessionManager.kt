package session

/**
 * The app session that MainActivity and ServiceRegistry hold.
 */
interface SessionManager
