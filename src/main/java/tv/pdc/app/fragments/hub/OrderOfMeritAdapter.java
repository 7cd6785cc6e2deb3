/*
 * Binds competitor ranking rows: name, rank, formatted prize money, a circular player photo and an
 * arrow showing whether the player can be opened. For each row the competitor id is converted to a
 * player-feed id, which is looked up on an I/O thread with the result delivered on the main
 * thread. Success loads the photo and shows the arrow; failure shows a fallback image and hides
 * it. A tap repeats the lookup and passes the resolved id to the click listener only when it
 * succeeds. The rankings list is shared with the caller and updateRankings rewrites it in place.
 */
package tv.pdc.app.fragments.hub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoadHelper;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.content.PlayerListRepository;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.Competitor;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;
import tv.pdc.pdclib.widget.CircleImageView;

public class OrderOfMeritAdapter extends RecyclerView.Adapter<OrderOfMeritAdapter.RankingViewHolder> {

    /**
     * The same list object the caller passed in; updateRankings clears and refills it rather than
     * replacing the reference.
     */
    private final List<CompetitorRanking> rankings;
    private final OrderOfMeritActivity.CompetitorClickListener listener;
    private final Context context;

    private PlayerListRepository playerRepository;

    public OrderOfMeritAdapter(Context context, List<CompetitorRanking> rankings, OrderOfMeritActivity.CompetitorClickListener listener) {
        this.rankings = rankings;
        this.listener = listener;
        this.context = context;
        playerRepository = PlayerListRepository.getInstance(context);
    }

    /**
     * Callback for fetching PLayer IDs
     */
    public interface PlayerLoadCallback {
        /**
         * Receives the player id read from the loaded feed.
         */
        void onPlayerIdLoaded(String value);
        /**
         * Called when the lookup fails, and by fetchPlayer also when the id is null.
         */
        void onPlayerMissing();
    }

    /**
     * A null id reports missing at once without any lookup; an empty string is still sent to the
     * repository and ends in one of the two callbacks.
     */
    private void fetchPlayer(String obraRiaPlayerId, final PlayerLoadCallback callback) {
        if(obraRiaPlayerId != null) {
             CompositeDisposable subscriber = new CompositeDisposable();
             subscriber.add(
                     playerRepository.getPlayerFeedSingle(obraRiaPlayerId)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(
                         feed -> onPlayerLoaded(callback, feed),
                         err -> onPlayerLoadFailed(callback, err)
                 )
             );
        } else {
            if(callback != null) callback.onPlayerMissing();
        }
    }

    /**
     * A null callback is allowed, and the result is then dropped.
     */
    private static void onPlayerLoaded(PlayerLoadCallback callback, PlayerFeed feed) throws Exception {
        if(callback != null) callback.onPlayerIdLoaded(feed.getPlayerId());
    }

    private static void onPlayerLoadFailed(PlayerLoadCallback callback, Throwable err) throws Exception {
        if(callback != null) callback.onPlayerMissing();
    }

    /**
     * Row views are recycled, so the image view is stamped with a fresh token under the picture's
     * id key before the lookup. A result is applied only while that tag still holds the same
     * token. Example: row 3's lookup is pending when its view is rebound to row 12; row 12 sets a
     * new token, so row 3's late result fails the check and cannot change row 12's photo or arrow.
     */
    private void loadPlayerImage(String obraRiaPlayerId, final CircleImageView imageView, final PlayerLoadCallback callback) {

        final Object token = new Object();
        imageView.setTag(R.id.competitor_profile_picture, token);
        CompositeDisposable subscriber = new CompositeDisposable();
        subscriber.add(
            playerRepository.getPlayerFeedSingle(obraRiaPlayerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (PlayerFeed feed) -> {
                            if (imageView.getTag(R.id.competitor_profile_picture) == token) showPlayerImage(imageView, callback, feed);
                        },
                        (Throwable err) -> {
                            if (imageView.getTag(R.id.competitor_profile_picture) == token) showPlaceholderImage(callback, imageView, err);
                        }
                )
        );
    }

