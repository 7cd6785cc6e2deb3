/*
 * Bottom sheet asking the user to allow posting notifications, then handing off to a follow-up
 * sheet based on the answer. onCreateView registers the permission launcher before wiring the
 * buttons. The allow button launches the system request, and its result callback dismisses this
 * sheet and shows, on the parent fragment manager, either the notifications sheet when granted or
 * the denied sheet otherwise. The later button just dismisses.
 */
package app.notification;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.NotificationPromptSheetBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationPromptSheet extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion();

    private NotificationPromptSheetBinding binding;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }
    }

    private final void onAllowClick() {
        requestNotificationPermission();
    }

    private final void onLaterClick() {
        dismiss();
    }

    private final void requestNotificationPermission() {
        // The runtime notification permission exists only from API 33 (Tiramisu); on older
        // versions tapping allow does nothing and the sheet stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    private final ActivityResultLauncher<String> registerPermissionLauncher() {
        // The callback runs after the system permission dialog closes; it dismisses first, then
        // shows the next sheet through getParentFragmentManager, the same manager that hosts this
        // sheet.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            dismiss();

            DialogFragment sheet;
            FragmentManager manager;
            String tag;
            if (isGranted.booleanValue()) {
                sheet = new NotificationsBottomSheet();
                manager = getParentFragmentManager();
                tag = "NotificationBottomSheet";
            } else {
                sheet = new NotificationDeniedSheet();
                manager = getParentFragmentManager();
                tag = "NotificationNotGrantedBottomSheet";
            }
            sheet.show(manager, tag);
        });

        return launcher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationPromptSheetBinding inflated = NotificationPromptSheetBinding.inflate(inflater);
        binding = inflated;
        // The launcher is registered here each time the view is created, and it must exist before
        // the allow button can call launch on it.
        requestPermissionLauncher = registerPermissionLauncher();

        binding.allowButton.setOnClickListener(view -> onAllowClick());

        binding.laterButton.setOnClickListener(view -> onLaterClick());

        return binding.getRoot();
    }
}
