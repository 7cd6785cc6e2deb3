package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Defines a tournament round object.
 */
public class TournamentRound implements Parcelable
{
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("number")
    private Integer number;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Instantiates a new tournament round.
     */
    public TournamentRound() {}

    /**
     * Recreates the object from a parcel.
     */
    protected TournamentRound(Parcel in)
    {
        // Values are read in the order writeToParcel writes them: type, number, name. number may
        // be null, since writeValue and readValue carry null.
        this.type = (String) in.readValue(String.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Get the type of round.
     *
     * @return Round Type
     */
    public String getType()
    {
        return type;
    }

    /**
     * Set the type of round.
     *
     * @param type Round Type
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Get the number of round.
     *
     * @return Round Number
     */
    public Integer getNumber()
    {
        return number;
    }

    /**
     * Set the number of round.
     *
     * @param number Round Number
     */
    public void setNumber(Integer number)
    {
        this.number = number;
    }

    /**
     * Get the name of round.
     *
     * @return Round Name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Set the name of round.
     *
     * @param name Round Name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Get the tournament round title
     *
     * @return Number or name if passed
     */
    public String getRoundTitle(){
        // The constant comes first, so a null type simply fails the check. For type "group" the
        // title is the number as text, even when name is set. For example, number 3 gives "3". A
        // group round with no number gives "-" and never falls back to name.
        if("group".equals(this.getType())){
            if(this.getNumber() != null){
                return String.valueOf(this.getNumber());
            }
        }else if(this.getName() != null){
            return this.getName();
        }
        return "-";
    }

    public int describeContents()
    {
        return 0;
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(1);
        // Null fields are skipped rather than added, so a null field and a missing field hash
        // alike.
        if (name != null)
            builder.append(name);
        if (number != null)
            builder.append(number);
        if (type != null)
            builder.append(type);
        return builder.toHashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the parcel constructor.
        dest.writeValue(type);
        dest.writeValue(number);
        dest.writeValue(name);
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<TournamentRound> CREATOR = new Parcelable.Creator<TournamentRound>()
    {

        @SuppressWarnings({"unchecked"})
        public TournamentRound createFromParcel(Parcel in)
        {
            return new TournamentRound(in);
        }

        public TournamentRound[] newArray(int size)
        {
            return (new TournamentRound[size]);
        }

    };
}
