/*
 * Drives a settings screen for offline reading. onCreate reads the section title, navigation
 * position and offline section list from the arguments, and onCreateView inflates the layout and
 * binds an enable switch, a Wi-Fi-only switch, a duration spinner and two action rows. The
 * switches share one listener that updates the isOfflineEnable and isOnWifiOnly fields, shows or
 * hides the dependent rows and writes the fields to PreferencesManager. onPause saves the fields
 * again, then either triggers section caching or cancels the scheduled refresh work.
 */
package com.velvino.core.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.work.WorkManager;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.uiUtil.OfflineSyncUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.CustomSpinner;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;

public class OfflineSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, ApplicationConstants.Tags, ApplicationConstants.PreferenceKeys, View.OnClickListener, BaseFragment.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Log tag with a fixed prefix before the generated class tag.
     */
    private static final String TAG = "SettingsFragment " + LogUtils.makeLogTag(OfflineSettingsFragment.class);
    private LinearLayout enableOnWifiLayout, offlineduration;
    private View divider;
    private RobotoRegularTextView cacheSections, feedback;
    /**
     * Filled from the "offline_sections" argument in onCreate. Its size sets how many checked
     * flags are loaded, so the caching and section-dialog paths rely on it having been supplied.
     */
    public ArrayList<OfflineSectionsItem> offlineSections;
    private String section;
    /**
     * Only isOnWifiOnly gets an initializer. Both are overwritten from preferences in
     * bindSettingsViews before the switches are set.
     */
    private boolean isOfflineEnable, isOnWifiOnly = true;
    private int mNavigationPosition;
    /**
     * Per-section checked flags reloaded from the "offline_checked_section_array" preference each
     * time they are needed, sized to match offlineSections.
     */
    private boolean[] checkedItems;

    /**
     * Runs from onPause after saveSettings, so the preferences read here reflect the values just
     * written. When the offline preference is set, it sends the saved section selection to
     * OfflineSyncUtil; otherwise it cancels the named unique WorkManager job.
     */
    public final void applyOfflineCaching() {
        // Does nothing once the fragment is detached or hosted by an activity that is not a
        // BaseActivity.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            PreferencesManager preference = PreferencesManager.getInstance(getActivity().getApplicationContext());

            if (preference.getInverseNotificationSettings("offline_mode_enable")) {
                checkedItems = preference.loadArray("offline_checked_section_array", getActivity(), offlineSections.size());
                OfflineSyncUtil.triggerSectionReqForoffline(offlineSections, checkedItems);
                LogUtils.LOGD(TAG, "caching triggered");

            } else {
                WorkManager.getInstance().cancelUniqueWork("Ndtv-scheduled-data-Refresh");

            }
        }
    }

    /**
     * Each view is null-checked because this can be called before bindSettingsViews has assigned
     * the fields.
     */
    public final void hideOfflineViews() {
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        if (enableOnWifiLayout != null) {
            enableOnWifiLayout.setVisibility(View.GONE);
        }
        if (offlineduration != null) {
            offlineduration.setVisibility(View.GONE);
        }
        if (cacheSections != null) {
            cacheSections.setVisibility(View.GONE);
        }
        if (feedback != null) {
            feedback.setVisibility(View.GONE);
        }
    }

    /**
     * Both rows reuse one row layout, so section_title and checkbox are looked up inside each row
     * rather than in rootView.
     */
    public final void bindSettingsViews(ViewGroup rootView, LayoutInflater inflater) {
        PreferencesManager preference = PreferencesManager.getInstance(this.getActivity().getApplicationContext());

        LinearLayout enableOffline = (LinearLayout) rootView.findViewById(R.id.enable_offline);
        RobotoRegularTextView tv = (RobotoRegularTextView) enableOffline.findViewById(R.id.section_title);
        tv.setText(getString(R.string.offline));
        SwitchCompat checkbox = (SwitchCompat) enableOffline.findViewById(R.id.checkbox);
        // The integer tags let onCheckedChanged tell the two switches apart, since both report to
        // the same listener.
        checkbox.setTag(901);
        checkbox.setOnCheckedChangeListener(this);
        checkbox.setOnClickListener(this);


        enableOnWifiLayout = (LinearLayout) rootView.findViewById(R.id.enable_on_wifi_only);
        RobotoRegularTextView wifiTitle = (RobotoRegularTextView) enableOnWifiLayout.findViewById(R.id.section_title);
        wifiTitle.setText(getString(R.string.offline_on_wifi));
        SwitchCompat wifiCheckbox = (SwitchCompat) enableOnWifiLayout.findViewById(R.id.checkbox);
        wifiCheckbox.setTag(902);
        wifiCheckbox.setOnCheckedChangeListener(this);
        wifiCheckbox.setOnClickListener(this);


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.offline_duration_array, R.layout.spinner_item_selected);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        offlineduration = (LinearLayout) rootView.findViewById(R.id.offline_duration);
        final CustomSpinner spinner = (CustomSpinner) offlineduration.findViewById(R.id.spinner);
        spinner.setAdapter(adapter);
        // Marks the spinner as selected while its drop-down is open, which lets its drawable show
        // a selected state.
        spinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {

            @Override
            public void onSpinnerOpened() {
                spinner.setSelected(true);
            }


            @Override
            public void onSpinnerClosed() {
                spinner.setSelected(false);
            }
        });
        // The listener is attached before setSelection, so restoring the stored index can reach
        // onItemSelected and write the same value back.
        spinner.setOnItemSelectedListener(this);
        int selection = preference.getOfflineDuration();
        spinner.setSelection(selection);

        divider = rootView.findViewById(R.id.divider);

        cacheSections = (RobotoRegularTextView) rootView.findViewById(R.id.cache_sections);
        cacheSections.setOnClickListener(this);
        feedback = (RobotoRegularTextView) rootView.findViewById(R.id.offline_feedback);
        feedback.setOnClickListener(this);

        // Hiding first and calling setChecked afterwards makes visibility match the stored state.
        // If the stored value is true, setChecked changes the switch and the 901 branch shows the
        // views. If it is false, nothing fires and they stay hidden.
        hideOfflineViews();

        // Both fields are read before either setChecked call. A change event from the first switch
        // runs saveSettings, which then writes the loaded Wi-Fi value and not a stale default.
        isOfflineEnable = preference.getInverseNotificationSettings("offline_mode_enable");
        isOnWifiOnly = preference.getNotificationSettings("offline_on_wifi");

        checkbox.setChecked(isOfflineEnable);
        wifiCheckbox.setChecked(isOnWifiOnly);
    }

    /**
     * Stores the spinner position index, not the item text, so it must stay in step with the order
     * of offline_duration_array.
     */
    public final void saveOfflineDuration(int selection) {
        if (getActivity() != null) {
            PreferencesManager preference = PreferencesManager.getInstance(getActivity().getApplicationContext());

            preference.setOfflineDuration(selection);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Casts the tag to int, so every view passed here must carry one of the Integer tags set
        // in bindSettingsViews. Tags other than 901 and 902 are ignored.
        int id = (int) buttonView.getTag();
        switch (id) {
            case 901:
                isOfflineEnable = isChecked;
                // Showing or hiding the dependent rows keeps them visible only while offline mode
                // is on.
                if (isOfflineEnable) {
                    showOfflineViews();
                } else {
                    hideOfflineViews();
                }
                // Each toggle persists immediately, so the stored state survives even if onPause
                // is never reached.
                saveSettings();
                break;

            case 902:
                isOnWifiOnly = isChecked;
                saveSettings();

                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cache-sections and feedback rows act here. The switches also send clicks to
        // this method, but their ids match neither case.
        switch (id) {

            case R.id.cache_sections:
                PreferencesManager preferences = PreferencesManager.getInstance(getActivity().getApplicationContext());
                // Reloads the flags so the dialog opens with the last saved selection, not
                // whatever was held in memory.
                checkedItems = preferences.loadArray("offline_checked_section_array", getActivity(), offlineSections.size());

                OfflineSectionDialog dialog = OfflineSectionDialog.newInstance(checkedItems, offlineSections);
                dialog.show(getChildFragmentManager(), "dialog");
                break;

            case R.id.offline_feedback:
                // Feedback is posted only when a connection is reported; otherwise the no-network
                // dialog is shown instead.
                if (NetworkUtil.isInternetOn(getActivity())) {
                    String title = getString(R.string.offline_feedback_subject);
                    ApplicationUtils.postFeedBack(false, title, getActivity());
                } else {
                    showNoNetworkDialog();
                }
                break;

        }

    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments these fields keep their defaults: a null title, position 0 and a
            // null section list.
            section = args.getString("section_title");
            mNavigationPosition = args.getInt("navigation_position");
            offlineSections = args.getParcelableArrayList("offline_sections");
        }
        ConfigManager instance = ConfigManager.getInstance();
        instance.getConfiguration().getNavTilte(mNavigationPosition);

        // Asks the host activity to rebuild its options menu for this screen.
        getActivity().invalidateOptionsMenu();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Turns on the host's back button while this fragment is shown. onDetach turns it off
        // again.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.enableBackButton(true);
        }

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.offline_settings_layout, container, false);
        bindSettingsViews(rootView, inflater);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.enableBackButton(false);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();

        // Saves each spinner pick as soon as it is made.
        saveOfflineDuration(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saving must come before applyOfflineCaching so that it reads the current switch state.
        saveSettings();
        applyOfflineCaching();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.enableBackButton(true);
            // Applies the title from the arguments each time the fragment resumes.
            activity.setTitle(section);
        }
    }

    /**
     * Writes both switch fields and the section list together, whichever switch changed.
     */
    public final void saveSettings() {
        if (getActivity() != null) {
            PreferencesManager preference = PreferencesManager.getInstance(getActivity().getApplicationContext());
            preference.setNotificationSettings("offline_mode_enable", isOfflineEnable);
            preference.setNotificationSettings("offline_on_wifi", isOnWifiOnly);
            preference.storeOfflineItems(offlineSections);
        }
    }

    public final void showNoNetworkDialog() {
        // Dismisses any dialog already shown under the same tag, so at most one no-network dialog
        // is added by this method.
        DialogFragment fragment = (NoNetworkDialog) getChildFragmentManager().findFragmentByTag("noNetworkDlg");
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }

        DialogFragment dialogFrag = new NoNetworkDialog();
        if (!dialogFrag.isVisible()) {
            dialogFrag.show(getChildFragmentManager(), "noNetworkDlg");
        }
    }

    /**
     * Mirror of hideOfflineViews, with the same null checks for calls made before the views are
     * bound.
     */
    public final void showOfflineViews() {
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
        if (enableOnWifiLayout != null) {
            enableOnWifiLayout.setVisibility(View.VISIBLE);
        }
        if (offlineduration != null) {
            offlineduration.setVisibility(View.VISIBLE);
        }
        if (cacheSections != null) {
            cacheSections.setVisibility(View.VISIBLE);
        }
        if (feedback != null) {
            feedback.setVisibility(View.VISIBLE);
        }
    }
}
