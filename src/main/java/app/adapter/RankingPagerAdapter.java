/*
 * Turns ranking entries into ViewPager pages, one PlayerRankingFragment per entry, through a
 * FragmentStatePagerAdapter. setItems copies the input, sorts it by ranking with unranked players
 * (0) last, and keeps at most the first ten. getItem then reads each player's id, formatted name,
 * rank, quoted nickname and image into a page, and every page gets the same player-list listener.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.analytics2.PlayerRankingFragment;
import app.data.model.RankingEntry;
import app.news.PlayersFragment;
import app.support.TextUtil;

public class RankingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setItems runs.
     */
    private List<RankingEntry> items = new ArrayList<>(0);
    private PlayersFragment.OnPlayerListInteractionListener listener;

    public RankingPagerAdapter(FragmentManager fm, PlayersFragment.OnPlayerListInteractionListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based: position 0 gives "OBJECT 1".
        return "OBJECT " + (position + 1);
    }

    @Override
    public Fragment getItem(int position) {
        RankingEntry entry = items.get(position);
        if (entry instanceof RankingEntry.PlayerRankingEntry) {
            RankingEntry.PlayerRankingEntry playerEntry = ((RankingEntry.PlayerRankingEntry) entry);
            String id = playerEntry.getPlayer().getPlayerId();
            String name = TextUtil.formatName(playerEntry.getPlayer().getName());
            String image = playerEntry.getPlayer().getImage();
            String rank = playerEntry.getPlayer().getRanking();
            String nickname = playerEntry.getPlayer().getNickname();
            // getNickname must not return null; "Ace" is shown as "\"Ace\"" and an empty nickname
            // leaves the subtitle empty.
            String subtitle = nickname.isEmpty() ? "" : "\"" + nickname + "\"";
            // id, name, rank, nickname, image, listener
            return PlayerRankingFragment.newInstance(id, name, rank, subtitle, image, listener);
        }
        // Entries that are not player rankings still get a page, built from empty strings.
        return PlayerRankingFragment.newInstance("", "", "", "", "", listener);
    }

    public List<RankingEntry> getItems() {
        return items;
    }

    public void setItems(List<RankingEntry> items) {
        // Copying before clearing keeps the entries when the argument is the same list that
        // getItems returned.
        List<RankingEntry> temp = new ArrayList<>(0);
        temp.addAll(items);
        this.items.clear();
        this.items.addAll(temp);
        Collections.sort(this.items, new Comparator<RankingEntry>() {
            @Override
            public int compare(RankingEntry o1, RankingEntry o2) {
                try {
                    // Only pairs of player entries are ordered and all other pairs count as equal;
                    // rankings 3, 0, 1 sort to 1, 3, 0, and an exception such as unboxing a null
                    // ranking is caught and the pair counts as equal.
                    if (o1 instanceof RankingEntry.PlayerRankingEntry && o2 instanceof RankingEntry.PlayerRankingEntry) {
                        RankingEntry.PlayerRankingEntry p1 = (RankingEntry.PlayerRankingEntry) o1;
                        RankingEntry.PlayerRankingEntry p2 = (RankingEntry.PlayerRankingEntry) o2;
                        // keep zeroes at the end
                        if (p1.getPlayer().getRanking_Integer() == 0) {
                            return p2.getPlayer().getRanking_Integer() == 0 ? 0 : 1;
                        } else if (p2.getPlayer().getRanking_Integer() == 0) {
                            return -1;
                        } else {
                            return p1.getPlayer().getRanking_Integer().compareTo(p2.getPlayer().getRanking_Integer());
                        }
                    }
                    return 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // subList returns a view of the first ten sorted entries backed by the sorted list, and
        // items refers to that view from here on.
        if (this.items.size() > 10)
            this.items = this.items.subList(0, 10);
        notifyDataSetChanged();
    }

}
