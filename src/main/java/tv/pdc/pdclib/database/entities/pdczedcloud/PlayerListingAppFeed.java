package tv.pdc.pdclib.database.entities.pdczedcloud;

import d7.Serialized;
import d7.JsonKey;

/**
 * Every feed value is held as a String, including rankings, dates and counts, so nothing is parsed
 * or checked here. Callers must convert these values and cope with null or empty themselves.
 */
public class PlayerListingAppFeed {

    /**
     * Kept public with no arguments so an instance can exist before any field is filled; every
     * field starts as null.
     */
    public PlayerListingAppFeed() {}

    @JsonKey("field_biography")
    @Serialized
    private String fieldBiography;

    @JsonKey("field_instagram_username")
    @Serialized
    private String fieldInstagramUsername;

    @JsonKey("field_player_country")
    @Serialized
    private String fieldPlayerCountry;

    /**
     * The date of birth is stored exactly as received. Its format is not checked here.
     */
    @JsonKey("field_player_dob")
    @Serialized
    private String fieldPlayerDob;

    @JsonKey("field_player_home_town")
    @Serialized
    private String fieldPlayerHomeTown;

    @JsonKey("field_player_make_of_dart")
    @Serialized
    private String fieldPlayerMakeOfDart;

    @JsonKey("field_player_nickname")
    @Serialized
    private String fieldPlayerNickname;

    /**
     * This count is kept as text, so "9" and "09" are different values and cannot be compared as
     * numbers.
     */
    @JsonKey("field_player_nine_dart_finishes")
    @Serialized
    private String fieldPlayerNineDartFinishes;

    @JsonKey("field_player_nontelevised_titles")
    @Serialized
    private String fieldPlayerNontelevisedTitles;

    @JsonKey("field_player_profile_image")
    @Serialized
    private String fieldPlayerProfileImage;

    /**
     * This field has its own key with the "_1" suffix and is not derived from
     * fieldPlayerProfileImage.
     */
    @JsonKey("field_player_profile_image_1")
    @Serialized
    private String fieldPlayerProfileImage1;

    @JsonKey("field_player_televised_titles")
    @Serialized
    private String fieldPlayerTelevisedTitles;

    @JsonKey("field_player_walk_on_music")
    @Serialized
    private String fieldPlayerWalkOnMusic;

    @JsonKey("field_player_website")
    @Serialized
    private String fieldPlayerWebsite;

    /**
     * The ranking is text, so it sorts as a string: "10" comes before "9".
     */
    @JsonKey("field_player_world_ranking")
    @Serialized
    private String fieldPlayerWorldRanking;

    @JsonKey("field_obraria_id")
    @Serialized
    private String fieldObrariaId;

    @JsonKey("field_twitter_id")
    @Serialized
    private String fieldTwitterId;

    /**
     * nid is kept as a String even though it reads like a numeric id.
     */
    @JsonKey("nid")
    @Serialized
    private String nid;

    @JsonKey("title")
    @Serialized
    private String title;

    @JsonKey("view")
    @Serialized
    private String view;

    public String getFieldBiography() {
        return fieldBiography;
    }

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
