/*
 * A Gson bean for a fixture's id and name keys; it has no equals or hashCode, so instances compare
 * by identity.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The season of a calendar fixture. Not Parcelable.
 */
public class Season {

    /**
     * Null if the key is missing from the JSON.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public Season() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
