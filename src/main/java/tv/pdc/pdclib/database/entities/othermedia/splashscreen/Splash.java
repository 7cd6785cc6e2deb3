package tv.pdc.pdclib.database.entities.othermedia.splashscreen;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * Holds one splash entry. Every field is a boxed number or a String, so any of them, id and
 * timeout included, may be null.
 */
public class Splash {

    @a_2
    @c_2("end_date")
    private Long endDate;
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("state_date")
    private Long stateDate;
    @a_2
    @c_2("timeout")
    private Integer timeout;
    @a_2
    @c_2("title")
    private String title;

    public Splash() {
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Splash) == false) {
            return false;
        }
        final Splash rhs = ((Splash) other);
        // All six fields take part, in a different order from hashCode. Two Splash objects count
        // as equal only when every field matches, and a null matches only a null.
        return new b_2().g(this.id, rhs.id).g(this.title, rhs.title).g(this.stateDate, rhs.stateDate).g(this.image, rhs.image).g(this.endDate, rhs.endDate).g(this.timeout, rhs.timeout).v();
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

    /**
     * This may only draw on fields that equals also compares, or two equal objects could hash
     * differently. A field added to equals should be added here too.
     */
    public int hashCode() {
        final d_2 hashCodeBuilder = new d_2();
        hashCodeBuilder.e(1);
        // Null fields are skipped rather than fed as zero, so the position of each later value
        // depends on which earlier fields are set.
        if (this.id != null) {
            hashCodeBuilder.e(this.id.hashCode());
        }
        if (this.title != null) {
            hashCodeBuilder.e(this.title.hashCode());
        }
        if (this.image != null) {
            hashCodeBuilder.e(this.image.hashCode());
        }
        if (this.timeout != null) {
            hashCodeBuilder.e(this.timeout.hashCode());
        }
        if (this.stateDate != null) {
            hashCodeBuilder.e(this.stateDate.hashCode());
        }
        if (this.endDate != null) {
            hashCodeBuilder.e(this.endDate.hashCode());
        }

        return hashCodeBuilder.t();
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
