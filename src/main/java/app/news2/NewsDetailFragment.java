/*
 * Shows one news article and a teaser for the article after it. newInstance stores the article id,
 * next id, page position and feed type as arguments, and onCreate reads them back. onCreateView
 * finds the views, starts the banner ad and calls loadArticle, which picks a repository by type,
 * fetches on an io thread and binds on the main thread. Once the main article binds,
 * loadNextArticle fills the preview card, which slides in only while the app bar is fully
 * collapsed. The card's button asks the host activity, which must implement OnNextPageListener, to
 * show page position + 1.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import app.userdetails.BannerAdManager;

import io.reactivex.disposables.CompositeDisposable;

import app.content.AdManager;
import app.content.NewsRepository;
import app.content.NewsManager;
import app.repository.TournamentNewsRepository;

import org.threeten.bp.format.DateTimeFormatter;
import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.pdc.app.R;
import tv.pdc.app.activities.SettingsActivity;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;
import app.analytics.Analytics;

public class NewsDetailFragment extends Fragment {

    private String newsId;
    private int position;
    /**
     * Id of the following article; the sentinel "none_1@" means there is none and the preview card
     * is hidden instead of loaded.
     */
    private String nextNewsId;
    /**
     * Selects the source: 10 uses newsRepository, 11 trendingRepository, 12 tournamentRepository;
     * any other value makes both load methods do nothing.
     */
    private int newsType;

    private View headerImageContainer;
    private RelativeLayout titleContainer;
    private View nextArticlePreview;
    /**
     * Pixel distance the preview card is pushed below its resting place while the app bar is not
     * fully collapsed; set once on the first pre-draw.
     */
    private int headerOffset;
    /**
     * Cleared when there is no next article or its fetch fails, so later app bar collapses do not
     * show the card again.
     */
    private boolean previewVisible = true;
    private TextView placeholderSpace;

    private WebView webView;
    private Context context;
    /**
     * Stays empty until a bound feed has a non-empty web URL; the share action does nothing while
     * it is empty.
     */
    private String shareUrl = "";

    private TextView nextButton;

    private LinearLayout bannerContainer;

    private OnNextPageListener nextPageListener;

    private AppBarLayout appBar;
    private TextView headlineView;
    private TextView categoryView;
    private TextView dateView;
    private ImageView articleImageView;
    private ImageView previewImage;
    private TextView previewTitle;

    private NewsRepository newsRepository;
    private NewsManager trendingRepository;
    private TournamentNewsRepository tournamentRepository;

    private AdManager adConfig;
    private BannerAdManager bannerAdHelper;

    /**
     * GONE rather than INVISIBLE, so the card takes no space, and the flag is recorded for
     * onAppBarOffsetChanged.
     */
    private void setPreviewVisible(boolean visible) {
        nextArticlePreview.setVisibility(visible ? View.VISIBLE : View.GONE);
        previewVisible = visible;
    }

    private void setWebViewHidden(boolean hidden) {
        webView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Mirrors loadArticle but fetches nextNewsId and binds only the teaser. Each branch makes its
     * own CompositeDisposable and hands it to the bind method, which disposes it after the first
     * item. An error hides the card through setPreviewVisible(false).
     */
    private void loadNextArticle() {
        CompositeDisposable subscriber;
        if (newsType == 10) {
            subscriber = new CompositeDisposable();
            subscriber.add(newsRepository.observeNewsFeed(nextNewsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feed -> bindNewsNextArticle(subscriber, feed), error -> onNewsNextError(error)));
        } else if (newsType == 11) {
            subscriber = new CompositeDisposable();
            subscriber.add(trendingRepository.getTrendingNews(nextNewsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feed -> bindTrendingNextArticle(subscriber, feed), error -> onTrendingNextError(error)));
        } else if (newsType == 12) {
            subscriber = new CompositeDisposable();
            subscriber.add(tournamentRepository.loadCachedNews(nextNewsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feed -> bindTournamentNextArticle(subscriber, feed), error -> onTournamentNextError(error)));
        }
    }

    /**
     * The banner is requested only when the ad config enables it, using the config's ad unit, into
     * bannerContainer.
     */
    private void loadBanner() {
        if (adConfig.isAdBannerEnabled()) {
            bannerAdHelper.loadBanner(context, bannerContainer, adConfig.getNewsAlertAdUnit());
        }
    }

    /**
     * Sends plain text with ACTION_SEND straight to startActivity, without a chooser.
     */
    private void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * verticalOffset is 0 with the app bar expanded and falls to -getTotalScrollRange() when fully
     * collapsed. The header image moves by half the offset for a parallax effect, e.g. -300 gives
     * a y of -150. Full collapse shows the red line and slides the card up to translationY 0; any
     * other offset hides the line and slides the card back down by headerOffset.
     */
    private void onAppBarOffsetChanged(TextView redlineFake, AppBarLayout appBarLayout, int verticalOffset) {
        articleImageView.setY(verticalOffset / 2);

        if (verticalOffset <= -appBarLayout.getTotalScrollRange()) {
            redlineFake.setVisibility(View.VISIBLE);
            // Visibility is restored only when previewVisible holds, so a card hidden for a
            // missing next article stays gone even though the animation still runs.
            if (previewVisible) {
                nextArticlePreview.setVisibility(View.VISIBLE);
            }
            nextArticlePreview.animate().translationY(0).start();
        } else {
            redlineFake.setVisibility(View.INVISIBLE);

            nextArticlePreview.animate().translationY(headerOffset).start();
        }
    }

    /**
     * Binds a type 10 article into the header and WebView, then starts the next-article load or
     * hides the card, and finally disposes the subscription so later emissions no longer reach
     * this method.
     */
    private void bindNewsFeed(CompositeDisposable subscriber, NewsFeed feed) throws Exception {
        String htmlContent = feed.getHtmlContent();
        String title = feed.getHeadline();
        String category = feed.getCategory();
        // Two-digit day, short month name and four-digit year, with a trailing space.
        DateTimeFormatter publishDateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy ");
        String publishDate = feed.getDate_localDateTime().format(publishDateFormatter);

        headlineView.setText(title);
        categoryView.setText(category);
        dateView.setText(publishDate);

        String webUrl = feed.getWebUrl();
        // A feed without a web URL leaves any earlier shareUrl in place.
        if (webUrl != null && !webUrl.isEmpty()) {
            shareUrl = webUrl;
        }

        ImageLoadHelper.loadImageScaled(articleImageView,feed.getImage(), R.drawable.ic_image_placeholder, null);

        // Empty or null HTML hides the WebView instead of leaving a blank area under the header.
        if (htmlContent != null && !htmlContent.isEmpty()) {
            loadHtmlContent(htmlContent);
            setWebViewHidden(false);
        } else {
            setWebViewHidden(true);
        }

        // The next article is only fetched after the main one binds, and nextNewsId is
        // dereferenced here, so the arguments must carry a value for it.
        if (!nextNewsId.equals("none_1@")) {
            loadNextArticle();
        } else {
            setPreviewVisible(false);
        }

        subscriber.dispose();
    }

    /**
     * A failed main fetch only hides the web content; the header keeps its layout defaults and the
     * next article is never requested.
     */
    private void onNewsFeedError(Throwable error) throws Exception {
        setWebViewHidden(true);
    }

    /**
     * Same steps as bindNewsFeed for a type 11 trending article.
     */
    private void bindTrendingFeed(CompositeDisposable subscriber, TrendingNewsFeed feed) throws Exception {
        String htmlContent = feed.getHtmlContent();
        String title = feed.getHeadline();
        String category = feed.getCategory();
        DateTimeFormatter publishDateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy ");
        String publishDate = feed.getDate_localDateTime().format(publishDateFormatter);

        headlineView.setText(title);
        categoryView.setText(category);
        dateView.setText(publishDate);

        String webUrl = feed.getWebUrl();
        if (webUrl != null && !webUrl.isEmpty()) {
            shareUrl = webUrl;
        }

        ImageLoadHelper.loadImageScaled(articleImageView, feed.getImage(),
                R.drawable.ic_image_placeholder, null);

        if (htmlContent != null && !htmlContent.isEmpty()) {
            loadHtmlContent(htmlContent);
            setWebViewHidden(false);
        } else {
            setWebViewHidden(true);
        }

        if (!nextNewsId.equals("none_1@")) {
            loadNextArticle();
        } else {
            setPreviewVisible(false);
        }

        subscriber.dispose();
    }

    private void onTrendingFeedError(Throwable error) throws Exception {
        setWebViewHidden(true);
    }

    /**
     * Same steps as bindNewsFeed for a type 12 tournament article.
     */
    private void bindTournamentFeed(CompositeDisposable subscriber, TournamentNewsFeed feed) throws Exception {
        String htmlContent = feed.getHtmlContent();
        String title = feed.getHeadline();
        String category = feed.getCategory();
        DateTimeFormatter publishDateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy ");
        String publishDate = feed.getDate_localDateTime().format(publishDateFormatter);

        headlineView.setText(title);
        categoryView.setText(category);
        dateView.setText(publishDate);

        String webUrl = feed.getWebUrl();
        if (webUrl != null && !webUrl.isEmpty()) {
            shareUrl = webUrl;
        }

        ImageLoadHelper.loadImageScaled(articleImageView, feed.getImage(),
                R.drawable.ic_image_placeholder, null);

        if (htmlContent != null && !htmlContent.isEmpty()) {
            loadHtmlContent(htmlContent);
            setWebViewHidden(false);
        } else {
            setWebViewHidden(true);
        }

        if (!nextNewsId.equals("none_1@")) {
            loadNextArticle();
        } else {
            setPreviewVisible(false);
        }

        subscriber.dispose();
    }

    private void onTournamentFeedError(Throwable error) throws Exception {
        setWebViewHidden(true);
    }

    /**
     * Any next-article failure hides the card and clears previewVisible so app bar collapses leave
     * it hidden.
     */
    private void onTrendingNextError(Throwable error) throws Exception {
        setPreviewVisible(false);
    }

    private void onTournamentNextError(Throwable error) throws Exception {
        setPreviewVisible(false);
    }

    private void onNewsNextError(Throwable error) throws Exception {
        setPreviewVisible(false);
    }

    /**
     * Fills the preview card with the next article's headline and teaser image, then ends the
     * subscription.
     */
    private void bindNewsNextArticle(CompositeDisposable subscriber, NewsFeed feed) throws Exception {
        String nextTitle = feed.getHeadline();

        previewTitle.setText(nextTitle);

        ImageLoadHelper.loadImageScaled(previewImage, feed.getField_news_teaser_image(),
                R.drawable.ic_image_placeholder, null);

        subscriber.dispose();
    }

    private void bindTrendingNextArticle(CompositeDisposable subscriber, TrendingNewsFeed feed) throws Exception {
        String nextTitle = feed.getHeadline();

        previewTitle.setText(nextTitle);

        ImageLoadHelper.loadImageScaled(previewImage, feed.getField_news_teaser_image(),
                R.drawable.ic_image_placeholder, null);

        subscriber.dispose();
    }

    private void bindTournamentNextArticle(CompositeDisposable subscriber, TournamentNewsFeed feed) throws Exception {
        String nextTitle = feed.getHeadline();

        previewTitle.setText(nextTitle);

        ImageLoadHelper.loadImageScaled(previewImage, feed.getField_news_teaser_image(),
                R.drawable.ic_image_placeholder, null);

        subscriber.dispose();
    }

    /**
     * Enables JavaScript, routes link clicks through ArticleWebViewClient and uses a default
     * chrome client. The touch listener consumes only ACTION_MOVE, so drags do not scroll the
     * WebView itself while taps still reach links.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void loadHtmlContent(String htmlContent) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ArticleWebViewClient());

        webView.setWebChromeClient(new WebChromeClient());

        // Disable internal vertical scrolling
        webView.setScrollContainer(false);

        // Disable scrolling when dragging in the webview
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        // The base URL gives relative links and resources in the HTML a host to resolve against;
        // no history URL is kept.
        webView.loadDataWithBaseURL("https://www.news-portal.example", wrapHtmlContent(htmlContent),
                "text/html", "UTF-8", null);
    }

    /**
     * Adds a line-rule span just inside each blockquote's opening and closing tags, so
     * "<blockquote>Hi</blockquote>" becomes "<blockquote><span class=\"line-rule\"></span>Hi<span
     * class=\"line-rule\"></span></blockquote>". Only the exact bare tags match, so a blockquote
     * with attributes is left unchanged. The result replaces {{MAIN-CONTENT}} in the string
     * resource template.
     */
    private String wrapHtmlContent(String htmlContent) {
        String formatted = htmlContent.replace("<blockquote>", "<blockquote><span class=\"line-rule\"></span>");
        formatted = formatted.replace("</blockquote>", "<span class=\"line-rule\"></span></blockquote>");

        return context.getString(R.string.news_html_template).replace("{{MAIN-CONTENT}}", formatted);
    }

    /**
     * Values go into the arguments bundle so they survive fragment recreation; the keys must match
     * the ones read in onCreate.
     */
    public static NewsDetailFragment newInstance(String newsId, int position, String nextNewsId, int newsType) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        bundle.putString("next_news_id", nextNewsId);
        bundle.putInt("position", position);
        bundle.putInt("news_type", newsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from onCreateView after the views exist; each call opens a new subscription and
     * rebinds the header.
     */
    public void loadArticle() {
        CompositeDisposable subscriber;
        if (newsType == 10) {
            subscriber = new CompositeDisposable();
            subscriber.add(newsRepository.observeNewsFeed(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feed -> bindNewsFeed(subscriber, feed), error -> onNewsFeedError(error)));
        } else if (newsType == 11) {
            subscriber = new CompositeDisposable();
            subscriber.add(trendingRepository.getTrendingNews(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feed -> bindTrendingFeed(subscriber, feed), error -> onTrendingFeedError(error)));
        } else if (newsType == 12) {
            subscriber = new CompositeDisposable();
            subscriber.add(tournamentRepository.loadCachedNews(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feed -> bindTournamentFeed(subscriber, feed), error -> onTournamentFeedError(error)));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment keeps no hold on an activity it has left.
        nextPageListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items return true, so the share item counts as consumed even when shareUrl
        // is empty and nothing is sent.
        switch (item.getItemId()) {
            case R.id.action_settings: {
                Intent intent = new Intent(context, SettingsActivity.class);
                startActivity(intent);
                return true;
            }

            case R.id.action_share:
                if (!shareUrl.isEmpty()) {
                    shareText(shareUrl);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the fragment's own pause handling runs.
        bannerAdHelper.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes before super.onResume, mirroring onPause.
        bannerAdHelper.resume();

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // news_id is added only when present, so the flagged view event can go out with an empty
        // bundle.
        Bundle params = new Bundle();

        if(newsId != null) {
            params.putString("news_id", newsId);
        }

        Analytics.logContentViewedFlagged("News Article", params, true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Logs a second "News Article" view event with no parameters when the fragment stops.
        Analytics.logContentViewed("News Article", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having found nextButton and on onAttach having set the listener;
        // it reports the index of the following page.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPageListener.onNextPage(position + 1);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnNextPageListener fails immediately with a
        // RuntimeException instead of failing later on a next-page click.
        if (context instanceof OnNextPageListener) {
            nextPageListener = (OnNextPageListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement onNextPageListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes the fragment was built through newInstance; getArguments() supplies every field
        // read here.
        newsId = getArguments().getString("news_id");
        position = getArguments().getInt("position");
        nextNewsId = getArguments().getString("next_news_id");
        newsType = getArguments().getInt("news_type");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the host so only this fragment's menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_news_detail_acitivity, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        // The view's context serves later for the repositories, ad helpers, string template and
        // settings intent.
        context = view.getContext();

        newsRepository = NewsRepository.getInstance(context);
        trendingRepository = NewsManager.getInstance(context);
        tournamentRepository = TournamentNewsRepository.getInstance(context);

        // Both ad objects are created before loadBanner runs below, and onPause, onResume and
        // onDestroy use them.
        adConfig = new AdManager(context);
        bannerAdHelper = new BannerAdManager(context);

        webView = (WebView) view.findViewById(R.id.web_view_content);
        headerImageContainer = view.findViewById(R.id.header_image_container);
        titleContainer = view.findViewById(R.id.title_container);
        placeholderSpace = view.findViewById(R.id.placeholder_space);
        appBar = view.findViewById(R.id.appbar);
        articleImageView = view.findViewById(R.id.imageviewnews);
        TextView redlineFake = view.findViewById(R.id.redline_fake);
        headlineView = view.findViewById(R.id.tv_title);
        categoryView = view.findViewById(R.id.category);
        dateView = view.findViewById(R.id.date);

        nextArticlePreview = view.findViewById(R.id.view_next_article_preview);
        nextButton = nextArticlePreview.findViewById(R.id.next_button);
        previewTitle = nextArticlePreview.findViewById(R.id.preview_title);
        previewImage = nextArticlePreview.findViewById(R.id.preview_image);

        bannerContainer = view.findViewById(R.id.banner_container);

        // Both start hidden until the app bar first reports full collapse.
        redlineFake.setVisibility(View.INVISIBLE);
        nextArticlePreview.setVisibility(View.INVISIBLE);

        // Gap of 10 dp, converted to pixels, added below the card when it slides out of view.
        final float margin = ColorUtils.dpToPx(context, 10.0F);

        // The card's height is only known after layout, so it is read on the first pre-draw. For
        // example, a 200 px card with a 30 px margin gives headerOffset 230, pushing the card 230
        // px down.
        nextArticlePreview.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Remove after the first run so it doesn't fire forever
                        nextArticlePreview.getViewTreeObserver().removeOnPreDrawListener(this);

                        headerOffset = (int) (nextArticlePreview.getHeight() + margin);
                        nextArticlePreview.setTranslationY(headerOffset);

                        return true;
                    }
                });

        // The lambda captures the local redlineFake view because it is not held in a field.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(redlineFake, appBarLayout, verticalOffset));

        loadBanner();
        // Loading starts only after every field that the bind methods touch has been assigned
        // above.
        loadArticle();

        return view;
    }

    @Override
    public void onDestroy() {
        // bannerAdHelper is created in onCreateView, which may never have run, hence the null
        // check.
        if (bannerAdHelper != null) {
            bannerAdHelper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Implemented by the host activity; receives the page index the user asked to open.
     */
    public interface OnNextPageListener {
        void onNextPage(int i);
    }

    /**
     * Hands every link the page tries to open to another app through ACTION_VIEW. It always
     * returns true, so the WebView never navigates away from the article, even when nothing
     * handles the link.
     */
    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link, so it is ignored.
            }
            return true;
        }
    }
}
