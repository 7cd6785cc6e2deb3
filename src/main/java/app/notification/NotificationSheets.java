/*
 * Chooses and shows one of two notification bottom sheets on the activity's support fragment
 * manager. When the platform requires a notification permission and the app lacks it, the prompt
 * sheet is shown; in every other case, including platforms that need no such permission, the
 * notifications sheet is shown directly.
 */
package app.notification;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.permissions.PermissionUtils;

/**
 * Dispatches notification prompt / notifications bottom sheets.
 */
public interface NotificationSheets {

    final class NotificationSheetLauncher {

        public static void show(NotificationSheets sheets, AppCompatActivity context) {
            DialogFragment sheet;
            FragmentManager fm;
            String tag;
            if (PermissionUtils.requiresNotificationPermission()) {
                if (PermissionUtils.hasPermission("android.permission.POST_NOTIFICATIONS", context)) {
                    sheet = new NotificationsBottomSheet();
                    fm = context.getSupportFragmentManager();
                    tag = "NotificationBottomSheet";
                } else {
                    sheet = new NotificationPromptSheet();
                    fm = context.getSupportFragmentManager();
                    tag = "NotificationPromptBottomSheet";
                }
            } else {
                sheet = new NotificationsBottomSheet();
                fm = context.getSupportFragmentManager();
                tag = "NotificationBottomSheet";
            }
            // The tags match the ones the prompt sheet uses, so the notifications sheet is shown
            // under the same tag whichever path reaches it.
            sheet.show(fm, tag);
        }
    }
}
