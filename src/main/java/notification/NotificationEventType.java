package notification;

/**
 *Notification event types
 */
public enum NotificationEventType {

    /**
    * notification received
    */
    NOTIFICATION_RECEIVED,
    /**
     * notification deleted
     */
    NOTIFICATION_DELETED,
    /**
     * notification opened
     */
    NOTIFICATION_OPENED;
}
