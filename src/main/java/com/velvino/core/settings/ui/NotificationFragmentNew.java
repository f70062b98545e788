/*
 * Lets the user turn push notifications and their options on or off, and keeps preferences, the
 * FCM registration and the section list in step with the switches. onCreate reads the arguments
 * and the section names. initViews then builds the rows from saved preferences and attaches the
 * listeners, onResume reloads the secondary switches and the adapter selections, and onPause
 * writes any pending changes through saveSettings. The master switch goes through
 * setNotificationsEnabled, which needs a network connection, registers or unregisters with
 * FcmUtility, sets every push section on or off and stores the push status. The option rows and
 * the section list are shown or hidden with the master switch through showNotificationOptions and
 * hideNotificationOptions.
 */
package com.velvino.core.settings.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.settings.adapter.NewNotificationAdapter;
import com.velvino.core.settings.viewmodel.RecyclerViewPositionHelper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings screen for push notifications: a master switch, switches for night, sound and app
 * refresh, and a list of custom push sections. Switch changes arrive in onCheckedChanged and are
 * told apart by their integer tag. The secondary options are held in fields and only written to
 * preferences in onPause or before the master switch applies, and only when mShouldUpdateServer
 * is set.
 */
public class NotificationFragmentNew extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, BaseFragment.OnItemClickListener {

    private SwitchCompat mEnableNotification;
    private SwitchCompat mNightNotificationBtn;
    private RelativeLayout mNightNotification;
    private SwitchCompat mSoundBtn;
    private StyledTextView mNewsCategory;
    private NestedScrollView scrollContainer;
    private StyledTextView tvMoreLess;
    private RecyclerView notificationRecyclerView;
    private RelativeLayout mNotificationSound;
    /**
     * Set by any change that must be saved on pause. The master switch saves those changes and
     * clears it, because the master switch stores its own state at once.
     */
    private boolean mShouldUpdateServer;
    private SwitchCompat mAppRefreshBtn;

    /**
     * Host activity, cast in onAttach; saveSettings calls its registerGCM after the preferences
     * are written.
     */
    private GCMListener mGCMListener;

    /**
     * Pending values for the sound, night and app refresh switches. onResume loads them,
     * onCheckedChanged changes them, and only saveSettings writes them to preferences.
     */
    private boolean isNotificationSound;
    private boolean isNotificationAtNight;
    private boolean isAppRefreshEnable;
    private ProgressBar mProgressBar;
    private RelativeLayout rlListContainer;
    /**
     * Used only on Android O and later, where a tap on the sound row opens the system channel page
     * instead of toggling mSoundBtn.
     */
    private final View.OnClickListener onSoundAndVibrateLayoutClickListener = view -> openChannelSettings(view);
    private String section, navigation;
    /**
     * Stays 0 when the fragment has no arguments; used to look up the navigation title that goes
     * into the analytics screen name.
     */
    private int mNavigationPosition;
    /**
     * Replaced in onCreate by the custom push section names. When that array is empty, no adapter
     * is created and the list and the more/less label stay hidden.
     */
    public List<String> sectionList = new ArrayList<>();

