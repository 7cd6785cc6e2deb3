/*
 * Loads one player's feed by id and fills a profile screen with the player's name, nickname,
 * ranking, title counts, personal details, flag and photo, plus up to three social link icons. The
 * id comes from the "player_id" argument in onCreate. onCreateView binds the views, ties the
 * header image to the app bar offset and calls loadProfile. The result of loadProfile arrives on
 * the main thread in showProfile, which first passes the feed to RecordsContent.setPlayer and then
 * fills the views. Most text fields go through stripHtml, so blank values show "-".
 */
package app.player.ui;

import org.threeten.bp.format.DateTimeFormatter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import app.analytics.Analytics;

import app.content.PlayerListRepository;

import app.records.RecordsContent;

import app.repository.ImageCache;

import app.support.ImageLoadHelper;

import app.support.TextUtil;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.widget.CircleImageView;

import org.threeten.bp.LocalDate;

public class PlayerProfileFragment extends Fragment {

    private TextView nationalityView;
    private TextView walkOnMusicView;
    private TextView nonTelevisedTitlesView;
    private TextView televisedTitlesView;
    private TextView worldRankingView;
    private ImageView profileImageView;
    private View socialContainer;
    private TextView televisedNineDartView;
    private TextView birthdayView;
    private TextView dartsUsedView;
    private TextView hometownView;
    private Context context;
    private PlayerListRepository playerService;
    private ImageCache imageLoader;
    private AppBarLayout appBarLayout;
    /**
     * Empty until onCreate reads the arguments; null if the bundle lacks the key.
     */
    private String playerId = "";
    private ProfileListener listener;
    private TextView fullNameView;
    private TextView nicknameView;
    private TextView nicknameValueView;
    private CircleImageView flagView;

    private ImageView websiteIcon;

    private ImageView twitterIcon;

    private ImageView instagramIcon;

