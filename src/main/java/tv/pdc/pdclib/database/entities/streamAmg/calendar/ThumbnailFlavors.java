/*
 * Gson holder for the thumbnail variants of a fixture: a source entry plus four entries under
 * numeric JSON keys, each kept as a String.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  Class used in order to parse the json file and create ThumbnailFlavors data objects
 *  Included in Fixture Class
 */
public class ThumbnailFlavors
{

    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("1024")
    @Expose
    private String _1024;
    @SerializedName("1920")
    @Expose
    private String _1920;
    @SerializedName("640")
    @Expose
    private String _640;
    @SerializedName("250")
    @Expose
    private String _250;

    public ThumbnailFlavors() { }

    public String getSource() {
        return source;
    }

    public String get1024() {
        return _1024;
    }

    public String get1920() {
        return _1920;
    }

    public String get640() {
        return _640;
    }

    public String get250() {
        return _250;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void set1024(String _1024) {
        this._1024 = _1024;
    }

    public void set1920(String _1920) {
        this._1920 = _1920;
    }

    public void set640(String _640) {
        this._640 = _640;
    }

    public void set250(String _250) {
        this._250 = _250;
    }
}
