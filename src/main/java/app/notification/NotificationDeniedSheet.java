/*
 * Bottom sheet shown when notification permission is not granted, offering to open this app's
 * system settings page or to dismiss. onCreateView inflates the binding and wires both buttons:
 * the settings button starts an application-details settings intent for the current package, and
 * the later button dismisses the sheet. The view cache is emptied whenever the view is destroyed.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.NotificationDeniedSheetBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationDeniedSheet extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion();

    private NotificationDeniedSheetBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }
    }

    private final void onOpenSettingsClick() {
        Context requireContext = requireContext();
        openAppSettings(requireContext);
    }

    private final void onLaterClick() {
        dismiss();
    }

    private final void openAppSettings(Context context) {
        // The data URI has the form package:<this app's package name>, which the
        // application-details settings action uses to choose which app's page to open.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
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
        // The binding's single-argument inflate uses the fragment's own layout inflater with no
        // parent, so the returned root is not attached to the container.
        NotificationDeniedSheetBinding inflated = NotificationDeniedSheetBinding.inflate(getLayoutInflater());
        binding = inflated;

        binding.openSettingsButton.setOnClickListener(view -> onOpenSettingsClick());

        binding.laterButton.setOnClickListener(view -> onLaterClick());

        return binding.getRoot();
    }
}
