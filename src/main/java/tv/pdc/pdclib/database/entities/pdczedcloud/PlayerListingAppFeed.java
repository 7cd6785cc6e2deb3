/*
 * Holds one player profile record mapped by Gson from the JSON keys named in each @SerializedName
 * annotation. Every value is kept as a String, including the date of birth, counts and the world
 * ranking. Gson writes the private fields directly by reflection, while other code may use the
 * setters, and readers go through the getters. Nothing is parsed, checked or derived here. Because
 * equals and hashCode are not overridden, two instances holding the same values still compare
 * unequal.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerListingAppFeed {

    /**
     * An explicit no-argument constructor lets Gson, or any caller, build an empty instance. Every
     * field starts as null and stays null for any key missing from the JSON.
     */
    public PlayerListingAppFeed() {}

    @SerializedName("field_biography")
    @Expose
    private String fieldBiography;

    @SerializedName("field_instagram_username")
    @Expose
    private String fieldInstagramUsername;

    @SerializedName("field_player_country")
    @Expose
    private String fieldPlayerCountry;

    /**
     * Kept as raw text in whatever format the feed sends. No date parsing happens, so callers that
     * need a date must parse it and handle null or malformed values themselves.
     */
    @SerializedName("field_player_dob")
    @Expose
    private String fieldPlayerDob;

    @SerializedName("field_player_home_town")
    @Expose
    private String fieldPlayerHomeTown;

    @SerializedName("field_player_make_of_dart")
    @Expose
    private String fieldPlayerMakeOfDart;

    @SerializedName("field_player_nickname")
    @Expose
    private String fieldPlayerNickname;

    /**
     * Numeric-looking values such as this count and the world ranking below are Strings. Sorting
     * them as text puts "10" before "9", so parse them before comparing.
     */
    @SerializedName("field_player_nine_dart_finishes")
    @Expose
    private String fieldPlayerNineDartFinishes;

    @SerializedName("field_player_nontelevised_titles")
    @Expose
    private String fieldPlayerNontelevisedTitles;

    @SerializedName("field_player_profile_image")
    @Expose
    private String fieldPlayerProfileImage;

    /**
     * Read from its own key, separate from the image field above. The two are independent, and
     * either may be null without the other.
     */
    @SerializedName("field_player_profile_image_1")
    @Expose
    private String fieldPlayerProfileImage1;

    @SerializedName("field_player_televised_titles")
    @Expose
    private String fieldPlayerTelevisedTitles;

    @SerializedName("field_player_walk_on_music")
    @Expose
    private String fieldPlayerWalkOnMusic;

    @SerializedName("field_player_website")
    @Expose
    private String fieldPlayerWebsite;

    @SerializedName("field_player_world_ranking")
    @Expose
    private String fieldPlayerWorldRanking;

    @SerializedName("field_obraria_id")
    @Expose
    private String fieldObrariaId;

    @SerializedName("field_twitter_id")
    @Expose
    private String fieldTwitterId;

    /**
     * nid, title and view are the only keys in this class without the field_ prefix.
     */
    @SerializedName("nid")
    @Expose
    private String nid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("view")
    @Expose
    private String view;

    public String getFieldBiography() {
        return fieldBiography;
    }

    /**
     * Setters store the given reference without any checks. Null or empty strings are accepted and
     * are later returned unchanged by the getters.
     */
    public void setFieldBiography(String fieldBiography) {
        this.fieldBiography = fieldBiography;
    }

    public String getFieldInstagramUsername() {
        return fieldInstagramUsername;
    }

    public void setFieldInstagramUsername(String fieldInstagramUsername) {
        this.fieldInstagramUsername = fieldInstagramUsername;
    }

    public String getFieldPlayerCountry() {
        return fieldPlayerCountry;
    }

    public void setFieldPlayerCountry(String fieldPlayerCountry) {
        this.fieldPlayerCountry = fieldPlayerCountry;
    }

    public String getFieldPlayerDob() {
        return fieldPlayerDob;
    }

    public void setFieldPlayerDob(String fieldPlayerDob) {
        this.fieldPlayerDob = fieldPlayerDob;
    }


    public String getFieldPlayerHomeTown() {
        return fieldPlayerHomeTown;
    }

    public void setFieldPlayerHomeTown(String fieldPlayerHomeTown) {
        this.fieldPlayerHomeTown = fieldPlayerHomeTown;
    }

    public String getFieldPlayerMakeOfDart() {
        return fieldPlayerMakeOfDart;
    }

    public void setFieldPlayerMakeOfDart(String fieldPlayerMakeOfDart) {
        this.fieldPlayerMakeOfDart = fieldPlayerMakeOfDart;
    }

    public String getFieldPlayerNickname() {
        return fieldPlayerNickname;
    }

    public void setFieldPlayerNickname(String fieldPlayerNickname) {
        this.fieldPlayerNickname = fieldPlayerNickname;
    }

    public String getFieldPlayerNineDartFinishes() {
        return fieldPlayerNineDartFinishes;
    }

    public void setFieldPlayerNineDartFinishes(String fieldPlayerNineDartFinishes) {
        this.fieldPlayerNineDartFinishes = fieldPlayerNineDartFinishes;
    }

    public String getFieldPlayerNontelevisedTitles() {
        return fieldPlayerNontelevisedTitles;
    }

    public void setFieldPlayerNontelevisedTitles(String fieldPlayerNontelevisedTitles) {
        this.fieldPlayerNontelevisedTitles = fieldPlayerNontelevisedTitles;
    }

    public String getFieldPlayerProfileImage() {
        return fieldPlayerProfileImage;
    }

    public void setFieldPlayerProfileImage(String fieldPlayerProfileImage) {
        this.fieldPlayerProfileImage = fieldPlayerProfileImage;
    }

    public String getFieldPlayerProfileImage1() {
        return fieldPlayerProfileImage1;
    }

    public void setFieldPlayerProfileImage1(String fieldPlayerProfileImage1) {
        this.fieldPlayerProfileImage1 = fieldPlayerProfileImage1;
    }

    public String getFieldPlayerTelevisedTitles() {
        return fieldPlayerTelevisedTitles;
    }

    public void setFieldPlayerTelevisedTitles(String fieldPlayerTelevisedTitles) {
        this.fieldPlayerTelevisedTitles = fieldPlayerTelevisedTitles;
    }

    public String getFieldPlayerWalkOnMusic() {
        return fieldPlayerWalkOnMusic;
    }

    public void setFieldPlayerWalkOnMusic(String fieldPlayerWalkOnMusic) {
        this.fieldPlayerWalkOnMusic = fieldPlayerWalkOnMusic;
    }

    public String getFieldPlayerWebsite() {
        return fieldPlayerWebsite;
    }

    public void setFieldPlayerWebsite(String fieldPlayerWebsite) {
        this.fieldPlayerWebsite = fieldPlayerWebsite;
    }

    public String getFieldPlayerWorldRanking() {
        return fieldPlayerWorldRanking;
    }

    public void setFieldPlayerWorldRanking(String fieldPlayerWorldRanking) {
        this.fieldPlayerWorldRanking = fieldPlayerWorldRanking;
    }

    public String getFieldObrariaId() {
        return fieldObrariaId;
    }

    public void setFieldObrariaId(String fieldObrariaId) {
        this.fieldObrariaId = fieldObrariaId;
    }

    public String getFieldTwitterId() {
        return fieldTwitterId;
    }

    public void setFieldTwitterId(String fieldTwitterId) {
        this.fieldTwitterId = fieldTwitterId;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

}
