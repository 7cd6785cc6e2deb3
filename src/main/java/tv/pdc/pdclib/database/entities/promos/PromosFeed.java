/*
 * Gson target for a promos feed: a generated_at string, a list of Promo entries under the key
 * promo, and an id.
 */
package tv.pdc.pdclib.database.entities.promos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromosFeed
{
    @SerializedName("generated_at")
    @Expose
    private String generatedAt;
    @SerializedName("promo")
    @Expose
    private List<Promo> promo = null;

    @Expose
    protected String id;

    public String getGeneratedAt() { return generatedAt; }
    public String getId() { return id; }
    public List<Promo> getPromo() { return promo; }

    public void setGeneratedAt(String generatedAt) { this.generatedAt = generatedAt; }
    public void setId(String id) {this.id = id;}
    public void setPromo(List<Promo> promo) { this.promo = promo; }

}