    /**
     * Opens the system settings page for one notification channel. Nothing happens below Android
     * O, when the manager is null, or when no channel with that id has been created, so a tap on
     * the row can do nothing.
     */
    private void openChannelSettings(View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = manager.getNotificationChannel("cricketen");
                if (channel != null) {
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns null until initViews sets an adapter, which it does only when sectionList is not
     * empty. Callers check for null, except toggleMoreLess, which relies on its label being hidden
     * in that case.
     */
    public final NewNotificationAdapter getNotificationAdapter() {
        return (NewNotificationAdapter) notificationRecyclerView.getAdapter();
    }

    /**
     * Applies the master switch. Without a network connection nothing is stored: the switch is
     * flipped back and a toast is shown. Online, enabling shows the options and, when the Play
     * services check passes, turns every section on and registers with FCM. Push status is stored
     * as true even when that check fails. Disabling hides the list, turns every section off,
     * unregisters and stores false.
     */
    public final void setNotificationsEnabled(boolean isEnabled) {
        if (getActivity() != null) {
            if (NetworkUtil.isInternetOn(getActivity().getApplicationContext())) {
                PreferencesManager settings = PreferencesManager.getInstance(getActivity().getApplicationContext());
                String regId = FcmUtility.getRegistrationId(getActivity().getApplicationContext());
                LogUtils.LOGI("GCM", "in settings the regid is (regId = " + regId + ")");
                if (isEnabled) {
                    // The list and its label are shown only when there are sections to list,
                    // matching what initViews does.
                    if (sectionList.size() > 0) {
                        rlListContainer.setVisibility(View.VISIBLE);
                        tvMoreLess.setVisibility(View.VISIBLE);
                    }
                    showNotificationOptions();
                    if (FcmUtility.checkPlayServices(getActivity().getApplicationContext(), getActivity())) {
                        setAllSectionsEnabled(true);
                        FcmUtility.registerInBackground(getActivity().getApplicationContext(), regId, new FcmUtility.FCMListener() {
                            @Override
                            public void onGCMActionSucces() {

                            }

                            @Override
                            public void onGCMActionFailed() {
                                // getString needs an attached fragment, and the callback can
                                // arrive after the user has left the screen, so the toast is
                                // skipped when detached.
                                if (getActivity() != null) {
                                    UiUtil.showToastS(getString(R.string.no_network_msg));
                                }
                            }

                        });
                        // When the change came from the user the switch is already in this state,
                        // so setChecked does not fire onCheckedChanged again.
                        mEnableNotification.setChecked(isEnabled);
                    }
                    settings.setPushStatus(true);
                } else {
                    rlListContainer.setVisibility(View.GONE);
                    tvMoreLess.setVisibility(View.GONE);
                    setAllSectionsEnabled(false);
                    String registrationId = FcmUtility.getRegistrationId(getActivity().getApplicationContext());
                    FcmUtility.unregisteInBackGround(getActivity().getApplicationContext(), registrationId, new FcmUtility.FCMListener() {
                        @Override
                        public void onGCMActionSucces() {
                        }

                        @Override
                        public void onGCMActionFailed() {
                            if (getActivity() != null) {
                                UiUtil.showToastS(getString(R.string.no_network_msg));
                            }
                        }

                    });
                    // Same as the enable path: when the user turned the switch off it is already
                    // unchecked, so no listener call follows.
                    mEnableNotification.setChecked(false);
                    hideNotificationOptions();
                    settings.setPushStatus(false);
                }
            } else {
                // The listener is removed while the switch is reverted, so the revert does not
                // re-enter onCheckedChanged and call this method again with the opposite value.
                mEnableNotification.setOnCheckedChangeListener(null);
                mEnableNotification.setChecked(!isEnabled);
                mEnableNotification.setOnCheckedChangeListener(this);
                UiUtil.showToastS(getString(R.string.no_network_msg));
            }
        }
    }

    /**
     * Treats the list as collapsed when the first and last visible rows are at most five positions
     * apart. Rows 0 to 4 give 4, which counts as collapsed; rows 0 to 9 give 9, which does not.
     * When either position is negative because nothing is laid out, it returns false.
     */
    public final boolean isListCollapsed() {
        boolean collapsed = false;
        RecyclerViewPositionHelper layoutHelper = RecyclerViewPositionHelper.createHelper(notificationRecyclerView);
        int firstVisibleItem = layoutHelper.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutHelper.findLastVisibleItemPosition();
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
            // At most 5 rows apart means the list is showing its partial view
            if ((lastVisibleItem - firstVisibleItem)
                    <= 5) {
                collapsed = true;
            }
        }
        return collapsed;
    }

    /**
     * The toast shows only when asked and an FCM registration id is stored; with no id, nothing
     * appears.
     */
    public final void showTestingToast(Boolean shouldAdd) {
        if (shouldAdd && !TextUtils.isEmpty(FcmUtility.getRegistrationId(getActivity()))) {
            UiUtil.showToastS(getString(R.string.notification_testing_toast));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host does not implement GCMListener, so
        // every activity that hosts this fragment must implement it.
        mGCMListener = (GCMListener) context;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Switches are told apart by the Integer tags set in initViews. Every view given this
        // listener must carry such a tag, because unboxing a missing tag throws.
        switch ((int) compoundButton.getTag()) {
            case 602:
                // The master switch stores push status itself, so it must not trigger a save on
                // pause; changes made before it are saved now, before it applies its own state.
                if (mShouldUpdateServer) saveSettings();
                mShouldUpdateServer = false;
                setNotificationsEnabled(isChecked);
                trackToggleEvent("Notifications", isChecked, "TOGGLE_NOTIFICATION");
                break;

            case 401:
                // Held only in the field until saveSettings writes it.
                isNotificationAtNight = isChecked;
                mShouldUpdateServer = true;
                trackToggleEvent("Notifications at night", isChecked, "NIGHT_NOTIFICATION");
                break;
            // Reached only below Android O, the only case where initViews gives the sound switch a
            // tag and this listener.
            case 501:
                isNotificationSound = isChecked;
                mShouldUpdateServer = true;
                break;

            // The app refresh value waits in its field, like the others, until saveSettings writes
            // it.
            case 701:
                mShouldUpdateServer = true;
                isAppRefreshEnable = isChecked;
                break;
            case 603:
                mShouldUpdateServer = true;
                isAppRefreshEnable = isChecked;
                UiUtil.showToastS("TEST NOTIFICATION");
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // The switches also have this click listener, but their id is R.id.checkbox, so their
        // clicks match neither branch; their changes are handled in onCheckedChanged.
        int id = v.getId();
        if (id == R.id.tv_more_less) {
            toggleMoreLess();
        } else if (id == R.id.notification_testing) {
            showTestingToast(true);
            trackToggleEvent("Test Notifications", true, "TESTING");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, section stays null and the position stays 0, so the navigation title
        // is looked up for position 0.
        Bundle args = getArguments();
        if (args != null) {
            section = args.getString("section_title");
            mNavigationPosition = args.getInt("navigation_position");
        }
        navigation = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition);
        sectionList = Arrays.asList(getResources().getStringArray(R.array.custom_push_section_list));
        // Asks the activity to rebuild its options menu for this screen.
        getActivity().invalidateOptionsMenu();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Shows the home activity's back button while this screen is open; onDetach hides it
        // again.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).enableBackButton(true);
        }
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_notification_settings, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).enableBackButton(false);
        }
    }

