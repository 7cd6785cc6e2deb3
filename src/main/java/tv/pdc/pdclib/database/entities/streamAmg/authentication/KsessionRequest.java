/*
 * Holds a status code, a session token string, an untyped error payload, the UTC time as text,
 * location and model-error objects, and the current customer session with its own status code.
 * Gson fills it by capitalised keys. Android parcels copy it, nesting the object-typed fields
 * through writeValue and readValue. The parcel constructor and writeToParcel share one field
 * order, and equals and hashCode cover the same eight fields.
 */
package tv.pdc.pdclib.database.entities.streamAmg.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class KsessionRequest
        implements Parcelable {


    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("KSession")
    @Expose
    private String kSession;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives (string, number, map or list).
     * Parcelling works only if Parcel.writeValue supports that runtime type.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("UtcNow")
    @Expose
    private String utcNow;
    @SerializedName("LocationFromIp")
    @Expose
    private LocationFromIp locationFromIp;
    @SerializedName("CurrentCustomerSessionStatus")
    @Expose
    private Integer currentCustomerSessionStatus;
    /**
     * Parcelled as a nested object: writeValue records its class and contents, and readValue
     * rebuilds it through that class's CREATOR.
     */
    @SerializedName("CurrentCustomerSession")
    @Expose
    private CurrentCustomerSession currentCustomerSession;
    @SerializedName("ModelErrors")
    @Expose
    private ModelErrors modelErrors;
    public final static Parcelable.Creator<KsessionRequest> CREATOR = new Creator<KsessionRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public KsessionRequest createFromParcel(Parcel in) {
            return new KsessionRequest(in);
        }

        public KsessionRequest[] newArray(int size) {
            return (new KsessionRequest[size]);
        }

    }
            ;

    /**
     * Reads eight values in the order writeToParcel writes them. Each nested type gets its own
     * class loader so the parcel can resolve the class it recorded.
     */
    protected KsessionRequest(Parcel in) {
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.kSession = ((String) in.readValue((String.class.getClassLoader())));
        this.errorMessage = ((Object) in.readValue((Object.class.getClassLoader())));
        this.utcNow = ((String) in.readValue((String.class.getClassLoader())));
        this.locationFromIp = ((LocationFromIp) in.readValue((LocationFromIp.class.getClassLoader())));
        this.currentCustomerSessionStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.currentCustomerSession = ((CurrentCustomerSession) in.readValue((CurrentCustomerSession.class.getClassLoader())));
        this.modelErrors = ((ModelErrors) in.readValue((ModelErrors.class.getClassLoader())));
    }

    public KsessionRequest() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getKSession() {
        return kSession;
    }

    public void setKSession(String kSession) {
        this.kSession = kSession;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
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

    /**
     * Order must match the parcel constructor exactly; nested objects write their own fields
     * inside their slot.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(kSession);
        dest.writeValue(errorMessage);
        dest.writeValue(utcNow);
        dest.writeValue(locationFromIp);
        dest.writeValue(currentCustomerSessionStatus);
        dest.writeValue(currentCustomerSession);
        dest.writeValue(modelErrors);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof KsessionRequest) == false) {
            return false;
        }
        KsessionRequest rhs = ((KsessionRequest) other);
        // Nested objects are compared through their own equals. Two instances holding separately
        // parsed but identical sessions are therefore equal, because CurrentCustomerSession
        // compares field values.
        return new EqualsBuilder().append(this.currentCustomerSession, rhs.currentCustomerSession).append(this.errorMessage, rhs.errorMessage).append(this.modelErrors, rhs.modelErrors).append(this.status, rhs.status).append(this.utcNow, rhs.utcNow).append(this.currentCustomerSessionStatus, rhs.currentCustomerSessionStatus).append(this.locationFromIp, rhs.locationFromIp).append(this.kSession, rhs.kSession).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, in the same order, so equal objects hash alike.
        // Nested hashes come from each object's own hashCode.
        return new HashCodeBuilder().append(this.currentCustomerSession).append(this.errorMessage).append(this.modelErrors).append(this.status).append(this.utcNow).append(this.currentCustomerSessionStatus).append(this.locationFromIp).append(this.kSession).toHashCode();
    }

}
