/*
 * Declares a single integer resource id constant for other code to use.
 */
package app.callbacks;

public final class ResourceIds {

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297824;

}
