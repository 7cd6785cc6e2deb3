/*
 * Shows a tickets screen whose button opens a fixed web address in another app through an
 * ACTION_VIEW intent. openUrl launches only addresses that start with "https". If no activity can
 * handle the intent, openUrl prints the stack trace and otherwise does nothing.
 */
package app.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import tv.pdc.app.R;

/**
 * A fragment representing a list of Items.
 */
public class TicketsFragment extends Fragment {

    public TicketsFragment() { }

    public static TicketsFragment newInstance() {
        TicketsFragment fragment = new TicketsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Package-visible helper that sends the address to the system as a view intent.
     */
    void openUrl(@SuppressWarnings("SameParameterValue") String targetUrl){
        @SuppressWarnings("SpellCheckingInspection") String s = "https";
        if (!targetUrl.isEmpty() && targetUrl.startsWith(s, 0)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the address; the catch below absorbs it, so the tap simply has no effect.
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context; its return value is not used.
        requireContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);
        View ticketContainer = view.findViewById(R.id.container_button);
        // Each tap on the button container calls openUrl with the same fixed https address.
        ticketContainer.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                openUrl("https://www.organizer.example/tickets");
            }
        });
        return view;
    }
}
