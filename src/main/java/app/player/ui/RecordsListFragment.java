/*
 * Lists the player records from RecordsContent.ITEMS under a sticky section header that shows the
 * section of the first visible row. onCreateView copies the items into a local list, which the
 * adapter and the scroll listener share, so both use the same positions. Changes to RecordsContent
 * after that point are not seen until the view is rebuilt. Records of view type 0 act as section
 * rows, and the scroll listener uses them to push the sticky header up as the next section
 * arrives. Row selection reaches the host through RecordsListListener.
 */
package app.player.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RecordsAdapter;
import app.adapters.RecordsAdapter.BaseRecordViewHolder;

import app.records.RecordsContent;
import records.PlayerRecords.PlayerRecord;

import tv.pdc.app.R;

public class RecordsListFragment extends Fragment {
    private Context context;
    private List<PlayerRecord> records;
    private RecordsListListener listener;
    private View noDataView;
    private LinearLayout sectionHeader;
    private TextView sectionName;
    private Handler handler;
    private RecyclerView recyclerView;

    public static RecordsListFragment newInstance() {
        RecordsListFragment fragment = new RecordsListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RecordsListListener) {
            this.listener = (RecordsListListener) context;
            return;
        }
        String obj = context.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(obj);
        stringBuilder.append(" must implement OnRecordsListFragmentInteractionListener");
        throw new RuntimeException(stringBuilder.toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_pl_records_list, container, false);
        this.context = inflate.getContext();
        this.handler = new Handler();
        this.sectionHeader = (LinearLayout) inflate.findViewById(R.id.section_header);
        this.sectionName = (TextView) this.sectionHeader.findViewById(R.id.section_name);
        this.noDataView = inflate.findViewById(R.id.no_data_container);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.records = new ArrayList(0);
        this.records.addAll(RecordsContent.ITEMS);
        this.recyclerView.setAdapter(new RecordsAdapter(this.records, this.listener));
        // Keeps a sticky section header on top and pushes it up when the next section header arrives
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                // Runs on every scroll step. The first visible position is also the index into
                // records, because the adapter holds the same list.
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // NO_POSITION means no row is laid out, for example when the list is empty, so the
                // header is hidden.
                if (firstVisible == RecyclerView.NO_POSITION) {
                    sectionHeader.setVisibility(View.GONE);
                    return;
                }
                sectionName.setText(records.get(firstVisible).section);
                if (records.size() > 0) {
                    sectionHeader.setVisibility(View.VISIBLE);
                }
                int nextPosition = firstVisible + 1;
                // When the first visible row is the last one, there is no next row and the header
                // is hidden below.
                if (records.size() > nextPosition) {
                    if (records.get(nextPosition).getViewType() == 0) {
                        View view = ((BaseRecordViewHolder)
                                recyclerView.findViewHolderForAdapterPosition(nextPosition)).itemView;
                        int height = view.getHeight();
                        // When the first visible row is itself a section row, the sticky header is
                        // left where it was.
                        if (records.get(firstVisible).getViewType() == 0) {
                            return;
                        }
                        // y is how far the first row has scrolled above the top. Once y passes
                        // currentHeight - height, the sticky header sits one header height above
                        // the next section row and slides up with it. For example, with a row of
                        // 120 and a header of 40, scrolling 81 puts the next row at 39, so the
                        // sticky header goes to -1.
                        float y = -((BaseRecordViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisible)).itemView.getY();
                        int currentHeight = ((BaseRecordViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisible)).itemView.getHeight();
                        if (y > ((float) (currentHeight - height))) {
                            sectionHeader.setY(view.getY() - ((float) height));
                            return;
                        }
                    }
                    // In every other case the header is pinned at the top.
                    sectionHeader.setY(0.0f);
                    return;
                }
                sectionHeader.setVisibility(View.GONE);
            }
        });
        return inflate;
    }

    public interface RecordsListListener {
        void onRecordSelected(PlayerRecord playerRecord);
    }
}
