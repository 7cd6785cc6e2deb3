/*
 * Wraps the notification_denied_sheet layout with its root and two buttons. The constructor is
 * private, so inflate is the only way to get an instance. It inflates the layout with no parent,
 * casts the root and finds each button by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import tv.pdc.app.R;

/**
 * View binding for res/layout/notification_denied_sheet.xml, written by hand as the generated
 * binding class would be.
 */
public final class NotificationDeniedSheetBinding {

    private final RelativeLayout rootView;
    public final Button openSettingsButton;
    public final Button laterButton;

    private NotificationDeniedSheetBinding(RelativeLayout rootView, Button openSettingsButton, Button laterButton) {
        this.rootView = rootView;
        this.openSettingsButton = openSettingsButton;
        this.laterButton = laterButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NotificationDeniedSheetBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a RelativeLayout, or it throws
        // ClassCastException. With no parent, the root's layout params are not applied here.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.notification_denied_sheet, null, false);
        // findViewById returns null for an id the layout lacks, so a missing button would only
        // show up later as a null field.
        return new NotificationDeniedSheetBinding(root, root.findViewById(R.id.open_settings_button),
                root.findViewById(R.id.later_button));
    }
}
