/*
 * A fragment that shows a live seat tally: a pie chart, a leads-plus-results over total counter, a
 * target line and one row per party. newInstance puts its arguments in a Bundle, onCreate reads
 * them back, onCreateView builds a new ResultsPresenter and attaches this view, and onViewCreated
 * runs initViews to bind widgets, apply Section config and start the first fetch. The presenter
 * answers through updateResult, showError and shouldShowProgress. A Firestore push listener is
 * registered in onResume and removed in onPause; matching pushes optionally play a sound and go to
 * the presenter, while pull-to-refresh fetches again.
 */
package com.velvino.core.electionNative.electionresult;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.common.ServerPushReceiverImpl;
import com.velvino.core.electionNative.electionresult.custom.ResultsPieChart;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.electionNative.electionresult.model.ElectionResult;
import com.velvino.core.electionNative.electionresult.model.Party;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.taboola.android.TaboolaWidget;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ResultsFragment extends TaboolaElectionFragment implements
        ResultsContract.ResultsViewImpl,
        SwipeRefreshLayout.OnRefreshListener,
        TaboolaElectionFragment.ViewVisibleImpl, ServerPushReceiverImpl {

    /**
     * Its text doubles as the Bundle key for the title argument; newInstance and onCreate both use
     * it, so the two stay in step only while they share this constant.
     */
    private static final String TITLE = "Dtype Native Result";
    private static final String NAVIGATION_URL = "navigation_url";
    private static final String SECTION_POSITION = "section_position";
    private static final String NAVIGATION_POSITION = "navigation_position";
    /**
     * Tag for the log line written by showError.
     */
    private final String TAG = getClass().getSimpleName();
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public RobotoBoldTextView tvResultsOverTotal;
    public RobotoRegularTextView tvHalfway;
    public ResultsPresenter presenter;
    public ResultsPieChart resultsPieChart;
    public LinearLayout resultsRowContainer;
    public TextView tvBelow;
    /**
     * Last election year text from the section; when non-empty the rows show history leads and
     * change, otherwise change and the LS change.
     */
    private String mHistoryData;
    private int navigationPosition;
    private int sectionPosition;
    private String title;
    private String navigationUrl;
    private NestedScrollView scrollView;
    private RobotoRegularTextView tvAlliance, tvResultsTitle, tvChanges;
    private RelativeLayout rlPinContainer;
    private SwitchCompat swtichSound;
    /**
     * Defaults to empty, and initViews turns a missing section value into "" as well, so the pin
     * check there can treat empty and "-" as no link.
     */
    private String chUrl = "";

    private String appLink = "";
    /**
     * When true, the next updateResult passes the animate flag to the pie chart and then clears
     * it; onRefresh sets it again so a manual refresh animates too.
     */
    private boolean toAnimate = true;
    private MediaPlayer mediaPlayer;
    /**
     * Set in onResume when push is enabled and removed in onPause, so a listener exists only while
     * the fragment is resumed.
     */
    public ListenerRegistration serverPushRegistration;
    /**
     * Reset to true on each registration, so the first delivery after every onResume is ignored by
     * onPushDataAvailable.
     */
    public boolean firstPush = true;

    private Section section;

    /**
     * The "party_details" config entry that supplies the awaited color, default color, default
     * party icon and party icon URL template used when drawing rows.
     */
    private Api mCustomApiObj;
    /**
     * Latest data passed to updateResult. It is null until then, so a push arriving earlier fails
     * inside the try block of onPushDataAvailable and is only logged.
     */
    public Dtype dtype;

    /**
     * Arguments must come through this factory, because onCreate reads navigation URL, title and
     * both positions from the Bundle and leaves them at defaults otherwise.
     */
    public static ResultsFragment newInstance(String navigationUrl, int sectionPosition, String title,
                                              int navigationPosition) {
        ResultsFragment fragment = new ResultsFragment();
        Bundle args = new Bundle();
        args.putString(NAVIGATION_URL, navigationUrl);
        args.putString(TITLE, title);
        args.putInt(NAVIGATION_POSITION, navigationPosition);
        args.putInt(SECTION_POSITION, sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the value restored in onCreate; before that, or without arguments, it is 0.
     */
    @Override
    public int getNavigationPosition() {
        return navigationPosition;
    }


    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    /**
     * Used to initialize all the views to the respective variables
     */
    public final void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        progressBar = view.findViewById(R.id.progress_bar);
        tvResultsOverTotal = view.findViewById(R.id.tv_results_over_total);
        tvHalfway = view.findViewById(R.id.tv_halfway);
        resultsPieChart = view.findViewById(R.id.results_pie_chart);
        resultsRowContainer = view.findViewById(R.id.ll_results_row_container);
        tvBelow = view.findViewById(R.id.tv_below);
        taboolaView = view.findViewById(R.id.taboola_view);
        scrollView = view.findViewById(R.id.nestedScrollResult);
        rlPinContainer = view.findViewById(R.id.rl_pin_container);
        tvAlliance = view.findViewById(R.id.tv_alliance);
        tvResultsTitle = view.findViewById(R.id.tv_results_title);
        tvChanges = view.findViewById(R.id.tv_changes);
        swtichSound = view.findViewById(R.id.switch_sound);
        TextView tvPastYear = view.findViewById(R.id.tv_past_year);
        LinearLayout llAssemblyNationalView = view.findViewById(R.id.ll_assembly_national_view);
        View viewAssemblyNational = view.findViewById(R.id.view_assembly_national);
        // Looked up on every view creation, so a config change takes effect when the view is
        // rebuilt.
        mCustomApiObj = ConfigManager.getInstance().getCustomApiObj("party_details");

        // When no section matches the two positions, every section-driven step here and in
        // updateResult is skipped and the layout defaults stay.
        section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        if (section != null) {


            resultsPieChart.setAwaitedStrokeColor(section.getStatusColor());
            // A "1" here hides the past-year label; the three-way choice further down sets that
            // label again anyway.
            if (!TextUtils.isEmpty(section.needToDropPrevYrChnage)) {
                tvPastYear.setVisibility(section.needToDropPrevYrChnage.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
            }

            if (!TextUtils.isEmpty(section.getHeader())) {
                // The header is applied only when it splits into exactly three parts, e.g.
                // "Alliance,Won/Lead,Change" gives the three column titles; any other count leaves
                // the layout text as is.
                String[] topTitle = section.getHeader().split(",");
                if (topTitle != null && topTitle.length == 3) {
                    tvAlliance.setText(topTitle[0]);
                    tvResultsTitle.setText(topTitle[1]);
                    tvChanges.setText(topTitle[2]);
                }
            }

            mHistoryData = section.getLastElectionYr();
            // Null or empty config values become "", so the later equalsIgnoreCase calls and the
            // click handler never see null.
            chUrl = TextUtils.isEmpty(section.getChurl()) ? "" : section.getChurl();
            appLink = TextUtils.isEmpty(section.getAppLink()) ? "" : section.getAppLink();
            // The pin container, which opens the floating widget, is hidden when there is no link
            // or the link is "-".
            if (TextUtils.isEmpty(chUrl) || chUrl.equalsIgnoreCase("-")) {
                rlPinContainer.setVisibility(View.GONE);

            } else {
                rlPinContainer.setVisibility(View.VISIBLE);
            }
            // The drop flag wins over everything; otherwise an empty history year shows the
            // assembly/national header, and a set year shows it in the past-year label instead.
            if ("1".equalsIgnoreCase(section.needToDropPrevYrChnage)) {
                llAssemblyNationalView.setVisibility(View.GONE);
                viewAssemblyNational.setVisibility(View.GONE);
                tvPastYear.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(mHistoryData)) {
                llAssemblyNationalView.setVisibility(View.VISIBLE);
                tvPastYear.setVisibility(View.GONE);
                viewAssemblyNational.setVisibility(View.VISIBLE);
            } else {
                llAssemblyNationalView.setVisibility(View.GONE);
                tvPastYear.setVisibility(View.VISIBLE);
                viewAssemblyNational.setVisibility(View.GONE);
                tvPastYear.setText(mHistoryData);
            }
        }

        // The presenter used here already exists because onCreateView runs before onViewCreated;
        // with no URL nothing is fetched and push service setup is skipped too.
        if (!TextUtils.isEmpty(navigationUrl)) {
            presenter.fetchResult(navigationUrl);
            if (getActivity() != null) {
                initServerPushService(getActivity());
            }

        }
        // Runs last so the switch reflects the stored preference before any push can ask for a
        // sound.
        setupSoundSwitch();
    }

    /**
     * Loads the ad under this fragment's title once the ad view becomes visible.
     */
    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null, title);
    }


    /**
     * Releases any earlier player before creating a new one, so back-to-back pushes do not keep
     * several players alive; without an activity it does nothing.
     */
    public final void playSound() {
        if (getActivity() == null
                || getActivity().getPackageName() == null) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.dtype_sound);
        mediaPlayer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            navigationUrl = getArguments().getString(NAVIGATION_URL);
            title = getArguments().getString(TITLE);
            navigationPosition = getArguments().getInt(NAVIGATION_POSITION);
            sectionPosition = getArguments().getInt(SECTION_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A presenter left from an earlier view of this fragment is cleaned up and detached before
        // a new one is attached to the new view.
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
        presenter = new ResultsPresenter();
        presenter.attachView(this);
        return view;
    }

    /**
     * Ends the presenter and frees the sound player; presenter is expected to exist here since
     * onCreateView creates it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cleanUp();
        presenter.detachView();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Pairs with onResume: the listener registered there is removed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (serverPushRegistration != null) {
            unRegiserForServerPush(serverPushRegistration);
        }
    }

    @Override
    public void onPushDataError() {

    }

    /**
     * Only "DTY" pushes are parsed into an ElectionResult, and only those for the same state as
     * the data on screen are used; the raw JSON, not the parsed object, goes to the presenter.
     * firstPush is cleared after every call, whatever the branch, and any exception is logged
     * instead of thrown.
     */
    @Override
    public void onPushDataAvailable(@NotNull String type, @NotNull String data) {
        // The first push after registering is skipped
        if (!firstPush) {
            try {
                if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("DTY")) {
                    ElectionResult electionResult = (new Gson()).fromJson(data, ElectionResult.class);
                    if (dtype.getState().equalsIgnoreCase(electionResult.getDtype().getState())) {
                        if (PreferencesManager.getInstance(getActivity()).getDtypeSoundStatus()) {
                            playSound();
                        }
                        presenter.onServerPushDataAvailable(data);
                    }
                }
            } catch (Exception ex) {
                CrashlyticsHandler.Companion.getInstance()
                        .logCrash(ex.getMessage());
            }
        }
        firstPush = false;
    }

    @Override
    public void onPushCricketDataAvailble(@NotNull String matchDetails, @NotNull String inning) {

    }

    @Override
    public void onMapPush(@NotNull String timestamp, @NotNull String data) {

    }

    @Override
    public void onBreakingSSEFirebasePush(@NotNull String timestamp, @NotNull String data) {

    }

    /**
     * Resets the animation and ad flags before fetching, so the next updateResult animates the
     * chart and loads the ad again.
     */
    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(navigationUrl)) {
            toAnimate = true;
            isTaboolaAdLoaded = false;
            presenter.fetchResult(navigationUrl);
        }
    }

    /**
     * Registers only when the "sse" config exists with status "1", using its URL as collection and
     * its doc as document; firstPush is reset first so the initial delivery is dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        Api sseObj = ConfigManager.getInstance().getCustomApiObj("sse");

        if (sseObj != null && sseObj.getStatus().equalsIgnoreCase("1")) {
            firstPush = true;
            serverPushRegistration = regiserForServerPush(sseObj.getUrl(), sseObj.getDoc(), "DType");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Used to setupSoundSwitch to the switch view & set listener to the Switch Instance
     */
    public final void setupSoundSwitch() {
        if (PreferencesManager.getInstance(swtichSound.getContext()).getDtypeSoundStatus()) {
            swtichSound.setChecked(true);
            swtichSound.setSelected(true);
        } else {
            swtichSound.setChecked(false);
            swtichSound.setSelected(false);
        }
        swtichSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // isChecked is true if the switch is in the On position
                PreferencesManager.getInstance(swtichSound.getContext()).setDypeStatus(isChecked);
            }
        });
    }

    @Override
    public void shouldShowProgress(boolean shouldShow) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump when
        // progress toggles.
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        LogUtils.LOGD(TAG, "showError: " + message);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateResult(final Dtype dtypeData) {
        dtype = dtypeData;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Counts are strings, e.g. leads "120" and results "30" with total "243" show "150 / 243";
        // a non-numeric value throws NumberFormatException out of this method.
        int totalResults = Integer.valueOf(dtypeData.getTotalLeads()) + Integer.valueOf(dtypeData.getTotalResults());
        int totalSeats = Integer.parseInt(dtypeData.getTotal());
        tvResultsOverTotal.setText(String.format(Locale.getDefault(), "%d / %d", totalResults, totalSeats));
        // The flag "1" shows just "Target"; without a halfway value it computes a majority, e.g.
        // 244 seats give 244/2+1 = 123 and 243 give (243+1)/2 = 122; a halfway of "0" leaves the
        // number blank.
        if (section != null && !TextUtils.isEmpty(section.needToShowTargetValue) && section.needToShowTargetValue.equalsIgnoreCase("1")) {
            tvHalfway.setText("Target");
        } else if (TextUtils.isEmpty(dtypeData.getHalfway())) {
            if (totalSeats % 2 == 0) {
                tvHalfway.setText(String.format(Locale.getDefault(), "Target %s", String.valueOf(totalSeats / 2 + 1)));
            } else {
                tvHalfway.setText(String.format(Locale.getDefault(), "Target %s", String.valueOf((totalSeats + 1) / 2)));
            }
        } else {
            tvHalfway.setText(String.format(Locale.getDefault(), "Target %s",
                    dtypeData.getHalfway().equalsIgnoreCase("0") ? "" : dtypeData.getHalfway()));
        }

        // Only the first update after creation or a refresh animates; push and auto updates redraw
        // without animation.
        if (toAnimate) {
            toAnimate = false;
            resultsPieChart.setData(dtypeData, true);
        } else {
            resultsPieChart.setData(dtypeData);
        }

        // Rows are rebuilt from scratch on every update; without a context the container stays
        // empty.
        resultsRowContainer.removeAllViews();
        if (getContext() != null) {
            for (Party party : dtypeData.getP()) {

                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_election_results,
                        resultsRowContainer, false);
                ImageView ivPartyColor = view.findViewById(R.id.iv_party_color);
                RobotoBoldTextView tvPartyName = view.findViewById(R.id.tv_party_name);
                TextView tvResults = (RobotoBoldTextView) view.findViewById(R.id.tv_results);
                TextView tvLastRatio = (RobotoBoldTextView) view.findViewById(R.id.tv_assembly_stat);
                TextView tvNationalRatio = (RobotoBoldTextView) view.findViewById(R.id.tv_national_stat);


                // A non-empty bullet style makes a 12 by 12 color swatch from the party's hex
                // color; style "0" swaps in a circular drawable tinted the same color, and an
                // "awaited" row takes the configured awaited color. Colors are built as "#" plus
                // the value, so a non-hex value throws from Color.parseColor.
                if (section != null) {
                    if (!TextUtils.isEmpty(section.partyColorBulletStyle)) {
                        ivPartyColor.getLayoutParams().height = 12;
                        ivPartyColor.getLayoutParams().width = 12;
                        ivPartyColor.setBackgroundColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));
                        if (section.partyColorBulletStyle.equalsIgnoreCase("0")) {
                            //Bullets
                            ivPartyColor.setBackground(NdtvApplication.getApplication().getDrawable(R.drawable.circular_shape));
                            ivPartyColor.getBackground().setColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())), PorterDuff.Mode.SRC_OVER);

                        }
                        if (!TextUtils.isEmpty(party.getNm()) && party.getNm().equalsIgnoreCase("awaited")) {
                            if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getAwaitedColor())) {
                                ivPartyColor.getBackground().setColorFilter(Color.parseColor(String.format(Locale.getDefault(),
                                        "#%s", mCustomApiObj.getAwaitedColor())), PorterDuff.Mode.SRC_OVER);
                            }
                        }


                    }

                    // The flag "1" replaces the swatch with a 36 by 36 icon: the default icon
                    // loads first, then the template with "@party_name" replaced by the name
                    // without "+", e.g. "SP+" gives "SP", loads into the same view after it.
                    if (section.needToShowPartyFlag != null && section.needToShowPartyFlag.equalsIgnoreCase("1")) {
                        ivPartyColor.setBackground(null);
                        ivPartyColor.getLayoutParams().height = 36;
                        ivPartyColor.getLayoutParams().width = 36;
                        if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getDefault_party_icon()))
                            Glide.with(ivPartyColor).load(mCustomApiObj.getDefault_party_icon()).into(ivPartyColor);
                        if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getParty_icon()) && !TextUtils.isEmpty(party.getNm())) {
                            String icon = mCustomApiObj.getParty_icon();
                            String newIcon = icon.replace("@party_name", party.getNm().replace("+", ""));
                            Glide.with(ivPartyColor).load(newIcon).into(ivPartyColor);
                        }
                    }
                }


                if (tvResults.getContext() != null && tvResults.getContext().getResources() != null) {
                    tvResults.setTextColor(tvResults.getContext().getResources().getColor(R.color.native_story_text));
                }
                tvPartyName.setText(party.getNm());

                // With the flag "1" the name and its rounded background take the party color, else
                // the configured default color, and "awaited" rows take the awaited color; alpha
                // 20 of 255 keeps the background a faint tint. Otherwise the name uses the plain
                // text color on a transparent-tinted background at alpha 100.
                if (section != null && section.needToShowPartyColorInName != null) {
                    if (section.needToShowPartyColorInName.equalsIgnoreCase("1") && party.getNm() != null) {
                        if (!TextUtils.isEmpty(party.getCol()))
                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));
                        Drawable unwrappedDrawable = getActivity().getResources().getDrawable(R.drawable.round_corner_party_state_dtype);
                        if (!TextUtils.isEmpty(party.getCol())) {
                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));

                            unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())), PorterDuff.Mode.MULTIPLY));
                            tvPartyName.setBackgroundDrawable(unwrappedDrawable);
                            unwrappedDrawable.setAlpha(20);
                        } else if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getDefault_color())) {

                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.getDefault_color())));
                            unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.getDefault_color())), PorterDuff.Mode.MULTIPLY));
                            tvPartyName.setBackgroundDrawable(unwrappedDrawable);
                            unwrappedDrawable.setAlpha(20);

                        }
                        if (party.getNm().equalsIgnoreCase("awaited")) {
                            if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getAwaitedColor())) {
                                tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.getAwaitedColor())));
                                unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.getAwaitedColor())), PorterDuff.Mode.MULTIPLY));
                                tvPartyName.setBackgroundDrawable(unwrappedDrawable);
                                unwrappedDrawable.setAlpha(20);
                            }

                        }
                    } else {
                        if (getContext() != null) {
                            tvPartyName.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.native_story_text));
                        }
                        Drawable unwrappedDrawable = getActivity().getResources().getDrawable(R.drawable.round_corner_party);
                        unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY));
                        tvPartyName.setBackgroundDrawable(unwrappedDrawable);
                        unwrappedDrawable.setAlpha(100);
                    }
                }
                // With a history year the second and third columns show history leads and change;
                // without one they show change and the LS change, matching the header chosen in
                // initViews.
                tvResults.setText(party.getLeadPlusResults());
                if (!TextUtils.isEmpty(mHistoryData)) {
                    tvLastRatio.setText(party.getHistoryleads());
                    tvNationalRatio.setText(party.getLeadPlusResultsChange());
                } else {
                    tvLastRatio.setText(party.getLeadPlusResultsChange());
                    tvNationalRatio.setText(party.getLeadPlusResultsChangeLS());
                }


                // The drop flag "1" hides the second column in every row, in step with the header
                // hidden in initViews.
                if (section != null && !TextUtils.isEmpty(section.needToDropPrevYrChnage)) {
                    tvLastRatio.setVisibility(section.needToDropPrevYrChnage.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
                }

                resultsRowContainer.addView(view);
            }
        }


        if (section != null && !TextUtils.isEmpty(section.getBelowText())) {
            // Each "|" becomes a line break, e.g. "a|b" shows on two lines.
            tvBelow.setText(section.getBelowText().replace("|", "\n"));
        }

        // Set again on every update so the click uses the latest state name; it acts only when the
        // host is a BaseActivity.
        rlPinContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null
                        && getActivity() instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    baseActivity.launchGenericFloatingWidget(dtypeData.getState(),
                            chUrl, appLink);

                }
            }
        });

        // Auto update is enabled after each rendered result, and the ad loads only if no ad is
        // loaded yet.
        presenter.enableAutoUpdate();
        if (!isTaboolaAdLoaded){
            showTaboolaAd(null, title);
        }

    }


    @Override
    public void fireMapDemoEvents() {
        // Subscribes this receiver to test push events.
        ServerPushReceiverImpl.subscribeTestEvents(this);
    }

    @Override
    public void initServerPushService(@NotNull Context context) {
        // Sets up the Firestore app with this fragment as receiver; initViews calls it once there
        // is an activity.
        ServerPushReceiverImpl.initFirestoreApp(this, context);
    }

    @Override
    public void initServerPushService(@NotNull Context context, @NotNull String projectId) {
        // Same setup for a given project ID.
        ServerPushReceiverImpl.initFirestoreAppForProject(this, context, projectId);
    }

    @Override
    public ListenerRegistration regiserForServerPush(@NotNull String collectionName, @NotNull String documentFor, @NotNull String docType) {
        // Returns the registration that onPause later passes to unRegiserForServerPush.
        return ServerPushReceiverImpl.registerSnapshotListener(this, collectionName, documentFor, docType);
    }

    @Override
    public void unRegiserForServerPush(@NotNull ListenerRegistration listenerRegistration) {
        // Removes the listener that regiserForServerPush created.
        ServerPushReceiverImpl.removeRegistration(this, listenerRegistration);
    }


}