    public static PlayerProfileFragment newInstance(String playerId) {
        PlayerProfileFragment profileFragment = new PlayerProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("player_id", playerId);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileListener) {
            listener = (ProfileListener) context;
            return;
        }
        String obj = context.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(obj);
        stringBuilder.append(" must implement OnProfileFragmentInteractionListener");
        throw new RuntimeException(stringBuilder.toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            playerId = getArguments().getString("player_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_pl_profile, container, false);
        context = inflate.getContext();
        playerService = PlayerListRepository.getInstance(getContext());
        imageLoader = ImageCache.getInstance(context);
        bindViews(inflate);
        appBarLayout = (AppBarLayout) inflate.findViewById(R.id.appbar);
        profileImageView = (ImageView) inflate.findViewById(R.id.pl_profile_image_view);
        // Moves the header image at half the collapse speed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An app bar offset of -200 puts the image at y = -100. Integer division truncates
                // toward zero, so -201 also gives -100.
                profileImageView.setY((float) (verticalOffset / 2));
            }
        });
        // Called only after bindViews and the header lookups, because showProfile writes to all of
        // those views.
        loadProfile();
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.logScreenViewedFlagged("Player Profile", null, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logScreenViewed("Player Profile", null);
    }
    
    public void loadProfile() {
        // Subscribes on the io scheduler and observes on the main thread. A success fills the
        // views and an error goes to onProfileError.
        new io.reactivex.disposables.CompositeDisposable().add(this.playerService
                .getPlayerFeed(this.playerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(playerFeed -> showProfile(playerFeed), error -> onProfileError(error)));
    }

    /**
     * Covers the text, flag and social views; the app bar and header image are looked up
     * separately in onCreateView.
     */
    private void bindViews(View view) {
        flagView = (CircleImageView) view.findViewById(R.id.player_flag);
        socialContainer = view.findViewById(R.id.container_social);
        fullNameView = (TextView) view.findViewById(R.id.tv_fullname);
        nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        worldRankingView = (TextView) view.findViewById(R.id.tv_world_ranking);
        televisedTitlesView = (TextView) view.findViewById(R.id.tv_televised_titles);
        nonTelevisedTitlesView = (TextView) view.findViewById(R.id.tv_non_televised_titles);
        televisedNineDartView = (TextView) view.findViewById(R.id.tv_televised_dart_finished);
        birthdayView = (TextView) view.findViewById(R.id.player_birthday_value);
        dartsUsedView = (TextView) view.findViewById(R.id.player_darts_used_value);
        nicknameValueView = (TextView) view.findViewById(R.id.player_nickname_value);
        nationalityView = (TextView) view.findViewById(R.id.player_nationality_value);
        hometownView = (TextView) view.findViewById(R.id.player_hometown_value);
        walkOnMusicView = (TextView) view.findViewById(R.id.player_walk_on_music_value);
        websiteIcon = (ImageView) view.findViewById(R.id.iv_website);
        twitterIcon = (ImageView) view.findViewById(R.id.iv_twitter);
        instagramIcon = (ImageView) view.findViewById(R.id.iv_instagram);
    }

    private void showProfile(PlayerFeed playerFeed) throws Exception {
        RecordsContent.setPlayer(playerFeed);
        String str;
        String dateofBirth;
        String nickname = playerFeed.getNickname();
        // A nickname such as Power is shown wrapped in double quotes, and an empty one becomes
        // "-". The same string fills both nickname views.
        if (nickname.isEmpty()) {
            str = "-";
        } else {
            str = "\"" + nickname + "\"";
        }
        String birthday = playerFeed.getDateOfBirth();
        // A yyyy-MM-dd string, the default format of LocalDate.parse, is rewritten as day, short
        // month name and year, with a trailing space from the pattern. Month names follow the
        // default locale. An empty birthday stays empty here and later shows as "-".
        if (!birthday.isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy ");
            dateofBirth = LocalDate.parse(birthday).format(formatter);
        } else {
            dateofBirth = "";
        }
        String nationality = playerFeed.getNationality();
        // The flag image URL is built from the lower-cased nationality value and drawn as a 50 by
        // 50 circle.
        ImageLoadHelper.loadCircleImage(
                context,
                flagView,
                "https://static.darts-app.example/flags/" + nationality.toLowerCase() + "@2x.png",
                null,
                50,
                50);
        String img = playerFeed.getImage();
        ImageLoadHelper.loadImageScaled(
                profileImageView,
                img,
                R.drawable.ic_player_fallbacksmall,
                null);
        // The name goes through TextUtil.formatName and the ranking is set as is, so neither gets
        // the "-" default.
        fullNameView.setText(TextUtil.formatName(playerFeed.getName()));
        nicknameView.setText(str);
        worldRankingView.setText(playerFeed.getRanking());
        televisedTitlesView.setText(stripHtml(playerFeed.getTelevisedTitles()));
        nonTelevisedTitlesView.setText(stripHtml(playerFeed.getNonTelevisedTitles()));
        televisedNineDartView.setText(stripHtml(playerFeed.getTelevisedNineDartFinishes()));
        birthdayView.setText(stripHtml(dateofBirth));
        dartsUsedView.setText(stripHtml(playerFeed.getDartsUsed()));
        nicknameValueView.setText(stripHtml(str));
        nationalityView.setText(stripHtml(nationality));
        hometownView.setText(stripHtml(playerFeed.getHomeTown()));
        walkOnMusicView.setText(stripHtml(playerFeed.getWalkOnMusic()));
        // Each social value is reduced to a URL by extractUrl, where "" means that icon is hidden.
        String instagram = extractUrl(playerFeed.getPlayerInstagram());
        String website = extractUrl(playerFeed.getPlayerWebsite());
        String twitter = extractUrl(playerFeed.getPlayerTwitter());
        // With no links at all, the whole social row is hidden and the three icons keep whatever
        // visibility they had before.
        if (instagram.isEmpty() && website.isEmpty() && twitter.isEmpty()) {
            socialContainer.setVisibility(View.GONE);
            return;
        }
        socialContainer.setVisibility(View.VISIBLE);
        if (!instagram.isEmpty()) {
            instagramIcon.setVisibility(View.VISIBLE);
            // Each listener captures its extracted URL, so a tap logs an analytics event and then
            // opens the link that was current when the profile was shown.
            instagramIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.logEvent("Player Profile Action - Instagram");
                    openLink(instagram);
                }
            });
        } else {
            instagramIcon.setVisibility(View.GONE);
        }
        if (!website.isEmpty()) {
            websiteIcon.setVisibility(View.VISIBLE);
            websiteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.logEvent("Player Profile Action - Website");
                    openLink(website);
                }
            });
        } else {
            websiteIcon.setVisibility(View.GONE);
        }
        if (!twitter.isEmpty()) {
            twitterIcon.setVisibility(View.VISIBLE);
            twitterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.logEvent("Player Profile Action - Twitter");
                    openLink(twitter);
                }
            });
            return;
        }
        twitterIcon.setVisibility(View.GONE);
    }

    private static void onProfileError(Throwable th) throws Exception {

    }

    /**
     * Null or empty becomes "-". Otherwise tags are dropped and entities decoded, so "<b>3</b>
     * &amp; 4" gives "3 & 4".
     */
    private String stripHtml(String str) {
        if (!(str == null || str.isEmpty())) {
            return Html.fromHtml(str).toString();
        }
        return "-";
    }
    
    // Accepts either a plain URL or markup whose fourth quote-separated part is the URL
    private String extractUrl(String str) {
        // A value starting with "http" is returned whole, without splitting.
        if (str != null && str.startsWith("http")) {
            return str;
        }
        if (!(str == null || str.isEmpty())) {
            // For <a title="t" href="U">, splitting on quotes gives ["<a title=", "t", " href=",
            // "U", ">"], so part 3 is U.
            String[] split = str.split("\"");
            // Part 3 is returned only when it starts with "http".
            if (split.length > 3) {
                String str2 = split[3];
                if (str2.startsWith("http")) {
                    return str2;
                }
                return "";
            }
        }
        // Null, empty, or markup with fewer than four quote-separated parts gives "".
        return "";
    }

    private void openLink(String str) {
        // Opens the link with ACTION_VIEW in whatever app handles it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        startActivity(intent);
    }

    public interface ProfileListener {
    }
}
