package app.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tv.pdc.app.R;
import app.support.SharedPrefs;

/**
 * LocationPermissionPrompt Class: To show a popup asking for location
 */
public class LocationPermissionPrompt {

    Context context;

    public LocationPermissionPrompt(Context context) {
        this.context = context;
    }
    /**
     * check whether the location permission popup should show
     * @param context the current context
     * @return true if prompt should be shown
     */
    private boolean shouldShowPrompt(Activity context) {
        // The checks run in a fixed order: opt-out text, existing permission, then the monthly
        // limit. The timestamp is written only if all three pass.
        Long current = System.currentTimeMillis();
        // An accept-button text of none_1@ turns the prompt off completely.
        if (SharedPrefs.getString2(this.context,"NOTIFICATIONLOCATIONPROMPTACCEPTBUTTON").equals("none_1@")) {
            return false;
        }

        // Granted coarse location ends the check without prompting.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The 0L default makes the difference equal the current time, so a first run always passes
        // the month check.
        Long lastOpen = SharedPrefs.getLong2(this.context, "check_location_permission", 0L);
        Long difference = current-lastOpen;
        // 2629800000 ms is 30.4375 days, which is 365.25 / 12. A clock set backwards gives a
        // negative difference, which also suppresses the prompt.
        if (difference < 2629800000L) {  // this is a month
            return false;
        }
        // Stored only when the prompt will show, so the month counts from the last display, not
        // from the last check.
        SharedPrefs.putLong2(this.context,"check_location_permission",current);
        return true;
    }

    /**
     * Check to see if we need to ask for the users location, and then ask for it
     * @param context the current context
     */
    public void maybeShowPrompt(Activity context) {
        if (shouldShowPrompt(context)) {
            showPrompt(context);
        }
    }

    /**
     * Show a popout asking for the location permission
     * @param activity the current activity
     */
    public void showPrompt(Activity activity) {
        final Activity context = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_location_prompt, null);
        String notification = SharedPrefs.getString2(this.context,"NOTIFICATIONLOCATIONPROMPTHEADER" );
        String msg = SharedPrefs.getString2(this.context,"NOTIFICATIONLOCATIONPROMPTTEXT" );
        String yes = SharedPrefs.getString2(this.context,"NOTIFICATIONLOCATIONPROMPTACCEPTBUTTON" );
        String no = SharedPrefs.getString2(this.context,"NOTIFICATIONLOCATIONPROMPTDENYBUTTON" );


        TextView notification_view = (TextView) view.findViewById(R.id.location_prompt_header);
        TextView msg_view = (TextView) view.findViewById(R.id.location_prompt_text);
        TextView yes_view = (TextView) view.findViewById(R.id.location_prompt_accept);
        TextView no_view = (TextView) view.findViewById(R.id.location_prompt_deny);
        // Empty or none_1@ texts keep the layout's default wording. Since matches needs the whole
        // string and none_1@ has no regex metacharacters, it acts like equals.
        if (!(notification.isEmpty()) && !(notification.matches("none_1@"))) {
            notification_view.setText(notification);
        }

        if (!(msg.isEmpty()) && !(msg.matches("none_1@"))) {
            msg_view.setText(msg);
        }

        if (!(yes.isEmpty()) && !(yes.matches("none_1@"))) {
            yes_view.setText(yes);
        }

        if (!(no.isEmpty()) && !(no.matches("none_1@"))) {
            no_view.setText(no);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);

        //positive response
        view.findViewById(R.id.location_prompt_accept).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Request code 10 is the code the activity receives in its permission result
                // callback.
                context.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"},10);
                dialog.dismiss();
            }
        });

         //negative response
        view.findViewById(R.id.location_prompt_deny).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
