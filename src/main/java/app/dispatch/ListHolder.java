/*
 * Mutable holder for a list, exposed as a ListCallback.
 */
package app.dispatch;

import java.util.ArrayList;

import tasks.ListCallback;

public final class ListHolder implements ListCallback {
    public ArrayList items;
}
