/*
 * Holds one competitor from an order-of-merit feed as Gson maps it: an id, a name and an
 * abbreviation. Equality covers all three fields, and two helpers split the stored name into its
 * surname and forename parts.
 */
package tv.pdc.pdclib.database.entities.obraria.order_of_merit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Competitor {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("abbreviation")
    private String abbreviation;

    /**
     * Two competitors are equal only when id, name and abbreviation all match, and hashCode uses
     * the same three fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof Competitor)) {
            return false;
        }

        Competitor c = (Competitor) o;

        return new EqualsBuilder()
                .append(id, c.id)
                .append(name, c.name)
                .append(abbreviation, c.abbreviation)
                .isEquals();
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    // The name is given as "Surname,Forename"; without a comma the whole name is returned.
    public String getForename() {

        // No trimming happens after the split, so "Smith, John" gives " John" with its leading
        // space. When there are extra commas, only the second piece is returned.
        if(this.name != null){
            String[] nameSplit = this.name.split(",");
            if(nameSplit.length > 1){
                return nameSplit[1];
            }
        }

        return this.name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Mirrors getForename: "Smith,John" yields "Smith", and a name without a comma, or a null
     * name, comes back unchanged.
     */
    public String getSurname() {

        if(this.name != null){
            String[] nameSplit = this.name.split(",");

            if(nameSplit.length > 1){
                return nameSplit[0];
            }
        }

        return this.name;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(id)
                .append(name)
                .append(abbreviation)
                .toHashCode();
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
