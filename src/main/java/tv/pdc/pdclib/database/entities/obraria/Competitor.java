/*
 * Holds one competitor as Gson reads it from JSON and as Android passes it between components in a
 * Parcel. The getters for abbreviation, category and sport hand back an empty value instead of
 * null, while qualifier and statistics come back as stored. The two name helpers split the stored
 * name at a comma into a given name and a surname. Parceling writes and reads the seven fields in
 * one fixed order that both sides must keep.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.support.StringUtils;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Competitor implements Parcelable
{
    /**
     * Rebuilds a Competitor through the Parcel constructor; newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<Competitor> CREATOR = new Creator<Competitor>() {
        @Override
        public Competitor createFromParcel(final Parcel source) {
            return new Competitor(source);
        }

        @Override
        public Competitor[] newArray(final int size) {
            return new Competitor[size];
        }
    };
    
    /**
     * The two qualifier strings; no code in this class compares qualifier against them.
     */
    public static final String QUALIFIER_AWAY = "away";
    public static final String QUALIFIER_HOME = "home";

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("abbreviation")
    @Expose
    private String abbreviation;

    @SerializedName("category")
    @Expose
    private Category category;

    @SerializedName("sport")
    @Expose
    private Sport sport;

    @SerializedName("qualifier")
    @Expose
    private String qualifier;

    @SerializedName("statistics")
    @Expose
    private Statistics statistics;

    public Competitor() {
    }

    /**
     * Constructor for {@link Parcelable}...
     */
    protected Competitor(final Parcel source) {
        // Reads fields in exactly the order writeToParcel writes them (id, name, sport, category,
        // abbreviation, qualifier, statistics), which is not declaration order; reordering lines
        // here without the same change there would cast values into the wrong fields.
        id = (String) source.readValue(String.class.getClassLoader());
        name = (String) source.readValue(String.class.getClassLoader());
        sport = (Sport) source.readValue(Sport.class.getClassLoader());
        category = (Category) source.readValue(Category.class.getClassLoader());
        abbreviation = (String) source.readValue(String.class.getClassLoader());
        qualifier = (String) source.readValue(String.class.getClassLoader());
        statistics = (Statistics) source.readValue(Statistics.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the abbreviation
     */
    public String getAbbreviation() {
        return (abbreviation == null) ? "" : abbreviation;
    }

    /**
     * @return the category
     */
    public Category getCategory() {
        // A fresh empty Category is built on each null read and is not stored, so changes made to
        // the returned object are lost.
        return (category == null) ? new Category() : category;
    }

    /**
     * Reads the name as "surname, given name": "Smith, John" splits into two parts and yields
     * "John"; "John Smith" has no comma, so the whole name is returned; three or more parts, as in
     * "A,B,C", yield an empty string. Because split drops trailing empty parts, "Smith," gives one
     * part and comes back as "Smith," unchanged.
     */
    public String getCompetitor_name() {
        String result = "";
        if(!getName().isEmpty()) {
            String[] split = getName().split(",");
            if(split.length == 2)
                result = split[1];
            else if(split.length == 1)
                result = getName();
        }


        return result.trim();
    }

    /**
     * Returns the part before the comma only when the name splits into exactly two parts: "Smith,
     * John" yields "Smith", while a name with no comma or with several commas yields an empty
     * string.
     */
    public String getCompetitor_surname() {
        String result = "";
        if(!getName().isEmpty()) {
            String[] split = getName().split(",");
            if (split.length == 2) result = split[0];
        }


        return result.trim();
    }

    /**
     * @return the id
     */
    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    /**
     * @return the name
     */
    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    /**
     * @return the qualifier
     */
    public String getQualifier() {
        // Returns the stored value as is, so it can be null, unlike the string getters above.
        return qualifier;
    }

    /**
     * @return the sport
     */
    public Sport getSport() {
        return (sport == null) ? new Sport() : sport;
    }

    /**
     * @return the statistics
     */
    public Statistics getStatistics() {
        return statistics;
    }

    @Override
    public int hashCode() {
        // Seeds with the constant 1, then folds in each non-null field; a null field adds nothing.
        // qualifier is not part of the hash, so two competitors that differ only there hash alike.
        final HashCodeBuilder hcb = new HashCodeBuilder();

        hcb.append(1);
        if (id != null) {
            hcb.append(id.hashCode());
        }
        if (category != null) {
            hcb.append(category.hashCode());
        }
        if (name != null) {
            hcb.append(name.hashCode());
        }
        if (sport != null) {
            hcb.append(sport.hashCode());
        }
        if (abbreviation != null) {
            hcb.append(abbreviation.hashCode());
        }
        if (statistics != null) {
            hcb.append(statistics.hashCode());
        }

        return hcb.toHashCode();
    }

    /**
     * @param abbreviation the abbreviation to set
     */
    public void setAbbreviation(final String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(final Category category) {
        this.category = category;
    }

    /**
     * @param id the id to set
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @param qualifier the qualifier to set
     */
    public void setQualifier(final String qualifier) {
        this.qualifier = qualifier;
    }

    /**
     * @param sport the sport to set
     */
    public void setSport(final Sport sport) {
        this.sport = sport;
    }

    /**
     * @param statistics the statistics to set
     */
    public void setStatistics(final Statistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(sport);
        dest.writeValue(category);
        dest.writeValue(abbreviation);
        dest.writeValue(qualifier);
        dest.writeValue(statistics);
    }

}
