/*
 * A Gson bean for a fixture's id and name keys. It has no equals or hashCode, so two instances are
 * equal only if they are the same object.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The competition of a calendar fixture. Like the other calendar entities, this class is not Parcelable.
 */
public class Competition {

    /**
     * Null if the key is missing from the fixture's JSON.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public Competition() {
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
