/*
 * Shows the push-alert settings screen: once the activity exists it downloads the notification
 * configuration through GCMManager, then binds three lists (alert types, favorite teams,
 * per-match-type customizing) to GCMManager's shared lists and the response. Tapping an alert type
 * flips its flag, copies it into GCMManager.mTypeList and saves it. The type with id "12" also
 * enables or disables the team and customize sections by swapping their click listeners and
 * backgrounds. A separate toggle stores the persistent-notification setting and stops or starts
 * that notification. On destroy, the saved type list decides whether the device is unregistered
 * from push or its token is resent.
 */
package com.cynera.ndtv.cricket.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.ui.PersistentNotificationUpdaterService;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.gcm.FcmListenerService;
import com.cynera.ndtv.cricket.gcm.GCMManager;
import com.cynera.ndtv.cricket.gcm.GcmRegistrar;
import com.cynera.ndtv.cricket.gcm.adapter.CustomizeByMatchTypeAdapter;
import com.cynera.ndtv.cricket.gcm.adapter.FavoriteTeamAdapter;
import com.cynera.ndtv.cricket.gcm.adapter.TypeCategoriesAdapter;
import com.cynera.ndtv.cricket.gcm.customviews.ExpandableHeightListView;
import com.cynera.ndtv.cricket.gcm.dto.ListItems;
import com.cynera.ndtv.cricket.gcm.dto.Notifications;
import com.cynera.ndtv.cricket.gcm.dto.PushNotification;
import com.cynera.ndtv.cricket.gcm.ui.AddToFavoritesDialogFragment;
import com.cynera.ndtv.cricket.gcm.ui.CustomAlertDialogFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;

import java.util.Objects;

/**
 * Handles clicks on the "add another team" row, and receives the favorites dialog's
 * NotifyDataListener callback so the team list can be redrawn.
 */
