/*
 * Holds one player profile as Gson reads it from the JSON keys named in @SerializedName, and
 * passes it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move all nineteen fields in one fixed order that both sides must keep. equals and hashCode cover
 * the same eighteen fields. Derived getters split the name into two words and parse the ranking to
 * an int, and a static helper trims a colon-separated id to its last segment.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import app.support.TextUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PlayerFeed implements Parcelable {
    /**
     * createFromParcel defers to the Parcel constructor, so fields are read in the order
     * writeToParcel wrote them.
     */
    public static final Creator<PlayerFeed> CREATOR = new Creator<PlayerFeed>() {
        @Override
        public PlayerFeed createFromParcel(Parcel source) {
            return new PlayerFeed(source);
        }

        @Override
        public PlayerFeed[] newArray(int size) {
            return new PlayerFeed[size];
        }
    };
    @Expose
    @SerializedName("player_id")
    private String playerId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("field_player_profile_image_1")
    private String field_player_profile_image_1;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("ranking")
    private String ranking;
    @Expose
    @SerializedName("televised_titles")
    private String televisedTitles;
    @Expose
    @SerializedName("non_televised_titles")
    private String nonTelevisedTitles;
    @Expose
    @SerializedName("televised_nine_dart_finishes")
    private String televisedNineDartFinishes;
    @Expose
    @SerializedName("walk_on_music")
    private String walkOnMusic;
    @Expose
    @SerializedName("player_website")
    private String playerWebsite;
    @Expose
    @SerializedName("player_twitter")
    private String playerTwitter;
    @Expose
    @SerializedName("player_instagram")
    private String playerInstagram;
    @Expose
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @Expose
    @SerializedName("darts_used")
    private String dartsUsed;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("home_town")
    private String homeTown;
    @Expose
    @SerializedName("html_bio")
    private String htmlBio;
    @Expose
    @SerializedName("obraria_id")
    private String obrariaId;

    public PlayerFeed() {
    }

    /**
     * Reads every field back in exactly the writeToParcel order. All fields are Strings, so a
     * mismatched order would not fail a cast; it would quietly shift values into the wrong fields.
     */
    protected PlayerFeed(Parcel in) {
        this.playerId = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.image = (String) in.readValue(String.class.getClassLoader());
        this.field_player_profile_image_1 = (String) in.readValue(String.class.getClassLoader());
        this.nickname = (String) in.readValue(String.class.getClassLoader());
        this.ranking = (String) in.readValue(String.class.getClassLoader());
        this.televisedTitles = (String) in.readValue(String.class.getClassLoader());
        this.nonTelevisedTitles = (String) in.readValue(String.class.getClassLoader());
        this.televisedNineDartFinishes = (String) in.readValue(String.class.getClassLoader());
        this.walkOnMusic = (String) in.readValue(String.class.getClassLoader());
        this.playerWebsite = (String) in.readValue(String.class.getClassLoader());
        this.playerTwitter = (String) in.readValue(String.class.getClassLoader());
        this.playerInstagram = (String) in.readValue(String.class.getClassLoader());
        this.dateOfBirth = (String) in.readValue(String.class.getClassLoader());
        this.dartsUsed = (String) in.readValue(String.class.getClassLoader());
        this.nationality = (String) in.readValue(String.class.getClassLoader());
        this.homeTown = (String) in.readValue(String.class.getClassLoader());
        this.htmlBio = (String) in.readValue(String.class.getClassLoader());
        this.obrariaId = (String) in.readValue(String.class.getClassLoader());
    }

    // Converts a colon-separated ObraRia player id to the id used by this feed
    public static String convertObraRiaPlayeridToPlayerFeedId(String radarSportPlayerId) {
        // Null input gives "" instead of null, so callers can use the result directly.
        if (radarSportPlayerId == null) {
            return "";
        }

        // keep only the part after the last ":" when there is one
        String IDonly = radarSportPlayerId;
        // Worked cases: "a:b:123" has its last ":" at index 3, and 4 < 7, so "123" is returned.
        // With no colon, lastIndexOf is -1 and 0 < length, so the whole string comes back. A
        // trailing colon, as in "a:b:", gives 4 < 4, which is false, so the input is returned
        // unchanged; "" also comes back as "".
        if (IDonly.lastIndexOf(":") + 1 < IDonly.length()) {
            IDonly = IDonly.substring(IDonly.lastIndexOf(":") + 1);
        }

        return IDonly;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Add any new field at the same
        // position in both places.
        dest.writeValue(this.playerId);
        dest.writeValue(this.name);
        dest.writeValue(this.image);
        dest.writeValue(this.field_player_profile_image_1);
        dest.writeValue(this.nickname);
        dest.writeValue(this.ranking);
        dest.writeValue(this.televisedTitles);
        dest.writeValue(this.nonTelevisedTitles);
        dest.writeValue(this.televisedNineDartFinishes);
        dest.writeValue(this.walkOnMusic);
        dest.writeValue(this.playerWebsite);
        dest.writeValue(this.playerTwitter);
        dest.writeValue(this.playerInstagram);
        dest.writeValue(this.dateOfBirth);
        dest.writeValue(this.dartsUsed);
        dest.writeValue(this.nationality);
        dest.writeValue(this.homeTown);
        dest.writeValue(this.htmlBio);
        dest.writeValue(this.obrariaId);
    }

    @Override
    public boolean equals(Object obj) {
        // A null obj fails the instanceof check below and returns false.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PlayerFeed)) {
            return false;
        }

        final PlayerFeed other = (PlayerFeed) obj;

        // Compares eighteen fields. field_player_profile_image_1 is not compared, so players
        // that differ only in that field are equal.
        return new EqualsBuilder()
                .append(this.dateOfBirth, other.dateOfBirth)
                .append(this.nonTelevisedTitles, other.nonTelevisedTitles)
                .append(this.playerWebsite, other.playerWebsite)
                .append(this.nickname, other.nickname)
                .append(this.televisedNineDartFinishes, other.televisedNineDartFinishes)
                .append(this.image, other.image)
                .append(this.playerTwitter, other.playerTwitter)
                .append(this.dartsUsed, other.dartsUsed)
                .append(this.walkOnMusic, other.walkOnMusic)
                .append(this.televisedTitles, other.televisedTitles)
                .append(this.nationality, other.nationality)
                .append(this.playerId, other.playerId)
                .append(this.homeTown, other.homeTown)
                .append(this.name, other.name)
                .append(this.playerInstagram, other.playerInstagram)
                .append(this.htmlBio, other.htmlBio)
                .append(this.ranking, other.ranking)
                .append(this.obrariaId, other.obrariaId)
                .isEquals();
    }

    public String getDartsUsed() {
        return dartsUsed;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getField_player_profile_image_1() {
        return field_player_profile_image_1;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public String getHtmlBio() {
        return htmlBio;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        // Returns "" instead of null so getPlayer_name and getPlayer_surname can call isEmpty and
        // split without a null check.
        return name == null ? "" : name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNonTelevisedTitles() {
        return nonTelevisedTitles;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerInstagram() {
        return playerInstagram;
    }

    public String getPlayerTwitter() {
        return playerTwitter;
    }

    public String getPlayerWebsite() {
        return playerWebsite;
    }

    /*
     Second word of a two-word name, otherwise "-".
     */
    public String getPlayer_name() {
        String name = "-";
        if (!getName().isEmpty()) {
            // split(" ") breaks on every single space and drops only trailing empty parts. "A B C"
            // and "A  B" (two spaces) both give three parts and fall back to "-". " A" gives ["",
            // "A"], so the result here is "A".
            String[] split = getName().split(" ");
            if (split.length == 2) {
                name = split[1];
            }
        }
        // Both the chosen word and the "-" fallback pass through TextUtil.format.
        return TextUtil.format(name);
    }

    /*
    First word of a two-word name, otherwise "-".
    */
    public String getPlayer_surname() {
        String surname = "-";

        if (!getName().isEmpty()) {
            String[] split = getName().split(" ");
            if (split.length == 2) {
                // For "A B" this returns "A" while getPlayer_name returns "B". For any other word
                // count, both return the formatted "-".
                surname = split[0];
            }
        }
        return TextUtil.format(surname);
    }

    public String getRanking() {
        return ranking;
    }

    public Integer getRanking_Integer() {
        // Starts at 0, so null text, non-numeric text and values outside int range all return 0,
        // the same as a ranking of "0". "12" gives 12 and "+5" gives 5, but " 12" with a leading
        // space fails and gives 0.
        int ranking_int = 0;

        String ranking = getRanking();
        if (ranking != null) {
            try {
                ranking_int = Integer.parseInt(ranking);

            } catch (NumberFormatException ex) {

            }
        }
        // The int is boxed, so the result is never null even though the return type is Integer.
        return ranking_int;

    }

    public String getObrariaId() {
        return obrariaId;
    }

    public String getTelevisedNineDartFinishes() {
        return televisedNineDartFinishes;
    }

    public String getTelevisedTitles() {
        return televisedTitles;
    }

    public String getWalkOnMusic() {
        return walkOnMusic;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and computes total*37+value on each append. The leading
        // append(1) yields 630, which is the result when all fields are null.
        final HashCodeBuilder builder = new HashCodeBuilder()
                .append(1);

        // Null fields are skipped. The hashed fields are exactly those compared in equals, so
        // equal players hash alike. Keep both lists in step when adding a field.
        if (this.dateOfBirth != null) {
            builder.append(this.dateOfBirth.hashCode());
        }

        if (this.nonTelevisedTitles != null) {
            builder.append(this.nonTelevisedTitles.hashCode());
        }

        if (this.playerWebsite != null) {
            builder.append(this.playerWebsite.hashCode());
        }

        if (this.nickname != null) {
            builder.append(this.nickname.hashCode());
        }

        if (this.televisedNineDartFinishes != null) {
            builder.append(this.televisedNineDartFinishes.hashCode());
        }

        if (this.image != null) {
            builder.append(this.image.hashCode());
        }

        if (this.playerTwitter != null) {
            builder.append(this.playerTwitter.hashCode());
        }

        if (this.dartsUsed != null) {
            builder.append(this.dartsUsed.hashCode());
        }

        if (this.walkOnMusic != null) {
            builder.append(this.walkOnMusic.hashCode());
        }

        if (this.televisedTitles != null) {
            builder.append(this.televisedTitles.hashCode());
        }

        if (this.nationality != null) {
            builder.append(this.nationality.hashCode());
        }

        if (this.playerId != null) {
            builder.append(this.playerId.hashCode());
        }

        if (this.homeTown != null) {
            builder.append(this.homeTown.hashCode());
        }

        if (this.name != null) {
            builder.append(this.name.hashCode());
        }

        if (this.playerInstagram != null) {
            builder.append(this.playerInstagram.hashCode());
        }

        if (this.htmlBio != null) {
            builder.append(this.htmlBio.hashCode());
        }

        if (this.ranking != null) {
            builder.append(this.ranking.hashCode());
        }

        if (this.obrariaId != null) {
            builder.append(this.obrariaId.hashCode());
        }

        return builder.toHashCode();
    }

    public void setDartsUsed(String dartsUsed) {
        this.dartsUsed = dartsUsed;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * This field is parcelled but is in neither equals nor hashCode, so changing it leaves both
     * results unchanged.
     */
    public void setField_player_profile_image_1(String field_player_profile_image_1) {
        this.field_player_profile_image_1 = field_player_profile_image_1;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public void setHtmlBio(String htmlBio) {
        this.htmlBio = htmlBio;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Drives getName, getPlayer_name and getPlayer_surname. A null here reads back as "" from
     * getName and as the formatted "-" from the two split helpers.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNonTelevisedTitles(String nonTelevisedTitles) {
        this.nonTelevisedTitles = nonTelevisedTitles;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerInstagram(String playerInstagram) {
        this.playerInstagram = playerInstagram;
    }

    public void setPlayerTwitter(String playerTwitter) {
        this.playerTwitter = playerTwitter;
    }

    public void setPlayerWebsite(String playerWebsite) {
        this.playerWebsite = playerWebsite;
    }

    /**
     * Stored as text. getRanking_Integer parses it on every call and maps unparseable text to 0.
     */
    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * This field is part of both equals and hashCode. Changing it on a player already held in a
     * hash-based collection leaves the entry under its old hash.
     */
    public void setObrariaId(String obrariaId) {
        this.obrariaId = obrariaId;
    }

    public void setTelevisedNineDartFinishes(String televisedNineDartFinishes) {
        this.televisedNineDartFinishes = televisedNineDartFinishes;
    }

    public void setTelevisedTitles(String televisedTitles) {
        this.televisedTitles = televisedTitles;
    }

    public void setWalkOnMusic(String walkOnMusic) {
        this.walkOnMusic = walkOnMusic;
    }
}
