/*
 * Lists player records in a RecyclerView, where each record's view type selects a section header,
 * one of three record row layouts, or an empty fallback view. Every holder extends
 * BaseRecordViewHolder, which keeps the root view and the bound record so a tap can report that
 * record to the listener. Only section headers get text bound, taken from the record's name. The
 * adapter keeps the caller's list and reads it again on every call, so the caller must notify the
 * adapter after changing it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.player.ui.RecordsListFragment;
import records.PlayerRecords;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.BaseRecordViewHolder> {

    private final List<PlayerRecords.PlayerRecord> items;
    private final RecordsListFragment.RecordsListListener listener;

    public RecordsAdapter(List<PlayerRecords.PlayerRecord> items, RecordsListFragment.RecordsListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // This type decides both which holder class onCreateViewHolder builds and whether
        // onBindViewHolder casts to SectionViewHolder.
        return items.get(position).getViewType();
    }

    @Override
    public BaseRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: section header, 1-3: record rows
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    tv.pdc.app.R.layout.pl_records_section_item, parent, false);
            SectionViewHolder sectionHolder = new SectionViewHolder(view);
            return sectionHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    tv.pdc.app.R.layout.pl_records_a_item, parent, false);
            return new RecordAViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    tv.pdc.app.R.layout.pl_records_b_item, parent, false);
            return new RecordBViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    tv.pdc.app.R.layout.pl_records_c_item, parent, false);
            return new RecordCViewHolder(view);
        }
        // Any type outside 0 to 3, e.g. -1 or 4, ends here with a plain BaseRecordViewHolder on
        // the empty layout, so binding only attaches the click handler.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                tv.pdc.app.R.layout.view_empty_item, parent, false);
        return new BaseRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecordsAdapter.BaseRecordViewHolder holder, int position) {
        // Set before the type check so both the section text and the click handler read the record
        // bound at this position.
        holder.record = items.get(position);
        // Bind data
        if (holder.getItemViewType() == 0) {
            // The cast holds because onCreateViewHolder returns a SectionViewHolder only for type
            // 0, and getItemViewType reports the type this holder was created for.
            SectionViewHolder castedHolder = (SectionViewHolder) holder;
            String section = castedHolder.record.name;
            castedHolder.getSectionNameView().setText(section);
        }

        // Each bind replaces the previous listener; it reads holder.record at tap time, so a
        // recycled holder reports the record it currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecordSelected(holder.record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Base of every holder type here; record is reassigned on each bind, and root is the view that
     * takes the clicks.
     */
    public class BaseRecordViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public PlayerRecords.PlayerRecord record;

        public BaseRecordViewHolder(View view) {
            super(view);
            this.root = view;
        }
    }

    /**
     * Looks up the header's text view once, at creation, so binding does not repeat findViewById.
     */
    public class SectionViewHolder extends BaseRecordViewHolder {

        private final View view;
        private final TextView sectionNameView;

        public SectionViewHolder(View view) {
            super(view);
            this.view = view;
            sectionNameView = view.findViewById(tv.pdc.app.R.id.section_name);
        }

        private TextView getSectionNameView() {
            return sectionNameView;
        }
    }

    /**
     * Adds no fields; a type 1, 2 or 3 row differs only by the layout inflated for it, and this
     * adapter binds no record data into it.
     */
    public class RecordAViewHolder extends BaseRecordViewHolder {

        public RecordAViewHolder(View view) {
            super(view);
        }
    }

    public class RecordBViewHolder extends BaseRecordViewHolder {

        public RecordBViewHolder(View view) {
            super(view);
        }
    }

    public class RecordCViewHolder extends BaseRecordViewHolder {

        public RecordCViewHolder(View view) {
            super(view);
        }
    }
}
