/*
 * Callback pair that reports either an error message or completion.
 */
package tv.pdc.pdclib.database.entities.sso;

public interface onCallBack {
    void onError(String errorMessage);
    void onFinish();
}
