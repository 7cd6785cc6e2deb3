/*
 * Wraps the notification_prompt_sheet layout with its root and its allow and later buttons. Only
 * inflate creates an instance: it inflates with no parent, casts the root to RelativeLayout and
 * looks up both buttons by id. A button is null if the layout lacks its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import tv.pdc.app.R;

/**
 * View binding for res/layout/notification_prompt_sheet.xml, written by hand as the generated
 * binding class would be.
 */
public final class NotificationPromptSheetBinding {

    private final RelativeLayout rootView;
    public final Button allowButton;
    public final Button laterButton;

    private NotificationPromptSheetBinding(RelativeLayout rootView, Button allowButton, Button laterButton) {
        this.rootView = rootView;
        this.allowButton = allowButton;
        this.laterButton = laterButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NotificationPromptSheetBinding inflate(LayoutInflater inflater) {
        // A root that is not a RelativeLayout makes this cast throw ClassCastException.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.notification_prompt_sheet, null, false);
        return new NotificationPromptSheetBinding(root, root.findViewById(R.id.allow_button),
                root.findViewById(R.id.later_button));
    }
}
