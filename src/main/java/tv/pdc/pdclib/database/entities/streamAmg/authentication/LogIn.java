/*
 * Holds the result of a log-in call, read from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable. Gson fills the fields through the no-argument
 * constructor. Parcelling goes out through writeToParcel and back through CREATOR and the Parcel
 * constructor, which must read the values in the same order they were written. Equality and
 * hashing append the same six fields, so the two agree as long as the field types' own equals and
 * hashCode agree.
 */
package tv.pdc.pdclib.database.entities.streamAmg.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class LogIn implements Parcelable
{

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("AuthenticationToken")
    @Expose
    private String authenticationToken;
    @SerializedName("UtcNow")
    @Expose
    private String utcNow;
    @SerializedName("LocationFromIp")
    @Expose
    private LocationFromIp locationFromIp;
    @SerializedName("CurrentCustomerSessionStatus")
    @Expose
    private Integer currentCustomerSessionStatus;
    @SerializedName("CurrentCustomerSession")
    @Expose
    private CurrentCustomerSession currentCustomerSession;
    @SerializedName("ModelErrors")
    @Expose
    private ModelErrors modelErrors;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size for the framework to fill.
     */
    public static final Creator<LogIn> CREATOR = new Creator<LogIn>() {
        @Override
        public LogIn createFromParcel(Parcel in) {
            return new LogIn(in);
        }

        @Override
        public LogIn[] newArray(int size) {
            return new LogIn[size];
        }
    };



    public LogIn() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: token, utcNow, location,
     * status, session, errors. Adding or reordering a field in one method without the other shifts
     * every later value into the wrong field, and the casts then fail with ClassCastException.
     * Each readValue gets the target type's class loader so that nested Parcelable values can be
     * instantiated.
     */
    protected LogIn(Parcel in) {
        this.authenticationToken = ((String) in.readValue((String.class.getClassLoader())));
        this.utcNow = ((String) in.readValue((String.class.getClassLoader())));
        this.locationFromIp = ((LocationFromIp) in.readValue((LocationFromIp.class.getClassLoader())));
        this.currentCustomerSessionStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.currentCustomerSession = ((CurrentCustomerSession) in.readValue((CurrentCustomerSession.class.getClassLoader())));
        this.modelErrors = ((ModelErrors) in.readValue((ModelErrors.class.getClassLoader())));
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public String getUtcNow() {
        return utcNow;
    }

    public void setUtcNow(String utcNow) {
        this.utcNow = utcNow;
    }

    public LocationFromIp getLocationFromIp() {
        return locationFromIp;
    }

    public void setLocationFromIp(LocationFromIp locationFromIp) {
        this.locationFromIp = locationFromIp;
    }

    public Integer getCurrentCustomerSessionStatus() {
        return currentCustomerSessionStatus;
    }

    public void setCurrentCustomerSessionStatus(Integer currentCustomerSessionStatus) {
        this.currentCustomerSessionStatus = currentCustomerSessionStatus;
    }

    public CurrentCustomerSession getCurrentCustomerSession() {
        return currentCustomerSession;
    }

    public void setCurrentCustomerSession(CurrentCustomerSession currentCustomerSession) {
        this.currentCustomerSession = currentCustomerSession;
    }

    public ModelErrors getModelErrors() {
        return modelErrors;
    }

    public void setModelErrors(ModelErrors modelErrors) {
        this.modelErrors = modelErrors;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null fields come back as null. The
        // nested objects must be of a type writeValue accepts, such as Parcelable, or it throws at
        // runtime.
        dest.writeValue(authenticationToken);
        dest.writeValue(utcNow);
        dest.writeValue(locationFromIp);
        dest.writeValue(currentCustomerSessionStatus);
        dest.writeValue(currentCustomerSession);
        dest.writeValue(modelErrors);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits the field comparison, and the instanceof check also rejects
        // null.
        if (other == this) {
            return true;
        }
        if ((other instanceof LogIn) == false) {
            return false;
        }
        LogIn rhs = ((LogIn) other);
        // EqualsBuilder compares each pair with null-aware equals, so two null fields count as
        // equal, while null against non-null does not.
        return new EqualsBuilder().append(currentCustomerSession, rhs.currentCustomerSession).append(modelErrors,
            rhs.modelErrors).append(utcNow, rhs.utcNow).append(currentCustomerSessionStatus,
            rhs.currentCustomerSessionStatus).append(authenticationToken, rhs.authenticationToken).
            append(locationFromIp, rhs.locationFromIp).isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts from a fixed seed and folds in each field in turn, counting null
        // as zero, so equal instances under equals above produce equal hashes.
        return new HashCodeBuilder().append(currentCustomerSession).append(modelErrors).append(utcNow).append(
            currentCustomerSessionStatus).append(authenticationToken).append(locationFromIp).toHashCode();
    }
}
