/*
 * Models a whole order-of-merit feed as Gson reads it: the table name, year, week, type and
 * generation time, plus the list of CompetitorRanking rows. Equality compares each of these
 * fields, including every ranking in list order. hashCode hands the ranking list to FeedHasher and
 * skips generatedAt. The id field has no Gson annotations and takes part in neither equals nor
 * hashCode; it is set through setId.
 */
package tv.pdc.pdclib.database.entities.obraria.order_of_merit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashing.FeedHasher;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class OrderOfMeritFeed {

    @Expose
    @SerializedName("competitor_rankings")
    private List<CompetitorRanking> competitorRankings = null;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;
    @Expose
    @SerializedName("year")
    private Integer year;
    @Expose
    @SerializedName("type_id")
    private Integer typeId;
    @Expose
    @SerializedName("week")
    private Integer week;

    private String id;

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof OrderOfMeritFeed)) {
            return false;
        }

        OrderOfMeritFeed oMR = (OrderOfMeritFeed) o;

        // generatedAt is compared here but left out of hashCode, and the two stay consistent:
        // feeds that differ only in generation time are unequal yet share a hash.
        return new EqualsBuilder()
                .append(competitorRankings, oMR.competitorRankings)
                .append(name, oMR.name)
                .append(year, oMR.year)
                .append(generatedAt, oMR.generatedAt)
                .append(typeId, oMR.typeId)
                .append(week, oMR.week)
                .isEquals();
    }

    public List<CompetitorRanking> getCompetitorRankings() {
        return competitorRankings;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getWeek() {
        return week;
    }

    public Integer getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(1);
        if (competitorRankings != null) {
            // The ranking list contributes through FeedHasher rather than through the list's own
            // hashCode. An empty list is still passed to FeedHasher, while a null list adds
            // nothing.
            hashCodeBuilder.append(FeedHasher.hash(competitorRankings));
        }
        if (name != null) {
            hashCodeBuilder.append(name.hashCode());
        }
        if (year != null) {
            hashCodeBuilder.append(year.hashCode());
        }
        if (typeId != null) {
            hashCodeBuilder.append(typeId.hashCode());
        }
        if (week != null) {
            hashCodeBuilder.append(week.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }

    public void setCompetitorRankings(List<CompetitorRanking> competitorRankings) {
        this.competitorRankings = competitorRankings;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
