/*
 * Feeds the same Gson-parsed two-leg timeline through LegacyTimelineMapper and
 * ResilientTimelineMapper with the home and away competitor ids. It checks that the first throws
 * and the second returns the full flat list of score rows.
 */
package darts.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import app.data.model.PlayerSummary;
import tv.pdc.pdclib.database.entities.obraria.Timeline;

/**
 * The match centre's score rows come from the timeline mappers. The timeline holds two legs, and
 * one dart of the second leg has no bust flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimelineMappersTest {

    /**
     * Each call parses the resource afresh, so each mapper works on its own objects.
     */
    private static List<Timeline> twoLegs() throws Exception {
        try (Reader reader = new InputStreamReader(
                TimelineMappersTest.class.getResourceAsStream("/content/timeline/two-legs.json"), StandardCharsets.UTF_8)) {
            return Arrays.asList(new Gson().fromJson(reader, Timeline[].class));
        }
    }

    @Test
    public void legacyStopsAtAFailingEventWhereResilientSkipsItAndKeepsBothLegs() throws Exception {
        // The legacy mapper throws NullPointerException on the input as a whole and returns
        // nothing.
        assertThrows(NullPointerException.class,
                () -> new LegacyTimelineMapper().convertTimelines(twoLegs(), "sr:competitor:10", "sr:competitor:20"));

        List<PlayerSummary> rows = new ResilientTimelineMapper().convertTimelines(twoLegs(), "sr:competitor:10", "sr:competitor:20");

        // Ten rows, five per leg: each leg opens with a first-throw header, at 0 and 5, and closes
        // with its leg score, at 4 and 9.
        assertEquals(10, rows.size());
        PlayerSummary.FirstThrowItem first = (PlayerSummary.FirstThrowItem) rows.get(0);
        assertEquals("home", first.getSide());
        PlayerSummary.DartScoreItem visit = (PlayerSummary.DartScoreItem) rows.get(1);
        assertEquals("T20,T20,T20", visit.getText());
        assertEquals(Integer.valueOf(180), visit.getTotal());
        assertEquals(1, ((PlayerSummary.LegScoreItem) rows.get(4)).getLegNumber());
        // the second leg opens with a header for the away player, who throws first
        assertEquals("away", ((PlayerSummary.FirstThrowItem) rows.get(5)).getSide());
        assertEquals(2, ((PlayerSummary.LegScoreItem) rows.get(9)).getLegNumber());
    }
}
