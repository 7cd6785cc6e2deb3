/*
 * Shows the pro tour order of merit list, using a different repository and the adapter from
 * ui.hub. onCreate puts a logo in the action bar with an empty title, creates an empty list for
 * the adapter and starts the load. Loaded feeds are posted to the main thread and passed to the
 * adapter's setItems.
 */
package tv.pdc.app.fragments.hub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.OrderOfMeritRepository;

import java.util.ArrayList;
import java.util.List;

import ui.hub.OrderOfMeritAdapter;

import tv.pdc.app.R;
import tv.pdc.app.activities.SettingsActivity;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;

public class ProTourOrderOfMeritActivity extends androidx.appcompat.app.AppCompatActivity {

    private OrderOfMeritRepository repository;
    private List<ProtourOrderOfMeritFeed> rankings;
    private OrderOfMeritAdapter adapter;

    private Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The logo replaces the text title, which is why the title is set to an empty string.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.pdc_w);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle("");

        setContentView(R.layout.activity_protour_order_of_merit);

        // Bound to the main thread, where the posted adapter update runs.
        handler = new Handler();
        repository = OrderOfMeritRepository.getInstance(this);

        rankings = new ArrayList<ProtourOrderOfMeritFeed>(0);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderOfMeritAdapter(this, rankings);
        recyclerView.setAdapter(adapter);

        loadRankings();
    }

    private void loadRankings() {
        // Both callbacks may run on any thread; only onFeedsLoaded is posted to the handler.
        repository.loadOrderOfMerit(new OrderOfMeritRepository.OrderOfMeritCallback() {
            @Override
            public void onFeedsLoaded(final List<ProtourOrderOfMeritFeed> rankings) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result keeps the current rows; the list must not be null here,
                        // since its size is read without a check.
                        if(rankings.size() > 0) {

                            adapter.setItems(rankings);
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

        // Only the settings item is handled here; every other item, home included, goes to the
        // default handling.
        if(id == R.id.action_settings) {
            Intent notificationCenter = new Intent(this, SettingsActivity.class);
            startActivity(notificationCenter);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
