package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;

/**
 * Tournament record mapped from JSON and passed as a Parcelable. eventFeed is held only in memory
 * alongside it.
 */
public class Tournament implements Parcelable {

  /**
   * Returns the text after the last ':', so "sr:tournament:17" gives "17". null gives "", a string
   * with no ':' comes back whole, and one ending in ':' comes back unchanged, so "sr:" stays
   * "sr:".
   */
  public static String convertObraRiaTournamentidToShort_id(String sportraderId)
  {
    if (sportraderId == null)
    {
      return "";
    }

    // if the last ':' is the last character of the string
    // we just return the original string
    int lastColonPosition = sportraderId.lastIndexOf(":") + 1;
    // The position is one past the last colon, so a value at or past the length means nothing
    // follows it. With no colon the position is 0, so only the empty string stops here, and it is
    // returned as "".
    if (lastColonPosition >= sportraderId.length())
    {
      return sportraderId.toString();
    }
    // if there are more character's left after the last : character
    // we return everything from the last : character + 1, until the end of the string
    return (sportraderId.substring(sportraderId.lastIndexOf(":") + 1));
  }

  @SerializedName("category")
  @Expose
  private Category category;

  @SerializedName("current_season")
  @Expose
  private CurrentSeason currentSeason;

  @SerializedName("id")
  @Expose
  private String id;

  /**
   * Has no SerializedName and is not written to the parcel, so it is null after reading JSON or a
   * parcel until setEventFeed is called.
   */
  private EventFeed eventFeed;
  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("sport")
  @Expose
  private Sport sport;

  /**
   *
   * Constructor for Tournament
   */
  public Tournament()
  {

  }

  /**
   *
   * @param id The Tournament Id
   * @param name The name of the Tournament
   * @param sport The associated sport
   * @param category The Category of the Tournament
   * @param currentSeason The Current season of the Tournament
   *
   */
  public Tournament(String id, String name, Sport sport, Category category, CurrentSeason currentSeason)
  {
    super();
    this.id = id;
    this.name = name;
    this.sport = sport;
    this.category = category;
    this.currentSeason = currentSeason;
  }

  /**
   *
   * @param in Parcel representing the Tournament entity
   */
  protected Tournament(Parcel in)
  {
    // Read order mirrors writeToParcel: id, name, sport, category, currentSeason. Change both
    // together.
    this.id = (String) in.readValue(String.class.getClassLoader());
    this.name = (String) in.readValue(String.class.getClassLoader());
    this.sport = (Sport) in.readValue(Sport.class.getClassLoader());
    this.category = (Category) in.readValue(Category.class.getClassLoader());
    this.currentSeason = (CurrentSeason) in.readValue(CurrentSeason.class.getClassLoader());
  }

  /**
  * Static creator for Parcel
   */
  public static final Creator<Tournament> CREATOR = new Creator<Tournament>() {
    @Override
    public Tournament createFromParcel(Parcel source) {
      return new Tournament(source);
    }

    @Override
    public Tournament[] newArray(int size) {
      return new Tournament[size];
    }
  };

   @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(name);
    dest.writeValue(sport);
    dest.writeValue(category);
    dest.writeValue(currentSeason);
  }

  /**
   *
   * @return The Category of the Tournament
   */
  public Category getCategory() {
    return category;
  }

  /**
   *
   * @return The Current season of the Tournament
   */
  public CurrentSeason getCurrentSeason() {
    return currentSeason;
  }

  /**
   * @return event feed
   */

  public EventFeed getEventFeed() { return eventFeed; }

  /**
   *
   * @return The Tournament Id
   */
  public String getId() {
    return id;
  }

  /**
   *
   * @return The name of the Tournament
   */
  public String getName() {
    return name;
  }

  /**
   *
   * @return Sport instance
   */
  public Sport getSport() {
    return sport;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder hashHelper = new HashCodeBuilder();
    // category and eventFeed do not enter the hash. equals is not overridden, so two instances are
    // equal only when they are the same object.
    hashHelper.append(1);
    // null fields are skipped
    if (this.id != null) {
      hashHelper.append(this.id.hashCode());
    }
    if (this.name != null) {
      hashHelper.append(this.name.hashCode());
    }
    if (this.sport != null) {
      hashHelper.append(this.sport.hashCode());
    }
    if (this.currentSeason != null) {
      hashHelper.append(this.currentSeason.hashCode());
    }
    return hashHelper.toHashCode();
  }



  /**
   *
   * @param category the Category for the Tournament
   */
  public void setCategory(Category category) {
    this.category = category;
  }

  /**
   *
   * @param currentSeason Associated Current Season
   */
  public void setCurrentSeason(CurrentSeason currentSeason) {
    this.currentSeason = currentSeason;
  }

  /**
   *
   * @param feed event feed
   */
  public void setEventFeed(EventFeed feed) {
    this.eventFeed = feed;
  }

  /**
   *
   * @param id The Tournament Id
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   *
   * @param name The name of the tournament
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   *
   * @param sport The associated sport
   */
  public void setSport(Sport sport) {
    this.sport = sport;
  }

}
