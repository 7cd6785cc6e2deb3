/*
 * Carries the error text and generation time returned by a form server, mapped by Gson from the
 * "error" and "generated_at" keys. The field and accessor names keep the underscore of the JSON
 * key.
 */
package tv.pdc.pdclib.database.entities.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormServerResponse {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("generated_at")
    private String generated_at;

    public String getError() {
        return error;
    }

    public String getGenerated_at() {
        return generated_at;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGenerated_at(String generated_at) {
        this.generated_at = generated_at;
    }
}
