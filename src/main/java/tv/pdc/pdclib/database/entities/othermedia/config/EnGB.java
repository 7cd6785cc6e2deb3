package tv.pdc.pdclib.database.entities.othermedia.config;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * Text fields held under "en_GB". Every getter returns the stored value as is, so any field here
 * is null until set.
 */
public class EnGB {

    @a_2
    @c_2("liveStreamFooter")
    private String liveStreamFooter;
    @a_2
    @c_2("signUpHeader")
    private String signUpHeader;
    @a_2
    @c_2("liveStreamUnrestrictedFooter")
    private String liveStreamUnrestrictedFooter;
    @a_2
    @c_2("upSellCopy")
    private String upSellCopy;
    /**
     * This field and the three prompt fields after it take no part in equals or hashCode.
     */
    @a_2
    @c_2("notificationsLocationPromptAcceptButton")
    private String notificationsLocationPromptAcceptButton;
    @a_2
    @c_2("notificationsLocationPromptDenyButton")
    private String notificationsLocationPromptDenyButton;
    @a_2
    @c_2("notificationsLocationPromptHeader")
    private String notificationsLocationPromptHeader;
    @a_2
    @c_2("notificationsLocationPromptText")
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
     * Hashes only the first four strings and leaves out the four notificationsLocationPrompt
     * fields. This matches the fields equals compares.
     */
    @Override
    public int hashCode() {
        return new d_2()
                .g(liveStreamFooter)
                .g(signUpHeader)
                .g(liveStreamUnrestrictedFooter)
                .g(upSellCopy)
                .t();
    }

    /**
     * Two instances that differ only in notification location prompt text compare equal. Changing
     * which fields count here needs the same change in hashCode.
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
        return new b_2()
                .g(liveStreamFooter, rhs.liveStreamFooter)
                .g(signUpHeader, rhs.signUpHeader)
                .g(liveStreamUnrestrictedFooter, rhs.liveStreamUnrestrictedFooter)
                .g(upSellCopy, rhs.upSellCopy)
                .v();
    }

}
