package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import d7.a_2;
import d7.c_2;

/**
 *  Class used in order to parse the json file and create ThumbnailFlavors data objects
 *  Included in Fixture Class
 */
public class ThumbnailFlavors
{

    @c_2("source")
    @a_2
    private String source;
    /**
     * The keys are numeric strings, and Java names cannot start with a digit. The fields therefore
     * carry a leading underscore, while the accessors use the bare number, e.g. get1024 reads
     * _1024.
     */
    @c_2("1024")
    @a_2
    private String _1024;
    @c_2("1920")
    @a_2
    private String _1920;
    @c_2("640")
    @a_2
    private String _640;
    @c_2("250")
    @a_2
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
