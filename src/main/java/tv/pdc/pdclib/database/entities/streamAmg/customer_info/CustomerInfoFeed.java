/*
 * Holds one customer account as Gson reads it from JSON: each field is filled from the capitalised
 * key named in its annotation, and the getters and setters only read and write those fields.
 * Custom fields and subscriptions stay as JsonElement, so their shape is left to whoever reads
 * them.
 */
package tv.pdc.pdclib.database.entities.streamAmg.customer_info;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer's account from the streaming account service. The email address is the table key; custom fields and subscriptions are kept as the JSON the service sent.
 */
public class CustomerInfoFeed {

    /**
     * Keys match by exact spelling, so a JSON key written as emailAddress would not fill this
     * field.
     */
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("CustomFields")
    @Expose
    private JsonElement customFields;
    @SerializedName("Subscriptions")
    @Expose
    private JsonElement subscriptions;

    /**
     * Gson can build the object through this constructor; a key missing from the JSON leaves its
     * field null.
     */
    public CustomerInfoFeed() {
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public JsonElement getCustomFields() {
        return customFields;
    }

    public void setCustomFields(JsonElement customFields) {
        this.customFields = customFields;
    }

    public JsonElement getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(JsonElement subscriptions) {
        this.subscriptions = subscriptions;
    }

}
