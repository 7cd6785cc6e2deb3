/*
 * Plain Gson holder for three fixture identifiers from the JSON, each kept as Object so that
 * whatever JSON type arrives is stored without conversion.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalIds {

    /**
     * Under Gson's default handling an Object field receives a String, Double, Boolean, List, Map
     * or null depending on the JSON, so callers must check the runtime type before using an id.
     */
    @SerializedName("optaFixtureId")
    @Expose
    private Object optaFixtureId;
    @SerializedName("paFixtureId")
    @Expose
    private Object paFixtureId;
    @SerializedName("sportsradarFixtureId")
    @Expose
    private Object sportsradarFixtureId;

    public ExternalIds() {
    }

    public Object getOptaFixtureId() {
        return optaFixtureId;
    }

    public void setOptaFixtureId(Object optaFixtureId) {
        this.optaFixtureId = optaFixtureId;
    }

    public Object getPaFixtureId() {
        return paFixtureId;
    }

    public void setPaFixtureId(Object paFixtureId) {
        this.paFixtureId = paFixtureId;
    }

    public Object getSportsradarFixtureId() {
        return sportsradarFixtureId;
    }

    public void setSportsradarFixtureId(Object sportsradarFixtureId) {
        this.sportsradarFixtureId = sportsradarFixtureId;
    }


}
