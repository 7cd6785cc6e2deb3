/*
 * Models one standings table from the JSON feed, made of a tie-break rule, a type and its groups,
 * and passes it between Android components as a Parcelable. The Parcel constructor reads the three
 * fields in the order writeToParcel writes them, and equals and hashCode both cover all three.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Standing implements Parcelable
{
    @SerializedName("tie_break_rule")
    @Expose
    private String tieBreakRule;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("groups")
    @Expose
    private List<Group> groups = new ArrayList<Group>();

    public Standing()
    {
    }

    protected Standing(Parcel in)
    {
        this.tieBreakRule = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        // Reads straight into the list the field initializer created, so entries are appended to
        // an empty list.
        in.readList(this.groups, (Group.class.getClassLoader()));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean equals(final Object that)
    {
        if(that == this)
        {
            return true;
        }

        if(!(that instanceof Standing))
        {
            return false;
        }

        Standing other = (Standing) that;
        return new EqualsBuilder()
           .append(tieBreakRule, other.tieBreakRule)
           .append(type, other.type)
           .append(groups, other.groups)
           .isEquals();
    }

    public List<Group> getGroups()
    {
        return groups;
    }

    /**
     * Same formula as List.hashCode: 1 for a null or empty list, otherwise 31 times the running
     * value plus each group's hash.
     */
    int getResultsHashCode()
    {
        int resultHashCode = 1;

        if(groups != null)
        {
            for(Group item : groups)
            {
                int elementHashCode = item.hashCode();
                resultHashCode = 31 * resultHashCode + elementHashCode;
            }
        }

        return resultHashCode;
    }

    public String getTieBreakRule()
    {
        return tieBreakRule;
    }

    public String getType()
    {
        return type;
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(1);

        if(tieBreakRule != null)
        {
            // Appending the String itself lets HashCodeBuilder take its hashCode, the same number
            // the other branches pass in explicitly.
            builder.append(tieBreakRule);
        }

        if(type != null)
        {
            builder.append(type.hashCode());
        }

        // A null and an empty list both add nothing, so they hash the same even though equals
        // tells them apart.
        if(groups != null && groups.size() > 0)
        {
            builder.append(getResultsHashCode());
        }

        return builder.toHashCode();
    }

    public void setGroups(List<Group> groups)
    {
        this.groups = groups;
    }

    public void setTieBreakRule(String tieBreakRule)
    {
        this.tieBreakRule = tieBreakRule;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(tieBreakRule);
        dest.writeValue(type);
        dest.writeList(groups);
    }

    public static final Creator<Standing> CREATOR = new Creator<Standing>()
    {
        @Override
        public Standing createFromParcel(Parcel source)
        {
            return new Standing(source);
        }

        @Override
        public Standing[] newArray(int size)
        {
            return new Standing[size];
        }
    };
}