    /**
     * Any tap on a section row marks the settings as changed. The adapter holds the selection
     * itself, and saveSettings asks it to save.
     */
    @Override
    public void onItemClick(int position, View view) {
        mShouldUpdateServer = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Changes from the secondary switches and section rows are written once per pause. Nothing
        // is written when only the master switch changed, because that switch cleared the flag
        // after storing its own state.
        if (mShouldUpdateServer) {
            mShouldUpdateServer = false;
            saveSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            getActivity().setTitle(section);
        }
        PreferencesManager settings = PreferencesManager.getInstance(getActivity().getApplicationContext());
        // Preferences can only switch these options on: a false value leaves the switch and its
        // field as they are. If setChecked(true) changes the state, it fires onCheckedChanged,
        // which also sets mShouldUpdateServer.
        if (mNightNotificationBtn != null && settings.getNotificationSettings("notification_at_night")) {
            mNightNotificationBtn.setChecked(true);
            isNotificationAtNight = true;
        }

        if (mSoundBtn != null && settings.getNotificationSettings("enable_default_sound")) {

            mSoundBtn.setChecked(true);
            isNotificationSound = true;
        }

        if (mAppRefreshBtn != null && settings.getNotificationSettings("app_refresh_enable")) {
            mAppRefreshBtn.setChecked(true);
            isAppRefreshEnable = true;
        }
        NewNotificationAdapter notificationAdapter = getNotificationAdapter();
        if (notificationAdapter != null) {
            // Reloads the selected sections from FcmUtility's custom push list each time the
            // screen resumes.
            notificationAdapter.setSelectedSections(getActivity(), FcmUtility.getCustomPushList(Arrays.asList(getResources().getStringArray(R.array.custom_push_section_list))));
        }
        // The option rows follow whatever state the master switch has now.
        if (mEnableNotification.isChecked()) {
            showNotificationOptions();
        } else {
            hideNotificationOptions();
        }
        if (getActivity() != null) {
            // The screen name joins the two titles: a navigation title "Settings" and section
            // "Notifications" give "Settings - Notifications".
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navigation + " - " + section, "");
        }
    }

    /**
     * Hides the night, sound and category rows and disables the adapter's rows; the app refresh
     * and testing rows are left as they are.
     */
    public final void hideNotificationOptions() {
        mNightNotification.setVisibility(View.GONE);
        mNotificationSound.setVisibility(View.GONE);
        mNewsCategory.setVisibility(View.GONE);
        NewNotificationAdapter notificationAdapter = getNotificationAdapter();
        if (notificationAdapter != null) {
            notificationAdapter.disableNotification(false);
        }
    }

    /**
     * Finds and sets up every row of the layout and attaches the listeners. The master switch is
     * set from the stored push status before its listener is attached, so the initial state does
     * not call setNotificationsEnabled.
     */
    public final void initViews(ViewGroup view) {
        rlListContainer = view.findViewById(R.id.rl_list_container);
        scrollContainer = view.findViewById(R.id.scroll_container);
        tvMoreLess = view.findViewById(R.id.tv_more_less);
        notificationRecyclerView = view.findViewById(R.id.notification_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        notificationRecyclerView.setLayoutManager(layoutManager);
        notificationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        tvMoreLess.setText(getString(R.string.label_more));

        mProgressBar = view.findViewById(R.id.progress_bar);
        // Tints the spinner with the accent colour; it is hidden again at the end of this method.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);

        LinearLayout notificationCOntainer = view.findViewById(R.id.ll_notification_container);
        LinearLayout enableNotification = view.findViewById(R.id.ll_enable_notification);
        RobotoRegularTextView title = enableNotification.findViewById(R.id.notification_title);
        title.setText(getString(R.string.notification));
        mEnableNotification = enableNotification.findViewById(R.id.checkbox);
        // These tags are the values that onCheckedChanged switches on.
        mEnableNotification.setTag(602);
        PreferencesManager settings = PreferencesManager.getInstance(getActivity().getApplicationContext());
        if (settings.getPushStatus()) {
            mEnableNotification.setChecked(true);
            rlListContainer.setVisibility(View.VISIBLE);
            tvMoreLess.setVisibility(View.VISIBLE);
        } else {
            mEnableNotification.setChecked(false);
            rlListContainer.setVisibility(View.GONE);
            tvMoreLess.setVisibility(View.GONE);
        }

        mEnableNotification.setOnCheckedChangeListener(this);
        mEnableNotification.setOnClickListener(this);

        RelativeLayout notificationTesting = notificationCOntainer.findViewById(R.id.notification_testing);
        StyledTextView notifTitle = notificationTesting.findViewById(R.id.section_title);
        notifTitle.setText(getString(R.string.notification_testing));
        // Clicks on this row reach onClick, which matches it by its view id rather than this tag.
        notificationTesting.setTag(603);
        notificationTesting.setOnClickListener(this);

        mNightNotification = notificationCOntainer.findViewById(R.id.notification_night);
        StyledTextView nightNotificationTitle = mNightNotification.findViewById(R.id.setting_title);
        nightNotificationTitle.setText(getString(R.string.notifications_at_night));
        StyledTextView subTitle = mNightNotification.findViewById(R.id.sub_title);
        subTitle.setVisibility(View.VISIBLE);

        mNightNotificationBtn = mNightNotification.findViewById(R.id.checkbox);
        mNightNotificationBtn.setTag(401);
        mNightNotificationBtn.setOnCheckedChangeListener(this);
        mNightNotificationBtn.setOnClickListener(this);

        mNotificationSound = notificationCOntainer.findViewById(R.id.notification_sound);
        StyledTextView soundTitle = mNotificationSound.findViewById(R.id.setting_title);
        soundTitle.setCustomFont(getActivity(), getString(R.string.roboto_bold));
        soundTitle.setText(getString(R.string.notification_sound));

        mSoundBtn = mNotificationSound.findViewById(R.id.checkbox);
        // From Android O the system sets sound per notification channel, so the switch is hidden
        // and the row opens the channel page instead. Below O the switch gets its tag and
        // listeners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mSoundBtn.setVisibility(View.INVISIBLE);
            TextView manageNotificationSound = mNotificationSound.findViewById(R.id.sub_title);
            manageNotificationSound.setText(getString(R.string.label_manage_notification_sound));
            manageNotificationSound.setVisibility(View.VISIBLE);
            mNotificationSound.setOnClickListener(onSoundAndVibrateLayoutClickListener);
        } else {
            mSoundBtn.setTag(501);
            mSoundBtn.setOnCheckedChangeListener(this);
            mSoundBtn.setOnClickListener(this);
        }

        RelativeLayout autoRefreshApp = notificationCOntainer.findViewById(R.id.refresh_app);
        StyledTextView txtAppContainer = autoRefreshApp.findViewById(R.id.refresh_title);
        txtAppContainer.setText(getString(R.string.app_refresh));
        StyledTextView refreshAppSubTitle = autoRefreshApp.findViewById(R.id.sub_title);
        refreshAppSubTitle.setVisibility(View.VISIBLE);

        mAppRefreshBtn = autoRefreshApp.findViewById(R.id.checkbox);
        mAppRefreshBtn.setTag(701);
        mAppRefreshBtn.setOnCheckedChangeListener(this);
        mAppRefreshBtn.setOnClickListener(this);

        mNewsCategory = view.findViewById(R.id.news_categories);

        tvMoreLess.setOnClickListener(this);
        // The adapter is created only when there are sections. Its rows come from FcmUtility's
        // custom push list, built from the same string array.
        if (sectionList.size() > 0) {
            List<String> list = FcmUtility.getCustomPushList(Arrays.asList(getResources().getStringArray(R.array.custom_push_section_list)));
            NewNotificationAdapter notificationAdapter = new NewNotificationAdapter(getActivity(), list, this);
            notificationRecyclerView.setAdapter(notificationAdapter);
        } else {
            rlListContainer.setVisibility(View.GONE);
            tvMoreLess.setVisibility(View.GONE);
        }
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * When the list is collapsed it is shown in full and the label changes to "less". Otherwise it
     * goes back to the partial view, the label changes to "more", and the page scrolls to the top
     * so the shortened list is in view.
     */
    public final void toggleMoreLess() {
        if (isListCollapsed()) {
            tvMoreLess.setText(getString(R.string.label_less));
            getNotificationAdapter().setShowPartial(false);
        } else {
            tvMoreLess.setText(getString(R.string.label_more));
            getNotificationAdapter().setShowPartial(true);
            scrollContainer.fullScroll(View.FOCUS_UP);
        }
    }


    /**
     * Sends a tap event and the article details with "On" or "Off". For example, title
     * "Notifications at night" with isChecked true sends "On" with event NIGHT_NOTIFICATION.
     */
    public final void trackToggleEvent(String title, boolean isChecked, String event) {
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getContext(), title, isChecked ? "On" : "Off", event, "",
                "", "");
        GAAnalyticsHandler.INSTANCE.pushArticleDetails(getContext(), title, isChecked ? "On" : "Off", event);
    }
    /**
     * Stores the same value for every custom push category, resets the adapter's selections to
     * match, and redraws the list. The preferences are written even when no adapter exists.
     */
    public final void setAllSectionsEnabled(boolean isEnabled) {
        List<String> pushCategories = FcmUtility.getCustomPushList(Arrays.asList(getActivity().getResources()
                .getStringArray(com.velvino.core.R.array.custom_push_section_list)));
        if (pushCategories != null) {
            PreferencesManager prefs = PreferencesManager.getInstance(getActivity().getApplicationContext());
            for (int i = 0; i < pushCategories.size(); i++) {
                prefs.setNotificationSettings(pushCategories.get(i), isEnabled);
            }
        }
        NewNotificationAdapter adapter = getNotificationAdapter();
        if (adapter != null) {
            adapter.resetSelections(getActivity(), getResources().getStringArray(com.velvino.core.R.array.custom_push_section_list), isEnabled);
        }
        refreshAdapter();
    }

    /**
     * Writes the four option preferences from the fields, with "notification_inverse" always
     * false, then has the adapter save its selections and calls the host's registerGCM. It does
     * nothing while detached.
     */
    public final void saveSettings() {
        if (getActivity() != null) {
            PreferencesManager settings = PreferencesManager.getInstance(getActivity().getApplicationContext());
            settings.setNotificationSettings("enable_default_sound", isNotificationSound);
            settings.setNotificationSettings("notification_at_night", isNotificationAtNight);
            settings.setNotificationSettings("notification_inverse", false);
            settings.setNotificationSettings("app_refresh_enable", isAppRefreshEnable);
            if (getNotificationAdapter() != null) {
                getNotificationAdapter().saveSelectedSections(getActivity());
            }
            if (mGCMListener != null) {
                mGCMListener.registerGCM();
            }
        }
    }

    /**
     * Shows the night, sound and category rows and enables the adapter's rows, the reverse of
     * hideNotificationOptions.
     */
    public final void showNotificationOptions() {
        mNightNotification.setVisibility(View.VISIBLE);
        mNotificationSound.setVisibility(View.VISIBLE);
        mNewsCategory.setVisibility(View.VISIBLE);
        NewNotificationAdapter notificationAdapter = getNotificationAdapter();
        if (getNotificationAdapter() != null) {
            notificationAdapter.enableNotification(true);
        }
    }

    /**
     * Forces a full rebind, so the rows reflect the selections just reset by
     * setAllSectionsEnabled.
     */
    public final void refreshAdapter() {
        RecyclerView.Adapter adapter = getNotificationAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
