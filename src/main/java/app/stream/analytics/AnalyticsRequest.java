/*
 * Describes one analytics event: four constructor values fix its identity, and setters fill in
 * mutable metrics such as timing, retry counts, error code and payload. Equality, hashing and the
 * string form look only at the identity values, so two requests for the same identity compare
 * equal whatever their metrics hold. Serialization goes through an AnalyticsRequestBody built from
 * this request, and toJsonObject reuses the JSON string.
 */
package app.stream.analytics;

import c7.f_2;
import c7.o_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import oe.i_2;

public final class AnalyticsRequest  {

    private final String eid;
    private final int pid;
    private final String dhm;
    private final String sid;

    /**
     * Metric fields start at these defaults until the matching setters change them.
     */
    private String eventData = "";
    /**
     * Captured when the object is built, because field initializers run before the constructor
     * body; setTimestamp can overwrite it later.
     */
    private String timestamp = currentTimestamp();
    private long lastEventTime;
    private long sequence = 1;
    private long startTime;
    private long endTime;
    private int attempt = 1;
    private int retryCount = 1;
    private int errorCode;
    private String payload = "";
    private int version;

    /**
     * A fresh formatter is created on every call, so concurrent callers never share formatter
     * state; it uses the device's default zone and locale.
     */
    public final String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return sdf.format(new Date());
    }

    public final void setLastEventTime(long time) {
        lastEventTime = time;
    }

    public final void setStartTime(long time) {
        startTime = time;
    }

    public final void setEndTime(long time) {
        endTime = time;
    }

    public final void setEventData(String str) {
        eventData = str;
    }

    /**
     * Compares eid, dhm and sid through i_2.a and pid by value; all metric fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsRequest)) {
            return false;
        }
        AnalyticsRequest other = (AnalyticsRequest) obj;
        if (!i_2.a(eid, other.eid)) {
            return false;
        }
        if (pid != other.pid) {
            return false;
        }
        if (!i_2.a(dhm, other.dhm)) {
            return false;
        }
        if (!i_2.a(sid, other.sid)) {
            return false;
        }
        return true;
    }
    public final void setTimestamp(String str) {
        timestamp = str;
    }
    public AnalyticsRequest(String eid, int pid, String dhm, String sid) {
        this.eid = eid;
        this.pid = pid;
        this.dhm = dhm;
        this.sid = sid;
    }



    public final void setPayload(String str) {
        payload = str;
    }
    public final void setVersion(int value) {
        version = value;
    }

    /**
     * Uses the same four fields as equals with the usual 31 multiplier, e.g. result = ((31·h(eid)
     * + pid)·31 + h(dhm))·31 + h(sid), so equal requests always hash alike.
     */
    @Override
    public int hashCode() {
        int result = eid.hashCode();
        result = 31 * result + Integer.hashCode(pid);
        result = 31 * result + dhm.hashCode();
        result = 31 * result + sid.hashCode();
        return result;
    }
    public final void setAttempt(int count) {
        attempt = count;
    }
    public final void setSequence(long value) {
        sequence = value;
    }
    public final void setErrorCode(int code) {
        errorCode = code;
    }

    /**
     * The JSON shape is whatever AnalyticsRequestBody exposes for this request, not the raw field
     * list.
     */
    public final String toJson() {
        return new f_2().t(new AnalyticsRequestBody(this));
    }
    /**
     * Serializes to a string first and then parses that string back, so the object always matches
     * toJson's output.
     */
    public final o_2 toJsonObject() {
        return new f_2().k(toJson(), o_2.class);
    }
    /**
     * Prints only the identity fields, under the label AMGAnalyticsRequest.
     */
    @Override
    public String toString() {
        return "AMGAnalyticsRequest(eid=" + eid + ", pid=" + pid + ", dhm=" + dhm + ", sid=" + sid + ")";
    }
}
