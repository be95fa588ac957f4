/*
 * Provides a lazily created shared instance, a check of whether any t_2 entry reached from a start
 * entry has an id in a given set, a Bundle holding a content's hashtag, and a b_2 implementation
 * whose c returns its response unchanged.
 */
package app.share;

import app.social.BundleUtils;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

import java.util.Iterator;
import java.util.Set;

import cu.k_2;
import dd.e_2;
import e6.b_2;
import q5.g_2;
import s5.u_2;
import x1.s_2;
import x1.t_2;

public final class ShareHelper
        implements b_2 {
    /**
     * Volatile so that threads reading it in getInstance's unlocked check see a fully built
     * object.
     */
    public static volatile ShareHelper instance;

    public static final ShareHelper defaultInstance = new ShareHelper();

    public static final ShareHelper altInstance = new ShareHelper();

    /**
     * Column names of an attribute row.
     */
    public static final String[] attributeColumns = {"_id", "attribute_name", "attribute_value"};

    public static final boolean containsDestination(t_2 navBackStackEntry,
                                                    Set<Integer> destinationIds) {
        e_2.i(navBackStackEntry, "<this>");
        e_2.i(destinationIds, "destinationIds");
        // Returns on the first match, so an empty id set or no yielded entries gives false.
        for (Iterator iterator = k_2.h1(navBackStackEntry, s_2.b).iterator(); iterator.hasNext();) {
            t_2 entry = (t_2) iterator.next();
            if (destinationIds.contains(entry.i)) {
                return true;
            }
        }
        return false;
    }

    public static ShareHelper getInstance() {
        if (ShareHelper.instance == null) {
            synchronized (ShareHelper.class) {
                // Checked again under the class lock so that two racing threads create only one
                // instance.
                if (ShareHelper.instance == null) {
                    ShareHelper.instance = new ShareHelper();
                }
            }
        }
        return ShareHelper.instance;
    }

    public static final Bundle toHashtagBundle(ShareContent shareContent) {
        e_2.i(shareContent, "shareContent");
        Bundle bundle = new Bundle();
        // Stores a null hashtag when the content's g is absent.
        BundleUtils.putString(bundle, "hashtag",
                shareContent.g == null ? null : shareContent.g.b);
        return bundle;
    }

    @Override
    public u_2 c(u_2 responseData, g_2 requestContext) {
        return responseData;
    }
}
