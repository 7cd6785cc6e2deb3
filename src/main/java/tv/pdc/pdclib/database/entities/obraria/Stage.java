/*
 * Holds one stage of a competition as read from JSON by Gson, with scalar details and a list of
 * Group objects, and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in the same order, because a Parcel stores values by
 * position, not by name. equals and hashCode both cover all seven fields, and hashCode leaves out
 * any field that is null.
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
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Stage implements Parcelable
{
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("phase")
    @Expose
    private String phase;
    @SerializedName("groups")
    @Expose
    private List<Group> groups = null;

    public Stage()
    {
    }

    protected Stage(Parcel in)
    {
        this.order = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.startDate = ((String) in.readValue((String.class.getClassLoader())));
        this.endDate = ((String) in.readValue((String.class.getClassLoader())));
        this.year = ((String) in.readValue((String.class.getClassLoader())));
        this.phase = ((String) in.readValue((String.class.getClassLoader())));
        // A fresh list is needed because readList adds into the list it is given rather than
        // creating one.
        this.groups = new ArrayList<Group>();
        in.readList(this.groups, (Group.class.getClassLoader()));
    }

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

        if(!(that instanceof Stage))
        {
            return false;
        }

        // A null groups list and an empty one compare unequal, since EqualsBuilder matches null
        // only with null.
        Stage stage = (Stage) that;

        // Equality covers the six scalar fields and the groups list.
        return new EqualsBuilder().append(startDate, stage.startDate).append(phase, stage.phase).append(order, stage.order).append(year, stage.year).append(endDate, stage.endDate).append(type, stage.type).append(groups, stage.groups).isEquals();
    }

    public String getEndDate()
    {
        return endDate;
    }

    /**
     * Matches the List.hashCode formula: start at 1, then take 31 times the running value plus
     * each element's hash. For groups hashing 5 and 7: 31 * 1 + 5 = 36, then 31 * 36 + 7 = 1123. A
     * null list gives 1.
     */
    int getGroupHashCode()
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

    public List<Group> getGroups()
    {
        return groups;
    }

    public Integer getOrder()
    {
        return order;
    }

    public String getPhase()
    {
        return phase;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public String getType()
    {
        return type;
    }

    public String getYear()
    {
        return year;
    }

    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        // HashCodeBuilder starts at 17 and each append computes total * 37 + value, so a Stage
        // with every field null hashes to 17 * 37 + 1 = 630.
        builder.append(1);

        if(startDate != null)
        {
            builder.append(startDate.hashCode());
        }

        if(order != null)
        {
            builder.append(order.hashCode());
        }

        if(year != null)
        {
            builder.append(year.hashCode());
        }

        if(endDate != null)
        {
            builder.append(endDate.hashCode());
        }

        if(type != null)
        {
            builder.append(type.hashCode());
        }

        if(phase != null)
        {
            builder.append(phase.hashCode());
        }

        if(groups != null)
        {
            builder.append(getGroupHashCode());
        }

        return builder.toHashCode();
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setGroups(List<Group> groups)
    {
        this.groups = groups;
    }

    public void setOrder(Integer order)
    {
        this.order = order;
    }

    public void setPhase(String phase)
    {
        this.phase = phase;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    public String toString()
    {
        // Leaves out phase and groups, so two stages that print alike can still be unequal.
        return new ToStringBuilder(this).append("order", order).append("type", type).append("startDate", startDate).append("endDate", endDate).append("year", year).toString();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue tags each value with its type, so null fields survive and the constructor's
        // readValue calls can restore them.
        dest.writeValue(order);
        dest.writeValue(type);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(year);
        dest.writeValue(phase);
        dest.writeList(groups);
    }

    /**
     * Android finds this field by name to rebuild Stage objects; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Stage> CREATOR = new Creator<Stage>()
    {
        @Override
        public Stage createFromParcel(Parcel source)
        {
            return new Stage(source);
        }

        @Override
        public Stage[] newArray(int size)
        {
            return new Stage[size];
        }
    };
}
