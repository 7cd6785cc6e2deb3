/*
 * Turns the raw status string from the JSON feed into a STATUS enum value, with null or
 * unrecognized text mapping to NONE.
 */
package tv.pdc.pdclib.database.entities.obraria;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status
{
    /**
     * Lower-case wire values matched exactly by getSTATUS; any other casing falls through to NONE.
     */
    public static final String CLOSED = "closed";
    public static final String LIVE = "live";
    public static final String NOT_STARTED = "not_started";
    public static final String POSTPONED = "postponed";
    public static final String DELAYED = "delayed";
    public static final String CANCELLED = "cancelled";
    public static final String ENDED = "ended";

    @SerializedName("status")
    @Expose
    protected String status;

    public STATUS getSTATUS()
    {
        // Checked first because a switch on a null String throws NullPointerException.
        if(status == null)
        {
            return STATUS.NONE;
        }

        switch(status)
        {
            case CLOSED:
                return STATUS.CLOSED;
            case LIVE:
                return STATUS.LIVE;
            case NOT_STARTED:
                return STATUS.NOT_STARTED;
            case POSTPONED:
                return STATUS.POSTPONED;
            case DELAYED:
                return STATUS.DELAYED;
            // The wire spelling is cancelled but the enum constant is CANCELED.
            case CANCELLED:
                return STATUS.CANCELED;
            case ENDED:
                return STATUS.ENDED;
            default:
                return STATUS.NONE;
        }
    }

    public enum STATUS
    {
        NOT_STARTED,
        LIVE,
        POSTPONED,
        DELAYED,
        CANCELED,
        ENDED,
        CLOSED,
        NONE
    }
}
