/*
 * Carries one splash-screen entry as Gson maps it from JSON keys such as end_date and state_date.
 * Its fields are boxed, so a missing key stays null. Beyond getters and setters it gives value
 * equality: equals compares all six fields, and hashCode folds in the hash of each non-null one,
 * so equal instances get equal hashes.
 */
package tv.pdc.pdclib.database.entities.othermedia.splashscreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Splash {

    /**
     * Long rather than long, so an absent or null end_date leaves null instead of 0. The same
     * holds for stateDate, which is read from the key state_date.
     */
    @Expose
    @SerializedName("end_date")
    private Long endDate;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("state_date")
    private Long stateDate;
    @Expose
    @SerializedName("timeout")
    private Integer timeout;
    @Expose
    @SerializedName("title")
    private String title;

    public Splash() {
    }

    /**
     * EqualsBuilder treats two nulls as equal and a null against a value as unequal, so a missing
     * field matches only when it is missing on both sides.
     */
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Splash) == false) {
            return false;
        }
        final Splash rhs = ((Splash) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.title, rhs.title).append(this.stateDate, rhs.stateDate).append(this.image, rhs.image).append(this.endDate, rhs.endDate).append(this.timeout, rhs.timeout).isEquals();
    }

    public Long getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Long getStateDate() {
        return stateDate;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getTitle() {
        return title;
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // The builder's defaults are 17 and 37, and the seed here is 1, so an instance with every
        // field null hashes to 17*37+1 = 630. Each non-null field then multiplies the total by 37
        // and adds its own hash, wrapping on int overflow.
        hashCodeBuilder.append(1);
        if (this.id != null) {
            hashCodeBuilder.append(this.id.hashCode());
        }
        if (this.title != null) {
            hashCodeBuilder.append(this.title.hashCode());
        }
        if (this.image != null) {
            hashCodeBuilder.append(this.image.hashCode());
        }
        if (this.timeout != null) {
            hashCodeBuilder.append(this.timeout.hashCode());
        }
        if (this.stateDate != null) {
            hashCodeBuilder.append(this.stateDate.hashCode());
        }
        if (this.endDate != null) {
            hashCodeBuilder.append(this.endDate.hashCode());
        }

        return hashCodeBuilder.toHashCode();
    }

    public void setEndDate(final Long endDate) {
        this.endDate = endDate;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setStateDate(final Long stateDate) {
        this.stateDate = stateDate;
    }

    public void setTimeout(final Integer timeout) {
        this.timeout = timeout;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

}
