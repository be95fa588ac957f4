/*
 * Holds the attribution parameters of one campaign in public mutable fields, with value equality
 * over every field except sourceUrl and a readable text form. The full constructor stores its
 * arguments as given, extras map included, while the no-argument constructor leaves every string
 * null and starts extras as an empty map.
 */
package app.campaign2;

import java.util.HashMap;
import java.util.Objects;

public final class Campaign {

    public String source;
    public String medium;
    public String campaignName;
    public String campaignId;
    public String sourceUrl;
    public String content;
    public String term;
    public HashMap<String, String> extras;

    public Campaign(String source, String medium, String campaignName, String campaignId, String content, String term, String sourceUrl, HashMap<String, String> extras) {
        this.source = source;
        this.medium = medium;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
        this.content = content;
        this.term = term;
        this.sourceUrl = sourceUrl;
        this.extras = extras;
    }

    /**
     * equals and toString dereference extras, so it is the only field this constructor sets.
     */
    public Campaign() {
        extras = new HashMap<>();
    }

    // sourceUrl is not part of the comparison
    @Override
    public final boolean equals(Object other) {
        if(this == other){
            return true;
        }
        // Compares exact classes, so only another Campaign instance can be equal.
        if(other == null || !(Campaign.class.equals(other.getClass()))){
            return false;
        }

        Campaign that = (Campaign)other;

        // Each field check treats two nulls as equal and null against a value as different: source
        // null against "x" returns false.
        if(source != null ? !source.equals(that.source) : that.source != null){
            return false;
        }

        if(medium != null ? !medium.equals(that.medium) : that.medium != null){
            return false;
        }

        if(campaignName != null ? !campaignName.equals(that.campaignName) : that.campaignName != null){
            return false;
        }

        if(campaignId != null ? !campaignId.equals(that.campaignId) : that.campaignId != null){
            return false;
        }

        if(content != null ? !content.equals(that.content) : that.content != null){
            return false;
        }

        if(term != null ? !term.equals(that.term) : that.term != null){
            return false;
        }

        // Map equality compares entries, so two distinct maps holding the same pairs match; this
        // side's extras must be non-null.
        return extras.equals(that.extras);
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields that equals compares, so campaigns differing only in
        // sourceUrl still share a hash, as equal objects must.
        return Objects.hash(source, medium, campaignName, campaignId, content, term, extras);
    }

    @Override
    public final String toString() {
        // Unlike equals, the text includes sourceUrl; null strings print as 'null'.
        return "{" +
                "source : '" + source + '\'' +
                ", medium : '" + medium + '\'' +
                ", campaignName : '" + campaignName + '\'' +
                ", campaignId : '" + campaignId + '\'' +
                ", sourceUrl : '" + sourceUrl + '\'' +
                ", content : '" + content + '\'' +
                ", term : '" + term + '\'' +
                ", extras : " + extras.toString() +
                '}';
    }
}
