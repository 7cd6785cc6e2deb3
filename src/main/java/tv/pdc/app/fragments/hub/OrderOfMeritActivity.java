/*
 * Shows a scrollable list of competitor rankings and opens a player's profile when a row is
 * tapped. onCreate creates an empty list and hands that same list object to the adapter, then
 * starts an asynchronous load. When the repository delivers a feed, the work is posted to the main
 * thread and the adapter replaces the shared list's contents. Taps travel from the adapter through
 * the click listener to openPlayerProfile, which starts the player screen with the id as an extra.
 */
package tv.pdc.app.fragments.hub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.repository.OrderOfMeritRepository2;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.app.R;
import tv.pdc.app.activities.PlayersActivity;
import tv.pdc.app.activities.SettingsActivity;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed;

public class OrderOfMeritActivity extends androidx.appcompat.app.AppCompatActivity {

    private OrderOfMeritRepository2 repository;
    private List<CompetitorRanking> competitorRankings;
    private OrderOfMeritAdapter adapter;

    private Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_of_merit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_hub);

        // A Handler made with no looper argument binds to the current thread, which is the main
        // thread here, so runnables posted to it later run where views may be touched.
        handler = new Handler();
        repository = OrderOfMeritRepository2.getInstance(this);

        // The adapter stores this exact list and edits it in place through updateRankings, so this
        // field and the adapter always see the same rows.
        competitorRankings = new ArrayList<CompetitorRanking>(0);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderOfMeritAdapter(this, competitorRankings, new CompetitorClickListener() {
            @Override
            public void onCompetitorClick(String playerId) {
                openPlayerProfile(playerId);
            }
        });
        recyclerView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, so the callback always has an adapter
        // to update.
        loadRankings();
    }

    private void loadRankings() {
        repository.loadOrderOfMerit(new OrderOfMeritRepository2.OrderOfMeritCallback() {

            @Override
            public void onFeed(final OrderOfMeritFeed feed) {
                // Posting moves the adapter update onto the handler's main thread, whatever thread
                // the repository calls back on.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<CompetitorRanking> rankings = feed.getCompetitorRankings();
                        // A null or empty ranking list leaves the rows already shown in place
                        // instead of clearing them.
                        if(rankings != null && rankings.size() > 0) {
                            adapter.updateRankings(rankings);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch(id) {
            case R.id.action_settings:
                Intent settingIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingIntent);
                return true;
            // The up arrow enabled in onCreate reports this id, and it is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private void openPlayerProfile(String playerId) {
        // A null or empty id is ignored, so a tap that yields no player id opens nothing.
        if (playerId != null && !playerId.isEmpty()) {
            Intent playerProfile = new Intent(this, PlayersActivity.class);
            playerProfile.putExtra("player_id", playerId);
            playerProfile.putExtra("from", "competitor_list");

            startActivity(playerProfile);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen views are logged in pairs with the same name: the flagged call when the screen
        // starts and the plain call when it stops.
        Analytics.logScreenViewedFlagged("OrderOfMerit Activity", null, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logScreenViewed("OrderOfMerit Activity", null);
    }

    /**
     * Implemented in onCreate; the adapter calls it with the player id it resolved for the tapped
     * row.
     */
    public interface CompetitorClickListener {
        void onCompetitorClick(String playerProfileUrl);
    }
}
