// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

/** A content item (here: an ordered product) that an event is about. */
public class BranchUniversalObject {
    private String canonicalIdentifier;
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public ContentMetadata getContentMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "BranchUniversalObject{canonicalIdentifier=" + canonicalIdentifier + ", metadata=" + metadata + "}";
    }
}
