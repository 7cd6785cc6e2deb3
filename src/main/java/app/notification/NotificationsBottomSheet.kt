/*
 * Shows a bottom sheet of three topic switches and an all-notifications switch, each stored as a
 * boolean under a fixed SharedPrefs key. onCreateView inflates the layout, binds the switches,
 * restores saved states and only then attaches listeners that all route to onSwitchChanged. That
 * method writes the changed key, lets the all switch cascade to the three topics, reconciles the
 * all switch from the stored topic keys, and finally calls NotificationPrefs.syncPreferences.
 */
package app.notification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.content.NotificationPrefs
import app.support.SharedPrefs
import tv.pdc.app.R

class NotificationsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Emptied in onDestroyView so nothing in it outlives the inflated layout.
     */
    val viewCache = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Bound in onCreateView and null before then or when the layout lacks an id, hence the safe
     * calls throughout.
     */
    private var tournamentsSwitch: SwitchCompat? = null
    private var newsSwitch: SwitchCompat? = null
    private var ticketsSwitch: SwitchCompat? = null
    private var allSwitch: SwitchCompat? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notifications_bottom_sheet, container, false)

        // Initialize switches
        tournamentsSwitch = view.findViewById(R.id.switch_tournaments)
        newsSwitch = view.findViewById(R.id.switch_news)
        ticketsSwitch = view.findViewById(R.id.switch_ticket)
        allSwitch = view.findViewById(R.id.switch_all_notification)

        // Load saved states
        loadSwitchStates()

        // Set listeners for each switch
        tournamentsSwitch?.setOnCheckedChangeListener { button, _ -> handleSwitch(button) }
        newsSwitch?.setOnCheckedChangeListener { button, _ -> handleSwitch(button) }
        ticketsSwitch?.setOnCheckedChangeListener { button, _ -> handleSwitch(button) }
        allSwitch?.setOnCheckedChangeListener { button, _ -> handleSwitch(button) }

        return view
    }

    /**
     * Listeners are attached only to SwitchCompat views in onCreateView, so the cast holds for
     * them.
     */
    fun handleSwitch(view: View) {
        onSwitchChanged(view as SwitchCompat)
    }

    /**
     * Called before any listener is attached, so setting isChecked here restores state without
     * writing preferences back.
     */
    private fun loadSwitchStates() {
        val isTournamentsChecked = SharedPrefs.getBoolean2(requireContext(), "tournament_updates")
        val isNewsChecked = SharedPrefs.getBoolean2(requireContext(), "news_updates")
        val isTicketsChecked = SharedPrefs.getBoolean2(requireContext(), "tickets_updates")
        val isAllChecked = SharedPrefs.getBoolean2(requireContext(), "all_notifications")

        tournamentsSwitch?.isChecked = isTournamentsChecked
        newsSwitch?.isChecked = isNewsChecked
        ticketsSwitch?.isChecked = isTicketsChecked
        allSwitch?.isChecked = isAllChecked
    }

    /**
     * Each switch whose state actually changes fires its listener, so every changed topic also
     * runs through onSwitchChanged before the all branch writes its keys.
     */
    private fun setSwitchesChecked(isChecked: Boolean) {
        newsSwitch?.isChecked = isChecked
        tournamentsSwitch?.isChecked = isChecked
        ticketsSwitch?.isChecked = isChecked
    }

    private fun syncAllSwitch() {
        val isTournamentsChecked = SharedPrefs.getBoolean2(requireContext(), "tournament_updates")
        val isNewsChecked = SharedPrefs.getBoolean2(requireContext(), "news_updates")
        val isTicketsChecked = SharedPrefs.getBoolean2(requireContext(), "tickets_updates")

        // Mixed states, e.g. tournaments on, news off, tickets on, match neither branch and leave
        // the all switch and its key untouched.
        if (isTournamentsChecked && isNewsChecked && isTicketsChecked) {
            // If this changes the all switch, its listener cascades the same value to the topics.
            allSwitch?.isChecked = true
            SharedPrefs.putBoolean2(requireContext(), "all_notifications", true)
        } else if (!isTournamentsChecked && !isNewsChecked && !isTicketsChecked) {
            allSwitch?.isChecked = false
            SharedPrefs.putBoolean2(requireContext(), "all_notifications", false)
        }
    }

    private fun onSwitchChanged(switch: SwitchCompat) {
        val isChecked = switch.isChecked

        when (switch.id) {
            allSwitch?.id -> {
                setSwitchesChecked(isChecked)
                SharedPrefs.putBoolean2(requireContext(), "tournament_updates", isChecked)
                SharedPrefs.putBoolean2(requireContext(), "news_updates", isChecked)
                SharedPrefs.putBoolean2(requireContext(), "tickets_updates", isChecked)
                SharedPrefs.putBoolean2(requireContext(), "all_notifications", isChecked)
            }
            newsSwitch?.id -> SharedPrefs.putBoolean2(requireContext(), "news_updates", isChecked)
            tournamentsSwitch?.id -> SharedPrefs.putBoolean2(
                requireContext(),
                "tournament_updates",
                isChecked
            )

            ticketsSwitch?.id -> SharedPrefs.putBoolean2(
                requireContext(),
                "tickets_updates",
                isChecked
            )
        }

        // Sync the "All Notifications" switch
        syncAllSwitch()

        // Runs at the end of every change, after the keys for it are written.
        NotificationPrefs.syncPreferences(requireContext())
    }

    companion object

}
