/*
 * Builds a standings table for a sport from the cached tournament info. Competitors from every
 * group of every stage are gathered and reduced to one row per competitor id. The rows are sorted
 * by a primary key and then a secondary key, and handed to a callback. getInstance shares one
 * loader.
 */
package app.content;

import android.content.Context;

import app.repository.SportsRepository;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import model.StandingEntry;

import tv.pdc.pdclib.database.entities.obraria.Competitor;
import tv.pdc.pdclib.database.entities.obraria.Group;
import tv.pdc.pdclib.database.entities.obraria.Stage;
import tv.pdc.pdclib.database.entities.obraria.TournamentInfo;

public class StandingsLoader {

	private Context context;
	private static StandingsLoader instance;
	private SportsRepository repository;

	public interface StandingsCallback {
		void onLoaded(List<StandingEntry> standings);
		void onError(String error);
	}

	public StandingsLoader(final Context context) {
		this.context = context;
		this.repository = SportsRepository.getInstance(context);
	}

	/**
	 * The first context given wins; later calls ignore their argument.
	 */
	public static StandingsLoader getInstance(final Context context) {
		if (instance == null) {
			instance = new StandingsLoader(context);
		}
		return instance;
	}

	/**
	 * Every row built here is a StandingEntry.Row, which the casts in compareEntries depend on.
	 */
	private StandingEntry newEntry(Competitor competitor, int pos) {
		return new StandingEntry.Row(competitor, pos);
	}

	/**
	 * Compares primary keys and looks at secondary keys only on a tie; returns 0 when both keys
	 * are equal.
	 */
	public int compareEntries(StandingEntry a, StandingEntry b) throws UnsupportedOperationException {
		List<Comparator<StandingEntry>> comparators = new ArrayList<>(0);
		Comparator<StandingEntry> paymentComparator = new Comparator<StandingEntry>() {
			@Override
			public int compare(StandingEntry a, StandingEntry b) {
				return ((StandingEntry.Row) a).getPrimarySortKey().compareTo(((StandingEntry.Row) b).getPrimarySortKey());
			}
		};

		Comparator<StandingEntry> euroComparator = new Comparator<StandingEntry>() {
			@Override
			public int compare(StandingEntry a, StandingEntry b) {
				return ((StandingEntry.Row) a).getSecondarySortKey().compareTo(((StandingEntry.Row) b).getSecondarySortKey());
			}
		};

		comparators.add(paymentComparator);
		comparators.add(euroComparator);

		// indexes of comparators whose order is reversed; none are set
		BitSet reverses = new BitSet();
		int length = comparators.size();

		for (int counter = 0; counter < length; counter++) {
			int result = comparators.get(counter).compare(a, b);
			if (result != 0) {
				// The BitSet is empty, so this branch never negates a result.
				if (reverses.get(counter)) {
					result = -1 * result;
				}
				return result;
			}
		}
		return 0;
	}

	public void loadStandings(final String sportId, final StandingsCallback callback) {
		final List<StandingEntry> entries = new ArrayList<>(0);

		repository.loadCachedTournamentInfo(sportId, new SportsRepository.TournamentInfoCallback() {
			@Override
			public void onTournamentInfoLoaded(TournamentInfo info) {

				if (info != null) {
					entries.clear();

					List<Competitor> competitors = new ArrayList<>(0);
					List<Stage> stages = info.getStages();

					if (stages != null) {

						// collect the competitors of every group of every stage
						for (int stageCount = 0; stageCount < stages.size(); stageCount++) {
							final Stage stage = stages.get(stageCount);
							List<Group> groups = stage.getGroups();

							if (groups != null) {
								for (int counter = 0; counter < groups.size(); counter++) {
									Group group = groups.get(counter);
									List<Competitor> targetCompetitors = group.getCompetitors();
									if (targetCompetitors != null) {
										competitors.addAll(targetCompetitors);
									}
								}
							}
						}

						HashMap<String, StandingEntry> entryMap = new HashMap<>(0);

						// extract individual competitors
						for (int compCount = 0; compCount < competitors.size(); compCount++) {
							Competitor competitor = competitors.get(compCount);
							// The first occurrence of an id wins, so a competitor listed in two
							// groups gives one row. Every row gets position 0.
							if (!entryMap.containsKey(competitor.getId())) {
								StandingEntry entry = newEntry(competitor, 0);
								entryMap.put(competitor.getId(), entry);
							}
						}

						// HashMap order is unspecified; the sort fixes the order, and entries with
						// equal keys keep that unspecified order because Collections.sort is
						// stable.
						ArrayList<StandingEntry> rows = new ArrayList<>(entryMap.values());
						Collections.sort(rows, new Comparator<StandingEntry>() {
							@Override
							public int compare(StandingEntry a, StandingEntry b) {
								return compareEntries(a, b);
							}
						});
						entries.addAll(rows);
					}
				}
				// Called even when info or its stages are null, in which case the list is empty.
				callback.onLoaded(entries);
			}

			@Override
			public void onError(String error) {
				// Repository errors pass to the caller unchanged.
				callback.onError(error);
			}
		});
	}
}
