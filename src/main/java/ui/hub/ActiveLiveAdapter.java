/*
 * Shows live match rows in a RecyclerView, one per PlayerMatchItem, filling text fields from the
 * item's PlayerStats and loading a tournament logo and two player pictures. Player pictures come
 * from the repository as a Single fetched on the io scheduler and applied on the main thread.
 * pendingLoads remembers the subscription for each image view, so rebinding a recycled row cancels
 * its earlier load first. Row clicks pass the bound item to the listener when one was given.
 */
package ui.hub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.model.HubItem.PlayerMatchItem;
import app.data.model.PlayerSummary.PlayerStats;
import app.content.PlayerListRepository;
import app.news.HubFragment.OnTvInteractionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.support.ImageLoadHelper;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.widget.CircleImageView;
import tv.pdc.pdclib.widget.DynamicWatch;

/**
 * A class to show a list of tv match summaries
 */
public class ActiveLiveAdapter extends RecyclerView.Adapter<ActiveLiveAdapter.ActiveLiveViewHolder>{

    private final List<PlayerMatchItem> items;
    private final OnTvInteractionListener listener;
    private PlayerListRepository repository;
    private Context context;
    /**
     * Keyed by the image view rather than by position, because RecyclerView reuses views; an entry
     * stays until that same view is bound again.
     */
    private final Map<CircleImageView, Disposable> pendingLoads = new HashMap<>();

    public ActiveLiveAdapter(Context context, List<PlayerMatchItem> items, OnTvInteractionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        // The repository is obtained once per adapter from the context given to the constructor.
        this.repository = PlayerListRepository.getInstance(context);
    }


    /**
     * Holds the views of one live match row.
     */
    public class ActiveLiveViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public PlayerMatchItem feed;

        private TextView title;
        private TextView status;
        private TextView homeScore;
        private TextView awayScore;
        private DynamicWatch liveWatch;
        private ImageView icon;
        private TextView matchDate;
        private TextView period;

        private CircleImageView homePlayerImage;
        private CircleImageView awayPlayerImage;

        private ImageView tournamentLogo;
        private ImageView homePlayerPicture;
        private ImageView awayPlayerPicture;

        private TextView homePlayerName;
        private TextView homePlayerSurname;
        private TextView awayPlayerName;
        private TextView awayPlayerSurname;

        public ActiveLiveViewHolder(View view) {

            super(view);
            itemView = view;
            tournamentLogo = (ImageView) view.findViewById(R.id.tournament_logo);

            homePlayerPicture = (ImageView) view.findViewById(R.id.home_player_picture);
            awayPlayerPicture = (ImageView) view.findViewById(R.id.away_player_picture);

            homePlayerName = (TextView) view.findViewById(R.id.home_player_name);
            homePlayerSurname = (TextView) view.findViewById(R.id.home_player_surname);
            awayPlayerName = (TextView) view.findViewById(R.id.away_player_name);
            awayPlayerSurname = (TextView) view.findViewById(R.id.away_player_surname);

            homeScore = (TextView) view.findViewById(R.id.home_score);
            awayScore = (TextView) view.findViewById(R.id.away_score);
            status = (TextView) view.findViewById(R.id.status);
            liveWatch = (DynamicWatch) view.findViewById(R.id.dw_watch);
            icon = (ImageView)  view.findViewById(R.id.icon);
            matchDate = (TextView) view.findViewById(R.id.match_date);
            period = (TextView) view.findViewById(R.id.period);
            title = (TextView) view.findViewById(R.id.title);

            // These look up the same view ids as homePlayerPicture and awayPlayerPicture, so both
            // field pairs refer to the same views; image loads go through these CircleImageView
            // fields.
            homePlayerImage = (CircleImageView) view.findViewById(R.id.home_player_picture);
            awayPlayerImage = (CircleImageView) view.findViewById(R.id.away_player_picture);
        }
    }

    @Override
    public void onBindViewHolder(ActiveLiveViewHolder holder, int position) {

        final PlayerMatchItem item = items.get(position);
        // The holder keeps the item it currently shows.
        holder.feed = item;
        final PlayerStats stats = item.getStats();

        holder.status.setText(stats.getStatus());

        holder.awayScore.setText(stats.getAwayScore());
        holder.homeScore.setText(stats.getHomeScore());

        holder.homePlayerName.setText(stats.getHomePlayerName().trim());
        holder.awayPlayerName.setText(stats.getAwayPlayerName().trim());
        holder.homePlayerSurname.setText(stats.getHomePlayerSurname().trim());
        holder.awayPlayerSurname.setText(stats.getAwayPlayerSurname().trim());

        holder.matchDate.setText(stats.getMatchDate());
        holder.title.setText(stats.getTitle());
        holder.period.setText(stats.getPeriod());

        // The stats' player ids are converted by PlayerFeed before being used as repository keys.
        String playerIdHome = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.homePlayerId);
        String playerIdAway = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.awayPlayerId);

        // Each call first cancels whatever load was pending for that view.
        loadPlayerImage(playerIdAway, holder.awayPlayerImage);
        loadPlayerImage(playerIdHome, holder.homePlayerImage);

        String logoUrl = "";

        // The logo URL stays empty unless both the tournament and its logo are present;
        // R.drawable.pdc_placeholder is passed as the placeholder.
        if (stats.getTournament() != null && stats.getTournament().getTournamentLogo() != null) {
            logoUrl = stats.getTournament().getTournamentLogo();
        }

        ImageLoadHelper.loadImageScaled(holder.tournamentLogo, logoUrl, R.drawable.pdc_placeholder, null);

        /**
         * Set the click listener on the holder
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNewsItemSelected(item);
                }
            }
        });
    }

    private void loadPlayerImage(String playerId, final CircleImageView imageView) {
        // Disposing the earlier subscription keeps a slow response for a previous row from landing
        // in this view after it was rebound.
        Disposable previous = pendingLoads.remove(imageView);
        if (previous != null) {
            previous.dispose();
        }
        Schedulers.start();
        Single<PlayerFeed> single = repository.getPlayerFeedSingle(playerId);

        CompositeDisposable subscriber = new CompositeDisposable();
        // Success passes the feed to showPlayerImage, and any error shows the fallback drawable.
        // Both callbacks run on the main thread because of observeOn.
        subscriber.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        player -> showPlayerImage(imageView, (PlayerFeed)player),
                        t->loadFallbackImage(imageView, t)
                )
        );
        // Stored so the next bind of this view can cancel it.
        pendingLoads.put(imageView, subscriber);
    }

    private void loadFallbackImage(CircleImageView imageView, Throwable t) throws Exception {
        // The error itself is not inspected; every failure gets the same drawable.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_fallbacksmall));
    }


    private void showPlayerImage(CircleImageView imageView, PlayerFeed item) throws Exception {
        // The feed's image URL is loaded as a circle at 100 by 100, with the same fallback
        // drawable.
        ImageLoadHelper.loadCircleImage(
                context,
                imageView,
                item.getImage(), R.drawable.ic_player_fallbacksmall, 100,100);
    }

    @Override
    public ActiveLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_active_live_item, parent, false);
        return new ActiveLiveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its current size is reported.
        return items.size();
    }
}
