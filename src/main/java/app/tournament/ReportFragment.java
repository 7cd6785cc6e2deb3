/*
 * Shows a tournament's match report as HTML in a WebView, or a no-data view when there is none.
 * onCreateView looks up the views and calls loadReport, which shows a spinner, starts a 15-second
 * timer and fetches the tournament's event feed. A report string that is not empty is wrapped in
 * the HTML template by buildHtml and loaded by loadReportHtml, and setNoDataVisible switches
 * between the WebView and the no-data view. Links tapped in the report go to other apps through
 * ReportWebViewClient, and move events are consumed so the WebView does not scroll itself.
 */
package app.tournament;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.repository.EventFeedRepository;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.widget.DartsProgressBar;

/**
 * A fragment showing the tournament's match report in a WebView.
 * <p/>
 * Activities containing this fragment MUST implement {@link OnReportInteractionListener}.
 */
public class ReportFragment extends Fragment {

    private static final String ARG_TOURNAMENT_ID = "tournament_id";
    private String tournamentId = "-";
    /**
     * Set in onAttach and cleared in onDestroyView.
     */
    private OnReportInteractionListener listener;
    private Context context;
    private WebView webView;
    private EventFeedRepository eventFeedRepository;

    private DartsProgressBar progressBar;
    private View noDataContainer;
    private Handler handler;

    /**
     * The current timeout; startTimeout cancels any earlier one before starting a new one.
     */
    private CountDownTimer timeoutTimer;

    private void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /**
     * Settings and clients are applied on every load, before the content, so they also cover the
     * first page.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void loadReportHtml(String report) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ReportWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setScrollContainer(false);
        // Consume move events so the WebView itself does not scroll
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true only for ACTION_MOVE consumes drags, while taps still reach the
                // WebView and its links.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        // Loaded with a fixed base URL, so relative links and resources in the report resolve
        // against it.
        webView.loadDataWithBaseURL("https://www.dartscentre.example", buildHtml(report), "text/html", "UTF-8", null);

    }

    /**
     * Adds a line-rule span just inside every blockquote, then puts the result into the template's
     * {{MAIN-CONTENT}} placeholder. Example: "<blockquote>Hi</blockquote>" becomes
     * "<blockquote><span class="line-rule"></span>Hi<span class="line-rule"></span></blockquote>".
     */
    private String buildHtml(String content) {
        String template = context.getString(R.string.news_html_template);
        content = content.replace("<blockquote>", "<blockquote><span class=\"line-rule\"></span>");
        content = content.replace("</blockquote>", "<span class=\"line-rule\"></span></blockquote>");

        template = template.replace("{{MAIN-CONTENT}}", content);


        return template;
    }

    public static ReportFragment newInstance(String tournamentId) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TOURNAMENT_ID, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The spinner and timeout start before the request, so the screen ends up in a final state
     * even if the repository never calls back.
     */
    private void loadReport() {
        progressBar.setVisibility(View.VISIBLE);
        startTimeout();
        eventFeedRepository.getEventByTournamentId(tournamentId, new EventFeedRepository.EventCallback() {

            @Override
            public void onEventLoaded(final EventFeed eventFeed) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null feed, a null report and an empty report all end in the no-data
                        // view.
                        String report = eventFeed != null ? eventFeed.getMatchReport() : null;
                        boolean noReport;
                        if (report != null && !report.isEmpty()) {
                            loadReportHtml(report);
                            noReport = false;
                        } else {
                            noReport = true;
                        }

                        setNoDataVisible(noReport);
                        // Any loaded feed, with or without a report, stops the timeout and hides
                        // the spinner.
                        cancelTimer();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        // Only this error code shows the no-data view right away. Other errors
                        // hide the spinner but leave the timer running, and it shows the no-data
                        // view after 15 seconds.
                        if (error.equals("none_1@")) {
                            setNoDataVisible(true);
                        }

                    }
                });
            }
        });
    }

    /**
     * The WebView and the no-data view are always switched together, so exactly one of them is
     * visible after each call.
     */
    private void setNoDataVisible(boolean visible) {
        if (visible) {
            webView.setVisibility(View.GONE);
            noDataContainer.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            noDataContainer.setVisibility(View.GONE);
        }
    }

    // Shows the no-data view if the report has not arrived within 15 seconds
    private void startTimeout() {
        // Cancelling first makes a repeated call restart the 15 seconds instead of leaving two
        // timers running.
        cancelTimer();

        // Lasts 15000 ms; ticks every 5000 ms do nothing, and only onFinish changes the views.
        timeoutTimer = new CountDownTimer(15000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Unlike setNoDataVisible, this leaves the WebView's visibility unchanged.
                noDataContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Locks the host activity to portrait whenever this fragment's menu becomes visible.
        if (menuVisible) {
            Activity activity = getActivity();
            if (activity != null)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStart(){
        super.onStart();

        Bundle params = new Bundle();
        if(tournamentId != null)
            params.putString(ARG_TOURNAMENT_ID, tournamentId);
        // Logs the screen view with the tournament ID, which is left out of the bundle when it is
        // null.
        Analytics.logScreenViewedFlagged("Tournament Centre - report ", params, true);
    }

    @Override
    public void onStop(){
        super.onStop();
        Analytics.logScreenViewed("Tournament Centre - report ", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnReportInteractionListener makes attach fail at once.
        if (context instanceof OnReportInteractionListener) {
            listener = (OnReportInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnReportFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString(ARG_TOURNAMENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tc_report, container, false);
        context = view.getContext();
        webView = view.findViewById(R.id.web_view_content);
        eventFeedRepository = EventFeedRepository.getInstance(context);
        // Created on the main thread, so the posted feed callbacks change views there.
        handler = new Handler();
        noDataContainer = view.findViewById(R.id.no_data_container);
        progressBar = view.findViewById(R.id.progress_bar);

        // The report is requested once per view creation.
        loadReport();

        return view;
    }


    /**
     * Every link tapped in the report is handed to the system with ACTION_VIEW, so the WebView
     * never navigates away from the report.
     */
    private class ReportWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; stay on the report.
            }

            // Always true, so the WebView never loads the link itself, even when no app could open
            // it.
            return true;
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnReportInteractionListener {
    }
}
