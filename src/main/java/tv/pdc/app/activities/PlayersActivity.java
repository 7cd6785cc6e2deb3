package tv.pdc.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapters.NewsAdapter;
import app.analytics.Analytics;
import feed.NewsFeed;
import app.player.ui.NewsListFragment;
import app.player.ui.PlayerBioFragment;
import app.player.ui.PlayerProfileFragment;
import app.player.ui.RecordsListFragment;
import records.PlayerRecords;

import tv.pdc.app.R;

public class PlayersActivity extends AppCompatActivity
        implements PlayerProfileFragment.ProfileListener,
        PlayerBioFragment.PlayerBioListener,
        NewsListFragment.NewsListListener,
        RecordsListFragment.RecordsListListener {

    private PlayersPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private String playerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the extra, the id stays empty and is passed to both fragments as is.
        if (getIntent().hasExtra("player_id") == true) {
            this.playerId = getIntent().getStringExtra("player_id");
        }

        // where the activity was opened from, if given
        String howIgotHere = getIntent().hasExtra("from") == true ?
                getIntent().getStringExtra("from") : "";

        // default to "player" title
        int titleResId = R.string.title_players;

        // Any other "from" value, or none, keeps the player title.
        if (howIgotHere.equals("competitor_list")) {
            // got here from a /competitors/ link, so display "competitor" title instead
            titleResId = R.string.tab_tournamentcentre_competitors;
        }

        getSupportActionBar().setTitle(titleResId);

        // Create the adapter that will return a fragment for each of the sections
        // of the activity.
        pagerAdapter = new PlayersPagerAdapter(getSupportFragmentManager());


        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Linked both ways, so swiping moves the tab and choosing a tab moves the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_players, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Settings
        if (id == R.id.action_settings) {

            Intent intent = new Intent(PlayersActivity.this, SettingsActivity.class);
            PlayersActivity.this.startActivity(intent);

            return true;
        }
        // Home
        else if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(NewsFeed.NewsItem newsItem, int position, NewsAdapter.NewsViewHolder holder) {

    }

    @Override
    public void onRecordSelected(PlayerRecords.PlayerRecord playerRecord) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // The activity is about to become visible.
        Analytics.logScreenViewedFlagged("Player", null, true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The activity is no longer visible (it is now "stopped")
        Analytics.logScreenViewed("Player", null);
    }

    public class PlayersPagerAdapter extends FragmentPagerAdapter {

        public PlayersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            Fragment fragment = null;

            // A position outside 0 to 3 yields a null fragment.
            switch (position) {
                case 0:
                    fragment = PlayerProfileFragment.newInstance(playerId);
                    break;
                case 1:
                    fragment = PlayerBioFragment.newInstance(playerId);
                    break;
                case 2:
                    fragment = RecordsListFragment.newInstance();
                    break;
                case 3:
                    fragment = NewsListFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Only the first two pages are shown
            return 2;
        }
    }
}
