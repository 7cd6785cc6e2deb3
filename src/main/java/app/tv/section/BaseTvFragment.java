/*
 * Turns a tap on a catalogue item or live fixture into playback or user feedback, and reloads
 * content when a refresh event arrives. Subclasses implement loadItems and call playItem or
 * playFixture with a session token and an error code. Any code other than -100, or a missing entry
 * id, goes through handleErrorCode, which shows a toast, an error dialog or the login screen. A
 * playable entry becomes an Intent for VideoPlayerCustomActivity. Between onStart and onStop the
 * fragment is registered on the default EventBus, so each DataRefreshEvent posted in that window
 * calls loadItems.
 */
package app.tv.section;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.content.ContentRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.events.DataRefreshEvent;

import tv.pdc.app.R;
import tv.pdc.app.activities.LoginActivity;
import tv.pdc.app.activities.VideoPlayerCustomActivity;
import tv.pdc.pdclib.database.entities.streamAmg.ItemDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;

public abstract class BaseTvFragment extends Fragment {
    /**
     * The int carries the error codes that playItem and playFixture interpret, with -100 meaning
     * playable.
     */
    public interface ItemClickListener {
        void onItemClick(ItemDatum item, String ksession, int error);
    }
    public interface FixtureClickListener {
        void onFixtureClick(Fixture item, String ksession, int error);
    }


    /**
     * Taken from getContext() in onCreate and used by every toast, dialog and login intent here,
     * so it is null until onCreate has run.
     */
    protected Context hostContext;
    protected String pendingToken;
    protected int pendingCode = 0;



    abstract void  loadItems();


    /**
     * Maps each code to a response: 6 and 10 show a not-connected toast, 1 a subscription dialog,
     * -1 and 2 an entitlements dialog, 0 the login screen, 3 a blocked-account dialog and 4 a
     * too-many-locations dialog. Any other code, such as the 5 set for a missing entry id, gets
     * the generic error dialog.
     */
    private void handleErrorCode(String entitlement, int errCode) {
        switch (errCode) {
            case 6:
            case 10:
                Toast.makeText(hostContext, hostContext.getString(R.string.error_not_connected), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                showErrorDialog(hostContext,
                        hostContext.getString(R.string.tv_error_not_active_subscription_title),
                        hostContext.getString(R.string.tv_error_not_active_subscription_message));
                break;

            case -1:
            case 2:
                showErrorDialog(hostContext,
                        hostContext.getString(R.string.tv_error_not_sufficient_entitlements_title),
                        hostContext.getString(R.string.tv_error_not_sufficient_entitlements_message));
                break;
            case 0:
                // Login opens as "Registered" only when entitlement is exactly "Registered"; null,
                // empty, "Paid" or any other value opens it as "Paid".
                if (entitlement != null && !entitlement.isEmpty() && !entitlement.equals("Paid") && entitlement.equals("Registered"))
                    openLogin("Registered");
                else
                    openLogin("Paid");
                break;
            case 3:
                showErrorDialog(hostContext,
                        hostContext.getString(R.string.tv_error_account_blocked_title),
                        hostContext.getString(R.string.tv_error_account_blocked_message));
                break;
            case 4:
                showErrorDialog(hostContext,
                        hostContext.getString(R.string.tv_error_account_active_intomany_locations_title),
                        hostContext.getString(R.string.tv_error_account_active_intomany_locations_message));
                break;

            default:
                showErrorDialog(hostContext,
                        hostContext.getString(R.string.error_generic_title),
                        hostContext.getString(R.string.error_generic_message));
        }
    }


    private String getThumbnailUrl(ItemDatum content) {
        // Media data is optional, so a missing block gives a null thumbnail URL.
        if (content.getMediaData() != null)
            return content.getMediaData().getThumbnailUrl();
        return null;
    }
    private String getItemTitle(ItemDatum content) {
        return content.getMetaData().getTitle();
    }

    private void showErrorDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so only the dismiss button closes the dialog; its listener adds nothing
        // to AlertDialog's own dismissal.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.dismiss),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.show();
    }


    private void startPlayer(String k_session, String iz_session, String entry_id, String title, String thumbnail_url) {
        Intent intent = new Intent(getActivity(), VideoPlayerCustomActivity.class);

        intent.putExtra("k-session", k_session);
        intent.putExtra("izsession", iz_session);
        intent.putExtra("entry_id", entry_id);
        intent.putExtra("video_title", title);
        intent.putExtra("thumbnail_url", thumbnail_url);

        startActivity(intent);

    }



    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so refresh events reach only a started fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    protected void playItem(ItemDatum item, String ksession, int errCode) {
        // A null item, null media data, or a null or empty entry id replaces the caller's code
        // with 5, which falls to the generic dialog.
        if (item == null || item.getMediaData() == null  || item.getMediaData().getEntryId() == null  || item.getMediaData().getEntryId().isEmpty())
            errCode = 5;
        // -100 marks an item that may be played
        if (errCode != -100) {
            // An entitlement of 2 from the repository makes a code-0 error open login as
            // "Registered"; any other value opens it as "Paid".
            String entitlement = ContentRepository.getInstance(hostContext).entitlementOf(item) != 2 ? "Paid" : "Registered";
            handleErrorCode(entitlement, errCode);
        } else {
            String entryId = item.getMediaData().getEntryId();
            // A playable item still needs a non-empty session token; without one, only a network
            // error toast is shown.
            if (ksession != null && !ksession.isEmpty()) {
                startPlayer(ksession, "", entryId, getItemTitle(item), getThumbnailUrl(item));
            } else {

                Toast.makeText(hostContext,hostContext.getString(R.string.error_network),Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void playFixture(Fixture item, String ksession, int errCode) {
        if (item == null || item.getLive_mediaDatum() == null  || item.getLive_mediaDatum().getEntryId() == null  || item.getLive_mediaDatum().getEntryId().isEmpty())
            errCode = 5;
        if (errCode != -100) {
            // Fixtures always use "Paid", so a code-0 error opens login as "Paid".
            handleErrorCode("Paid", errCode);
        } else {
            String entryId = item.getLive_mediaDatum().getEntryId();
            // Uses the 640 thumbnail flavour if present, else an empty string; a null name
            // likewise becomes empty.
            String saveUrl = item.getThumbnailFlavors()!= null && item.getThumbnailFlavors().get640() != null?item.getThumbnailFlavors().get640():"";
            // Unlike in playItem, the session token is passed on without an emptiness check.
            startPlayer(ksession, "", entryId
                    , item.getName()!= null?item.getName():""
                    , saveUrl);
        }
    }

    protected void openLogin(String entitlement) {
        Intent intent = new Intent(hostContext, LoginActivity.class);
        intent.putExtra("login_type", entitlement);

        startActivity(intent);
    }

    // Called when a DataRefreshEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event){
        // Reloads the subclass's content on the main thread.
        loadItems();
    }

    public BaseTvFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pendingToken starts empty rather than null on each creation.
        pendingToken = "";
        hostContext = getContext();
    }

}
