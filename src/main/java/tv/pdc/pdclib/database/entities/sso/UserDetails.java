/*
 * A plain bean with no serialization annotations: a no-argument constructor, one constructor that
 * sets all eight fields, and a getter and setter for each field.
 */
package tv.pdc.pdclib.database.entities.sso;


/**
 * The quiz entrant's details from the entry form, kept in the one-row UserDetails table (id "0").
 */
public class UserDetails {

    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    /**
     * Kept as free text; nothing in this class checks its format.
     */
    private String dateOfBirth;
    private String postcode;
    /**
     * Boxed, so besides true and false it can be null; callers that unbox it must check for null
     * first.
     */
    private Boolean optIn;

    public UserDetails() {
    }

    /**
     * The arguments follow the field order. Seven of them are Strings, so passing two of them in
     * the wrong order still compiles and silently swaps the values, for example an email stored as
     * the phone number.
     */
    public UserDetails(String id, String firstName, String lastName, String email, String phoneNumber, String dateOfBirth, String postcode, Boolean optIn) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.dateOfBirth = dateOfBirth;
        this.postcode = postcode;
        this.optIn = optIn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public Boolean getOptIn() {
        return optIn;
    }

    public void setOptIn(Boolean optIn) {
        this.optIn = optIn;
    }

}
