/*
 * Fetches one player's feed by id through PlayerListRepository and shows its HTML bio in a
 * WebView, built from a string template. When the bio is empty or the load fails, a no-data view
 * is shown instead. The id is read from the "player_id" argument in onCreate, and onCreateView
 * looks up the repository and views before starting the load. Links tapped in the bio open outside
 * the WebView, and screen views are logged in onStart and onStop.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;

import app.content.PlayerListRepository;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

public class PlayerBioFragment extends Fragment {
    /**
     * Empty until onCreate reads the arguments; Bundle.getString gives null if the key is missing.
     */
    private String playerId = "";
    private PlayerListRepository playerService;
    private WebView webView;
    private View noDataView;
    private PlayerBioListener bioListener;
    private Context context;

    /**
     * Hands every link tap to the system as an ACTION_VIEW intent and returns true, so the WebView
     * itself never navigates away from the bio. When no app can open the link, the tap does
     * nothing.
     */
    private class BioWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(request.getUrl().toString()));
            try {
                PlayerBioFragment.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; stay on the bio.
            }
            return true;
        }
    }

    /**
     * Stores the id under "player_id", the key onCreate reads back.
     */
    public static PlayerBioFragment newInstance(String playerId) {
        PlayerBioFragment playerBioFragment = new PlayerBioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("player_id", playerId);
        playerBioFragment.setArguments(bundle);
        return playerBioFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlayerBioListener) {
            bioListener = (PlayerBioListener) context;
            return;
        }
        String item = context.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item);
        stringBuilder.append(" must implement OnBioFragmentInteractionListener");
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
        View inflate = inflater.inflate(R.layout.fragment_pl__bio, container, false);
        Context context = inflate.getContext();
        this.context = context;
        this.playerService = PlayerListRepository.getInstance(context);
        this.webView = (WebView) inflate.findViewById(R.id.web_view_content);
        this.noDataView = inflate.findViewById(R.id.no_data_container);
        // Starts the load only after webView and noDataView are assigned, because both result
        // callbacks change them.
        loadPlayerBio();
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.bioListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.logScreenViewedFlagged("Player Bio", null, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logScreenViewed("Player Bio", null);
    }

    public void loadPlayerBio() {
            // Fetches on the io scheduler and delivers either the feed or the error on the main
            // thread, where views may be changed.
            new io.reactivex.disposables.CompositeDisposable().add(playerService.getPlayerFeed(playerId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(playerFeed -> this.showBio(playerFeed),error -> this.onBioLoadError(error)));
    }

    private void showBio(PlayerFeed playerFeed) throws Exception {
        String htmlBio = playerFeed.getHtmlBio();
        // z stays true, meaning the empty state, unless the bio is non-null and non-empty. A null
        // or "" bio shows the no-data view, while "<p>Hi</p>" loads the page and shows the
        // WebView.
        boolean z = true;
        if (!(htmlBio == null || htmlBio.isEmpty())) {
            loadHtmlBio(htmlBio);
            z = false;
        }
        setEmptyState(z);
    }

    private void onBioLoadError(Throwable th) throws Exception {
        // Any load failure shows the same no-data view as an empty bio.
        setEmptyState(true);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void loadHtmlBio(String str) {
        // The client and touch listener are set before loading, so the first page already uses
        // them.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new BioWebViewClient());
        this.webView.setScrollContainer(false);
        // Swallows move events so the page itself does not scroll
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        WebView webView = this.webView;
        String buildHtmlContent = buildHtmlContent(str);
        String str2 = "text/html";
        // The fixed base URL gives relative links and resources in the template something to
        // resolve against; the page is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL("https://www.darts-app.example", buildHtmlContent, str2, "UTF-8", null);
    }

    private String buildHtmlContent(String str) {
        // Puts the bio into the news_html_template string in place of {{MAIN-CONTENT}}, after
        // wrapping each blockquote's inside with line-rule spans. For example,
        // "<blockquote>Q</blockquote>" becomes "<blockquote><span class="line-rule"></span>Q<span
        // class="line-rule"></span></blockquote>".
        String blockquote = this.context.getString(R.string.news_html_template)
                .replace("{{MAIN-CONTENT}}", str.replace("<blockquote>", "<blockquote><span class=\"line-rule\"></span>").replace("</blockquote>", "<span class=\"line-rule\"></span></blockquote>"));
        return blockquote;
    }

    /**
     * true shows noDataView and hides the WebView; false does the reverse, so exactly one of the
     * two is visible.
     */
    private void setEmptyState(boolean z) {
        if (z) {
            this.webView.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.VISIBLE);
            return;
        }
        this.webView.setVisibility(View.VISIBLE);
        this.noDataView.setVisibility(View.GONE);
    }
    
    public interface PlayerBioListener {

    }
}
