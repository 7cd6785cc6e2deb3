/*
 * Holds a list of Summary objects and the generated_at text. Gson fills it through the
 * @Expose/@SerializedName fields, and it is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: generatedAt
 * first, then the summaries list. equals and the no-argument hashCode both use only summaries and
 * generatedAt, so id never affects either of them.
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

public class SeasonSummaries implements Parcelable {
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;



    @Expose
    @SerializedName("summaries")
    private List<tv.pdc.pdclib.database.entities.obraria.Summary> summaries;

    /**
     * Has no Gson annotation and is not parceled, compared or hashed, so it comes back null after
     * unparceling.
     */
    private String id;

    public SeasonSummaries() {
        this.summaries = null;
    }

    protected SeasonSummaries(Parcel in) {
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        // The list is created here because readList only adds into an existing list, so after
        // unparceling the field is never null.
        this.summaries = new ArrayList<>();
        in.readList((this.summaries), (Summary.class.getClassLoader()));
    }

    public static final Parcelable.Creator<SeasonSummaries> CREATOR = new Parcelable.Creator<SeasonSummaries>() {


        @Override
        public SeasonSummaries createFromParcel(Parcel in) {
            return new SeasonSummaries(in);
        }

        @Override
        public SeasonSummaries[] newArray(int size) {
            return (new SeasonSummaries[size]);
        }

    };

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }


    public List<Summary> getSummaries() {
        return summaries;
    }

    public void setSummaries(List<Summary> summaries) {
        this.summaries = summaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(generatedAt);
        dest.writeList(summaries);

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SeasonSummaries) == false) {
            return false;
        }
        SeasonSummaries rhs = ((SeasonSummaries) other);
        return new EqualsBuilder().append(summaries, rhs.summaries).append(generatedAt, rhs.generatedAt).isEquals();
    }

	@Override
	public int hashCode() {
	    return new HashCodeBuilder().append(summaries).append(generatedAt).toHashCode();
	}

	/**
	 * Starts from HashCodeBuilder's seed with 1 appended (17 * 37 + 1 = 630). It folds in the
	 * element hash only when summaries has entries, so a null list and an empty list both give
	 * 630.
	 */
	public int hashCode(String className) {
	    HashCodeBuilder builder = new HashCodeBuilder();
	    builder.append(1);
	    if ((summaries != null) && (summaries.size() > 0)) {
	        builder.append(getResultsHashCode(className));
	    }
	    return builder.toHashCode();
	}

	/**
	 * Combines element hashes the way List.hashCode does, so the result depends on order. With
	 * hashes a and b the result is (1 * 31 + a) * 31 + b = 961 + 31a + b, wrapping on int
	 * overflow. A null or empty list gives 1.
	 */
	int getResultsHashCode(String className) {
	    int result = 1;
	    if (summaries != null) {
	        for (Summary summary : summaries) {
	            result *= 31;
	            result += summary.hashCode();
	        }
	    }
	    return result;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
