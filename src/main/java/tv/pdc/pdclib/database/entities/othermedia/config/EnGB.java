/*
 * Holds the en_GB block of the config's display text as eight String fields, each filled by Gson
 * from the JSON key of the same name and left null when that key is missing. Accessors pass values
 * through with no defaults. equals and hashCode look only at the first four fields, so the four
 * notifications location prompt texts have no effect on comparison or hashing.
 */
package tv.pdc.pdclib.database.entities.othermedia.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class EnGB {

    /**
     * Null when the JSON lacks the key; the getter hands that null straight to the caller.
     */
    @Expose
    @SerializedName("liveStreamFooter")
    private String liveStreamFooter;
    @Expose
    @SerializedName("signUpHeader")
    private String signUpHeader;
    @Expose
    @SerializedName("liveStreamUnrestrictedFooter")
    private String liveStreamUnrestrictedFooter;
    @Expose
    @SerializedName("upSellCopy")
    private String upSellCopy;
    /**
     * This field and the next three are outside equals and hashCode, so two objects that differ
     * only in these texts compare equal and share a hash.
     */
    @Expose
    @SerializedName("notificationsLocationPromptAcceptButton")
    private String notificationsLocationPromptAcceptButton;
    @Expose
    @SerializedName("notificationsLocationPromptDenyButton")
    private String notificationsLocationPromptDenyButton;
    @Expose
    @SerializedName("notificationsLocationPromptHeader")
    private String notificationsLocationPromptHeader;
    @Expose
    @SerializedName("notificationsLocationPromptText")
    private String notificationsLocationPromptText;

    public String getLiveStreamFooter() {
        return liveStreamFooter;
    }

    public void setLiveStreamFooter(String liveStreamFooter) {
        this.liveStreamFooter = liveStreamFooter;
    }

    public String getSignUpHeader() {
        return signUpHeader;
    }

    public void setSignUpHeader(String signUpHeader) {
        this.signUpHeader = signUpHeader;
    }

    public String getLiveStreamUnrestrictedFooter() {
        return liveStreamUnrestrictedFooter;
    }

    public void setLiveStreamUnrestrictedFooter(String liveStreamUnrestrictedFooter) {
        this.liveStreamUnrestrictedFooter = liveStreamUnrestrictedFooter;
    }

    public String getUpSellCopy() {
        return upSellCopy;
    }

    public void setUpSellCopy(String upSellCopy) {
        this.upSellCopy = upSellCopy;
    }

    public String getNotificationsLocationPromptAcceptButton() {
        return notificationsLocationPromptAcceptButton;
    }

    public void setNotificationsLocationPromptAcceptButton(String notificationsLocationPromptAcceptButton) {
        this.notificationsLocationPromptAcceptButton = notificationsLocationPromptAcceptButton;
    }

    public String getNotificationsLocationPromptDenyButton() {
        return notificationsLocationPromptDenyButton;
    }

    public void setNotificationsLocationPromptDenyButton(String notificationsLocationPromptDenyButton) {
        this.notificationsLocationPromptDenyButton = notificationsLocationPromptDenyButton;
    }

    public String getNotificationsLocationPromptHeader() {
        return notificationsLocationPromptHeader;
    }

    public void setNotificationsLocationPromptHeader(String notificationsLocationPromptHeader) {
        this.notificationsLocationPromptHeader = notificationsLocationPromptHeader;
    }

    public String getNotificationsLocationPromptText() {
        return notificationsLocationPromptText;
    }

    public void setNotificationsLocationPromptText(String notificationsLocationPromptText) {
        this.notificationsLocationPromptText = notificationsLocationPromptText;
    }

    /**
     * Uses liveStreamFooter, signUpHeader, liveStreamUnrestrictedFooter and upSellCopy, the same
     * four fields as equals, so the two stay consistent. Null values are accepted.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(liveStreamFooter)
                .append(signUpHeader)
                .append(liveStreamUnrestrictedFooter)
                .append(upSellCopy)
                .toHashCode();
    }

    /**
     * Identity returns true at once, and anything that is not an EnGB, null included, returns
     * false. Otherwise the four strings are compared with equals, where two nulls count as equal
     * and null against a value does not.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EnGB)) {
            return false;
        }
        EnGB rhs = ((EnGB) other);
        return new EqualsBuilder()
                .append(liveStreamFooter, rhs.liveStreamFooter)
                .append(signUpHeader, rhs.signUpHeader)
                .append(liveStreamUnrestrictedFooter, rhs.liveStreamUnrestrictedFooter)
                .append(upSellCopy, rhs.upSellCopy)
                .isEquals();
    }

}
