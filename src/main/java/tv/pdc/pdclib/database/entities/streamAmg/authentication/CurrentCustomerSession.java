/*
 * Carries one customer's session details: identity, name and email, subscription counts,
 * entitlements and billing-profile fields. Gson reads them from capitalised JSON keys, and Android
 * parcels copy them between components. Values are kept as strings or boxed types with no parsing,
 * so the billing-profile timestamps and entitlements stay raw text. The parcel constructor and
 * writeToParcel must walk the same fields in the same order. equals and hashCode use thirteen
 * fields, the same set that is parcelled.
 */
package tv.pdc.pdclib.database.entities.streamAmg.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CurrentCustomerSession implements Parcelable {

    /**
     * Parcel.readValue finds this public static field by reflection when rebuilding the object,
     * including when a KsessionRequest reads a nested session.
     */
    public final static Creator<CurrentCustomerSession> CREATOR = new Creator<CurrentCustomerSession>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CurrentCustomerSession createFromParcel(Parcel in) {
            return new CurrentCustomerSession(in);
        }

        public CurrentCustomerSession[] newArray(int size) {
            return (new CurrentCustomerSession[size]);
        }

    }
            ;

    /**
     * Reads thirteen values in the exact order writeToParcel writes them. readValue restores each
     * value by its own type tag. Swapping two String reads would silently exchange their data,
     * while swapping a String read with an Integer read fails with a ClassCastException at the
     * cast.
     */
    protected CurrentCustomerSession(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.customerId = ((String) in.readValue((String.class.getClassLoader())));
        this.customerDeleted = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.customerFirstName = ((String) in.readValue((String.class.getClassLoader())));
        this.customerLastName = ((String) in.readValue((String.class.getClassLoader())));
        this.customerEmailAddress = ((String) in.readValue((String.class.getClassLoader())));
        this.customerSubscriptionCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.customerNonExpiringSubscriptionCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.customerEntitlements = ((String) in.readValue((String.class.getClassLoader())));
        this.customerBillingProfileProvider = ((String) in.readValue((String.class.getClassLoader())));
        this.customerBillingProfileReference = ((String) in.readValue((String.class.getClassLoader())));
        this.customerBillingProfileExpiresAt = ((String) in.readValue((String.class.getClassLoader())));
        this.customerBillingProfileCreatedAt = ((String) in.readValue((String.class.getClassLoader())));
    }

    public CurrentCustomerSession() {
    }

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    /**
     * The boxed Boolean has three states: true, false, and null when the key is absent or null in
     * the JSON.
     */
    @SerializedName("CustomerDeleted")
    @Expose
    private Boolean customerDeleted;
    @SerializedName("CustomerFirstName")
    @Expose
    private String customerFirstName;
    @SerializedName("CustomerLastName")
    @Expose
    private String customerLastName;
    @SerializedName("CustomerEmailAddress")
    @Expose
    private String customerEmailAddress;
    /**
     * Integer rather than int, so a missing count stays null; code that unboxes it must check for
     * null first.
     */
    @SerializedName("CustomerSubscriptionCount")
    @Expose
    private Integer customerSubscriptionCount;
    @SerializedName("CustomerNonExpiringSubscriptionCount")
    @Expose
    private Integer customerNonExpiringSubscriptionCount;

    @SerializedName("CustomerEntitlements")
    @Expose
    private String customerEntitlements;
    @SerializedName("CustomerBillingProfileProvider")
    @Expose
    private String customerBillingProfileProvider;
    @SerializedName("CustomerBillingProfileReference")
    @Expose
    private String customerBillingProfileReference;
    /**
     * Kept as the raw response string; nothing here parses it into a date.
     */
    @SerializedName("CustomerBillingProfileExpiresAt")
    @Expose
    private String customerBillingProfileExpiresAt;
    @SerializedName("CustomerBillingProfileCreatedAt")
    @Expose
    private String customerBillingProfileCreatedAt;

    @SerializedName("CustomerPackages")
    @Expose
    private String customerPackages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Boolean getCustomerDeleted() {
        return customerDeleted;
    }

    public void setCustomerDeleted(Boolean customerDeleted) {
        this.customerDeleted = customerDeleted;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getCustomerEmailAddress() {
        return customerEmailAddress;
    }

    public void setCustomerEmailAddress(String customerEmailAddress) {
        this.customerEmailAddress = customerEmailAddress;
    }

    public Integer getCustomerSubscriptionCount() {
        return customerSubscriptionCount;
    }

    public void setCustomerSubscriptionCount(Integer customerSubscriptionCount) {
        this.customerSubscriptionCount = customerSubscriptionCount;
    }

    public Integer getCustomerNonExpiringSubscriptionCount() {
        return customerNonExpiringSubscriptionCount;
    }

    public void setCustomerNonExpiringSubscriptionCount(Integer customerNonExpiringSubscriptionCount) {
        this.customerNonExpiringSubscriptionCount = customerNonExpiringSubscriptionCount;
    }

    public String getCustomerEntitlements() {
        return customerEntitlements;
    }

    public void setCustomerEntitlements(String customerEntitlements) {
        this.customerEntitlements = customerEntitlements;
    }

    public String getCustomerBillingProfileProvider() {
        return customerBillingProfileProvider;
    }

    public void setCustomerBillingProfileProvider(String customerBillingProfileProvider) {
        this.customerBillingProfileProvider = customerBillingProfileProvider;
    }

    public String getCustomerBillingProfileReference() {
        return customerBillingProfileReference;
    }

    public void setCustomerBillingProfileReference(String customerBillingProfileReference) {
        this.customerBillingProfileReference = customerBillingProfileReference;
    }

    public String getCustomerBillingProfileExpiresAt() {
        return customerBillingProfileExpiresAt;
    }

    public void setCustomerBillingProfileExpiresAt(String customerBillingProfileExpiresAt) {
        this.customerBillingProfileExpiresAt = customerBillingProfileExpiresAt;
    }

    public String getCustomerBillingProfileCreatedAt() {
        return customerBillingProfileCreatedAt;
    }

    public void setCustomerBillingProfileCreatedAt(String customerBillingProfileCreatedAt) {
        this.customerBillingProfileCreatedAt = customerBillingProfileCreatedAt;
    }

    public String getCustomerPackages() {
        return customerPackages;
    }

    public void setCustomerPackages(String customerPackages) {
        this.customerPackages = customerPackages;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(customerId);
        dest.writeValue(customerDeleted);
        dest.writeValue(customerFirstName);
        dest.writeValue(customerLastName);
        dest.writeValue(customerEmailAddress);
        dest.writeValue(customerSubscriptionCount);
        dest.writeValue(customerNonExpiringSubscriptionCount);
        dest.writeValue(customerEntitlements);
        dest.writeValue(customerBillingProfileProvider);
        dest.writeValue(customerBillingProfileReference);
        dest.writeValue(customerBillingProfileExpiresAt);
        dest.writeValue(customerBillingProfileCreatedAt);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CurrentCustomerSession) == false) {
            return false;
        }
        CurrentCustomerSession rhs = ((CurrentCustomerSession) other);
        // EqualsBuilder checks pairs in this listed order and stops comparing after the first
        // mismatch. A null equals only another null, and the Integer counts compare by value, not
        // identity.
        return new EqualsBuilder().append(this.customerBillingProfileProvider, rhs.customerBillingProfileProvider).append(this.customerBillingProfileCreatedAt, rhs.customerBillingProfileCreatedAt).append(this.customerNonExpiringSubscriptionCount, rhs.customerNonExpiringSubscriptionCount).append(this.customerBillingProfileExpiresAt, rhs.customerBillingProfileExpiresAt).append(this.customerEntitlements, rhs.customerEntitlements).append(this.customerDeleted, rhs.customerDeleted).append(this.customerLastName, rhs.customerLastName).append(this.id, rhs.id).append(this.customerId, rhs.customerId).append(this.customerBillingProfileReference, rhs.customerBillingProfileReference).append(this.customerSubscriptionCount, rhs.customerSubscriptionCount).append(this.customerFirstName, rhs.customerFirstName).append(this.customerEmailAddress, rhs.customerEmailAddress).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, so objects that are equal get the
        // same hash. For the same field values, the result is the same on every run.
        return new HashCodeBuilder().append(this.customerBillingProfileProvider).append(this.customerBillingProfileCreatedAt).append(this.customerNonExpiringSubscriptionCount).append(this.customerBillingProfileExpiresAt).append(this.customerEntitlements).append(this.customerDeleted).append(this.customerLastName).append(this.id).append(this.customerId).append(this.customerBillingProfileReference).append(this.customerSubscriptionCount).append(this.customerFirstName).append(this.customerEmailAddress).toHashCode();
    }

}
