/*
 * Base RecyclerView holder that keeps the row's root view and a PlayerSummary item for the code
 * that binds the row.
 */
package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.PlayerSummary;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public PlayerSummary item;

    public BaseViewHolder(View view) {
        super(view);
        rootView = view;
    }
}