    private void showPlayerImage(CircleImageView imageView, final PlayerLoadCallback callback, PlayerFeed feed) throws Exception {
        // The unkeyed tag holds the image URL; it is separate from the keyed token tag, so it does
        // not affect the token check.
        imageView.setTag(feed.getImage());
        // Loads the photo at 100 by 100, using the small fallback drawable as the loader's
        // placeholder.
        ImageLoadHelper.loadCircleImage(context, imageView, feed.getImage(), R.drawable.ic_player_fallbacksmall, 100, 100);
        if(callback != null) callback.onPlayerIdLoaded(feed.getPlayerId());
    }

    private void showPlaceholderImage(final PlayerLoadCallback callback, CircleImageView imageView, Throwable err) throws Exception {
        if(callback != null) callback.onPlayerMissing();
        // Uses the same fallback drawable that showPlayerImage passes to the loader.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_fallbacksmall));
    }

    @Override
    public void onBindViewHolder(final RankingViewHolder holder, int position) {
        CompetitorRanking ranking = rankings.get(position);
        holder.ranking = ranking;

        // Each text starts empty, so a recycled row never keeps text from its previous item when a
        // field is missing.
        String fullName = "";
        String rank = "";
        String prizeMoney = "";

        String playerFeedId = "";
        final Competitor competitor = ranking.getCompetitor();
        if(competitor != null) {
            if(competitor.getId() != null) {
                playerFeedId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(competitor.getId());
            }

            if (competitor.getName() != null) {
                // Forename and surname are joined with a space, and trim drops that space when a
                // part is empty, e.g. "" + " " + "Smith" gives "Smith".
                fullName = (competitor.getForename() + " " + competitor.getSurname()).trim();
            }

            if (ranking.getRank() != null) {
                // Appending to an empty string turns the rank value into text.
                rank += ranking.getRank();
            }

            if (ranking.getPrizeMoney() != null) {
                prizeMoney = ranking.getPrizeMoneyAsFormattedString();
            }
        } else {
            playerFeedId = "";
        }

        holder.playerNameView.setText(fullName);
        holder.rankView.setText(rank);
        holder.prizeMoneyView.setText(prizeMoney);

        final String finalPlayerFeedId = playerFeedId;
        // A lookup runs on every bind, even with an empty id, so each bind renews the token and
        // the arrow is set again from the new result.
        loadPlayerImage(playerFeedId, holder.profileImageView, new PlayerLoadCallback() {

            @Override
            public void onPlayerIdLoaded(String obraRiaId) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setTag("visible");
            }

            @Override
            public void onPlayerMissing() {
                holder.arrowView.setVisibility(View.INVISIBLE);
            }
        });

        // A tap runs a second lookup instead of reusing the bind result; the listener fires only
        // when the id resolves, and a failed lookup leaves the tap without effect.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    fetchPlayer(finalPlayerFeedId, new OrderOfMeritAdapter.PlayerLoadCallback() {
                        @Override
                        public void onPlayerIdLoaded(String playerFeedId) {
                            listener.onCompetitorClick(playerFeedId);
                        } @Override
                        public void onPlayerMissing()
                        {} });
                }
            }
        });
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_hub_orderofmerit_item, parent, false);
        return new RankingViewHolder(view);
    }

    /**
     * Copies the items into the shared list and redraws every row; the argument list itself is not
     * kept.
     */
    public void updateRankings(List<CompetitorRanking> rankings) {
        this.rankings.clear();
        this.rankings.addAll(rankings);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return rankings.size();
    }

    /**
     * Holds the row's views, found once when the layout is inflated so binding does not search the
     * view tree again.
     */
    public class RankingViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public TextView playerNameView;
        public TextView prizeMoneyView;
        public CircleImageView profileImageView;
        public TextView rankView;
        public ImageView arrowView;

        public CompetitorRanking ranking;

        public RankingViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            this.playerNameView = itemView.findViewById(R.id.player_full_name);
            prizeMoneyView = itemView.findViewById(R.id.prize_money);
            rankView = itemView.findViewById(R.id.ranking);
            this.profileImageView = itemView.findViewById(R.id.competitor_profile_picture);
            arrowView = itemView.findViewById(R.id.arrow);
        }
    }

}