public class NotificationConfigrationFragment extends BaseFragment
    implements View.OnClickListener, AddToFavoritesDialogFragment.NotifyDataListener {
  private static final int FRAGMENT_REQUEST_CODE = 110;
  private LinearLayout mNotificationLayout;
  private TextView mNotificationType;
  private TextView mFavoriteTeam;
  private TextView mCustomizeType;
  private ExpandableHeightListView mTypeCategories;
  private ExpandableHeightListView mFavoriteTeamCategories;
  private ExpandableHeightListView mCustomizeCategories;
  private TypeCategoriesAdapter mTypeCategoriesAdapter;
  private FavoriteTeamAdapter mFavoriteTeamsAdapter;
  /**
   * Filled in setInitialData from GCMManager; entries 0 to 2 give the section titles and customize
   * items, and an optional entry 3 controls the persistent row.
   */
  private PushNotification mPushGetResponse;
  private CustomizeByMatchTypeAdapter mCustomizeAlertAdapter;
  private RelativeLayout mAddToFavoriteLayout;
  private ProgressBar mProgressBar;
  private RelativeLayout rlPersistentNoti;
  private TextView tvPersistentNoti;
  private ToggleButton tbPersistentNoti;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the fragment framework attaches the returned view
    // itself.
    View view = inflater.inflate(R.layout.settings_layout, container, false);
    initViews(view);

    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The download starts here rather than in onCreateView because its callbacks and getString
    // need an attached activity.
    downloadNotificationResponse();
    // The toolbar is changed only when a TITLE argument is given, and the host activity must then
    // implement ToolbarListener or the casts throw.
    if (getArguments() != null && getArguments().getString("TITLE") != null) {
      ((ToolbarListener) getActivity()).setToolbarSpinnerLayoutVisibility(View.GONE);
      ((ToolbarListener) getActivity()).setToolbarTitleTextVisibility(View.VISIBLE);
      ((ToolbarListener) getActivity()).setToolbarTitle(getArguments().getString("TITLE"));
    }
  }

  private void initViews(View view) {
    mNotificationLayout = (LinearLayout) view.findViewById(R.id.notification_layout);
    mNotificationType = (TextView) view.findViewById(R.id.notification_type);
    mFavoriteTeam = (TextView) view.findViewById(R.id.favorite_team);
    mCustomizeType = (TextView) view.findViewById(R.id.notification_customize);
    mTypeCategories = (ExpandableHeightListView) view.findViewById(R.id.type_categories);
    mFavoriteTeamCategories =
        (ExpandableHeightListView) view.findViewById(R.id.favorite_teams_categories);
    mCustomizeCategories = (ExpandableHeightListView) view.findViewById(R.id.customize_categories);
    mTypeCategories.setExpanded(true);
    mFavoriteTeamCategories.setExpanded(true);
    mCustomizeCategories.setExpanded(true);
    mAddToFavoriteLayout = (RelativeLayout) view.findViewById(R.id.add_another_team);
    mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

    rlPersistentNoti = (RelativeLayout) view.findViewById(R.id.rl_persistent_noti);
    tvPersistentNoti = (TextView) view.findViewById(R.id.tv_persistent_notification_label);
    tbPersistentNoti = (ToggleButton) view.findViewById(R.id.tb_persistent_noti);

    // The saved state is applied before the listener is attached, so this initial setChecked
    // neither cancels nor starts anything.
    boolean persistentNotificationStatus = PreferenceHelper.getInstance(getActivity()).getPersistentNotificationStatus();
    tbPersistentNoti.setChecked(persistentNotificationStatus);
    tbPersistentNoti.setOnCheckedChangeListener((buttonView, isChecked) -> {
      PreferenceHelper.getInstance(getActivity()).setPersistentNotificationStatus(isChecked);

      // Turning off cancels notification id 20192 and stops the updater service. A null activity
      // falls through to the else branch, whose own check also fails, so nothing happens.
      if (!isChecked && getActivity() != null) {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(20192);

        Intent intent = new Intent(getActivity(), PersistentNotificationUpdaterService.class);
        getActivity().stopService(intent);
      } else {
        // Turning on starts the notification only when hosted by HomeActivity, because that class
        // builds it.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
          downloadLiveMatchAndStartPersistentNotif();
        }
      }

    });

    // The type list is always clickable; the other sections follow the stored flag, where true
    // means greyed out with no listeners. mFavoriteTeamsAdapter is still null here, so the
    // checkbox state is not pushed to it yet.
    mTypeCategories.setOnItemClickListener(mTypeItemClickListener);
    if (PreferenceHelper.getInstance(getActivity()).isSettingPageLisNull()) {
      setBackgroundMatchAlertOff();
      initListenersToNull();
    } else {
      setBackgroundMatchAlertOn();
      initNonNullListeners();
    }
  }

  private void downloadLiveMatchAndStartPersistentNotif() {
    // The URL is looked up by key 173. A null or empty result skips the download, since
    // TextUtils.isEmpty covers both.
    final String matchesApi = DataManager.INSTANCE.getCustomAPIURL(173);
    if(!TextUtils.isEmpty(matchesApi)) {
      MatchesManager.getInstance().getMatches(getActivity(), matchesApi, new MatchesDownloadListener() {
        @Override
        public void onMatchesDownloadSuccess(MatchesDTO matchesDTO) {
          // A null or empty match list, or a detached screen, starts nothing; otherwise the first
          // match's game_id drives the notification.
          if (matchesDTO != null && matchesDTO.matches != null && !matchesDTO.matches.isEmpty()
              && getActivity() instanceof HomeActivity) {
            ((HomeActivity) Objects.requireNonNull(getActivity()))
              .buildPersistentNotification(matchesDTO.matches.get(0).game_id);
          }
        }

        // A failed download is ignored, so the toggle stays on with no notification shown.
        @Override
        public void onMatchesDownloadFailed() {
        }
      });
    }

  }

  /**
   * Flips the tapped item, mirrors it on the row's toggle and logs "Alerts - On/Off - <title>" as
   * a screen and an event. It then writes the flag into GCMManager.mTypeList at the same position,
   * which lines up because the adapter is built from that list.
   */
  private AdapterView.OnItemClickListener mTypeItemClickListener =
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          ToggleButton toggleButton = (ToggleButton) view.findViewById(R.id.type_togglebutton);
          ListItems listItems = (ListItems) adapterView.getItemAtPosition(i);
          listItems.isChecked = !listItems.isChecked;
          toggleButton.setChecked(listItems.isChecked);
          if (!listItems.isChecked) {
            castToTrackListner().onPageVisted("Alerts - Off - " + listItems.title);
            pushNonArticleScreenValue("Alerts - Off - " + listItems.title);
            castToTrackListner().onEventTriggered("Alerts - Off - " + listItems.title, "");
            pushScreenEvent(("Alerts - Off - " + listItems.title), "");
          } else {
            castToTrackListner().onPageVisted("Alerts - On - " + listItems.title);
            pushNonArticleScreenValue("Alerts - On - " + listItems.title);
            castToTrackListner().onEventTriggered("Alerts - On - " + listItems.title, "");
            pushScreenEvent("Alerts - On - " + listItems.title, "");
          }
          GCMManager.getInstance().mTypeList.get(i).isChecked = listItems.isChecked;
          GCMManager.getInstance().saveTypeList(getActivity());
          // String.matches needs the whole id to match, so only an id of exactly "12" gets here.
          // The flag is saved first so that initViews restores the same enabled or disabled state
          // the next time the screen opens.
          if (listItems.id.matches("12")) {
            if (!listItems.isChecked) {
              PreferenceHelper.getInstance(getActivity()).setSettingPageLisNull(true);
              setBackgroundMatchAlertOff();
              initListenersToNull();
            } else {
              PreferenceHelper.getInstance(getActivity()).setSettingPageLisNull(false);
              setBackgroundMatchAlertOn();
              initNonNullListeners();
            }
          }
        }
      };
  /**
   * Opens a non-cancelable CustomAlertDialogFragment for the tapped match type's id. This listener
   * is attached only while the section is enabled.
   */
  private AdapterView.OnItemClickListener mCustomItemClickListener =
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          ListItems listItems = (ListItems) adapterView.getItemAtPosition(i);
          CustomAlertDialogFragment fragment = CustomAlertDialogFragment.newInstance(listItems.id);
          fragment.setCancelable(false);
          fragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "tag");
        }
      };

  /**
   * Only mAddToFavoriteLayout registers this listener, so any click opens the add-team dialog. It
   * is shown through the child fragment manager and cannot be cancelled.
   */
  @Override public void onClick(View v) {
    AddToFavoritesDialogFragment dialogFragment = new AddToFavoritesDialogFragment();
    dialogFragment.setCancelable(false);
    dialogFragment.show(getChildFragmentManager().beginTransaction(), "favorite_dialog_fragment");
  }

  /**
   * Toggles the tapped team's membership in GCMManager.mFavoriteTeamsList, keeping isChecked in
   * step. It then saves the list and refreshes the adapter; removal depends on ListItems equality
   * with the stored entry.
   */
  private AdapterView.OnItemClickListener mFavoriteTeamsItemClickListener =
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          CheckBox checkBox = (CheckBox) view.findViewById(R.id.type_checkbox);
          ListItems listItems = (ListItems) adapterView.getItemAtPosition(i);
          if (listItems.isChecked) {
            GCMManager.getInstance().mFavoriteTeamsList.remove(listItems);
            listItems.isChecked = false;
          } else {
            listItems.isChecked = true;
            GCMManager.getInstance().mFavoriteTeamsList.add(listItems);
          }
          checkBox.setChecked(listItems.isChecked);
          GCMManager.getInstance().saveFavoriteTeamList(getActivity());
          mFavoriteTeamsAdapter.notifyDataSetChanged();
        }
      };

  /**
   * Pushes the saved choices to the server when the screen is destroyed. Offline, it only shows an
   * alert. Otherwise an empty type list unregisters the stored registration id (skipped when that
   * id is empty), and a non-empty list resends the current FCM token.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (!NetUtility.isNetworkAvailable(getActivity())) {
      showNoNetworkAlert(getActivity());
    } else {
      PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(getActivity());
      boolean TypeList = GCMManager.getInstance().getTypeCategories(getActivity()).isEmpty();
      if (TypeList) {
        String regId = preferenceHelper.getRegistrationId();
        if (!regId.isEmpty()) {
          FcmListenerService.Companion.unRegisterDeviceFromFCM(regId);
          GcmRegistrar.unRegister(regId, getActivity().getApplicationContext());
        }
      } else {
        FcmListenerService.Companion.sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken());
      }
    }
  }

  /**
   * Called by the favorites dialog; the adapter exists only after a successful download, hence the
   * null check.
   */
  @Override public void notifyData() {
    if (mFavoriteTeamsAdapter != null) {
      mFavoriteTeamsAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Both outcomes reveal the layout and hide the spinner, but only success builds the lists. A
   * finishing or detached activity skips all view work.
   */
  private void downloadNotificationResponse() {
    GCMManager.getInstance()
        .downloadPushData(getString(R.string.notifications_get_url), getActivity(),
            new GCMManager.PushDataDownloadListener() {
              @Override public void onPushDataDownloaded(PushNotification pushNotification) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                  mNotificationLayout.setVisibility(View.VISIBLE);
                  mProgressBar.setVisibility(View.GONE);
                  setInitialData();
                }
              }

              @Override public void onPushDataDownloadFailed() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                  mNotificationLayout.setVisibility(View.VISIBLE);
                  mProgressBar.setVisibility(View.GONE);
                }
              }
            });
  }

  /**
   * GCMManager's lists must be filled before the adapters below bind them. The title reads assume
   * the response has at least three notification entries.
   */
  private void setInitialData() {
    setNotificationLists();
    GCMManager gcmManager = GCMManager.getInstance();
    mPushGetResponse = gcmManager.getPushGetResponse();

    setPersistentNotificationStatus();

    mNotificationType.setText(Utility.decodeString(mPushGetResponse.notifications.get(0).title));
    mFavoriteTeam.setText(Utility.decodeString(mPushGetResponse.notifications.get(1).title));
    mCustomizeType.setText(Utility.decodeString(mPushGetResponse.notifications.get(2).title));

    // The adapter shares gcmManager.mTypeList, which keeps positions equal to the indexes used by
    // mTypeItemClickListener.
    mTypeCategoriesAdapter = new TypeCategoriesAdapter(getActivity(), gcmManager.mTypeList);
    mTypeCategories.setAdapter(mTypeCategoriesAdapter);

    mFavoriteTeamsAdapter =
        new FavoriteTeamAdapter(getActivity(), gcmManager.mFavoriteTeamsList, true);
    mFavoriteTeamCategories.setAdapter(mFavoriteTeamsAdapter);

    mCustomizeAlertAdapter = new CustomizeByMatchTypeAdapter(getActivity(),
        mPushGetResponse.notifications.get(2).list);
    mCustomizeCategories.setAdapter(mCustomizeAlertAdapter);

    boolean persistentNotificationStatus = PreferenceHelper.getInstance(getActivity()).getPersistentNotificationStatus();
  }

  private void setPersistentNotificationStatus() {
    // A response with fewer than four entries leaves the row as the layout defines it. Otherwise a
    // status of 0 hides it and any other value shows it.
    if (mPushGetResponse != null && mPushGetResponse.notifications != null && mPushGetResponse.notifications.size() > 3) {
      Notifications notifications = mPushGetResponse.notifications.get(3);
      if (notifications != null) {
        rlPersistentNoti.setVisibility(notifications.status == 0 ? View.GONE : View.VISIBLE);
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Paired with setBackgroundMatchAlertOff, so disabled sections both look greyed and ignore taps.
   */
  private void initListenersToNull() {
    mFavoriteTeamCategories.setOnItemClickListener(null);
    mAddToFavoriteLayout.setOnClickListener(null);
    mCustomizeCategories.setOnItemClickListener(null);
  }

  /**
   * Reattaches the three listeners removed by initListenersToNull; the type list keeps its own
   * listener throughout.
   */
  private void initNonNullListeners() {
    mFavoriteTeamCategories.setOnItemClickListener(mFavoriteTeamsItemClickListener);
    mAddToFavoriteLayout.setOnClickListener(this);
    mCustomizeCategories.setOnItemClickListener(mCustomItemClickListener);
  }

  private void setBackgroundMatchAlertOff() {
    mFavoriteTeamCategories.setBackgroundColor(
        getResources().getColor(R.color.match_alert_disable_background));
    mAddToFavoriteLayout.setBackgroundColor(
        getResources().getColor(R.color.match_alert_disable_background));
    mCustomizeCategories.setBackgroundColor(
        getResources().getColor(R.color.match_alert_disable_background));
    // The adapter exists only after setInitialData, so this runs for later toggles of the id "12"
    // type, not during initViews.
    if (mFavoriteTeamsAdapter != null) {
      mFavoriteTeamsAdapter.setCheckBoxsUnselected(false);
    }
  }

  private void setBackgroundMatchAlertOn() {
    mFavoriteTeamCategories.setBackgroundColor(Color.TRANSPARENT);
    mAddToFavoriteLayout.setBackgroundColor(Color.TRANSPARENT);
    mCustomizeCategories.setBackgroundColor(Color.TRANSPARENT);
    if (mFavoriteTeamsAdapter != null) {
      mFavoriteTeamsAdapter.setCheckBoxsUnselected(true);
    }
  }

  /**
   * Loads GCMManager's type, favorite-team, T20, ODI and Test lists for this activity before any
   * adapter reads them.
   */
  private void setNotificationLists() {
    GCMManager gcmManager = GCMManager.getInstance();
    gcmManager.setTypeList(getActivity());
    gcmManager.setFavoriteTeamsList(getActivity());
    gcmManager.setT20List(getActivity());
    gcmManager.setODIList(getActivity());
    gcmManager.setTestList(getActivity());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

}
