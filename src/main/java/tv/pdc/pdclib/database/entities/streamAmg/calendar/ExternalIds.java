package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import d7.a_2;
import d7.c_2;

/**
 * The ids are kept as Object with no conversion, so callers must check the runtime type before
 * casting. Unlike the authentication entities, this class is not Parcelable.
 */
public class ExternalIds {

    @c_2("optaFixtureId")
    @a_2
    private Object optaFixtureId;
    @c_2("paFixtureId")
    @a_2
    private Object paFixtureId;
    @c_2("sportsradarFixtureId")
    @a_2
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
