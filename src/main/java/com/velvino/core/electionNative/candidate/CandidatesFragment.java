/*
 * Shows one constituency's election result: a spinner of constituency names, a profile card for
 * the winning or leading candidate, and a list of the other candidates. Work goes through
 * ElectionCandidatesPresenter, which answers through the view callbacks. onViewCreated starts the
 * first download, and onConstitutionsListAvailable fills the spinner. A spinner selection asks for
 * one candidate's detail. updateOtherCandidateData and updateSuperCandidateData fill the list and
 * the card. A Handler timer reruns the download with isRefresh set to true; it is cancelled in
 * onPause and onDestroyView and restarted in onResume and on new data.
 */
package com.velvino.core.electionNative.candidate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.common.BaseExtendedNativeElectionFragment;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CandidatesFragment extends TaboolaElectionFragment implements
        ElectionCandidatesContract.ElectionCandidatesView,
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        TaboolaElectionFragment.ViewVisibleImpl {

    private FocusAwareScrollView sv;
    private CoordinatorLayout cl_parent;
    private RelativeLayout rl_winParent;
    private TableLayout tl_candidate_detail;
    private NetworkImageView ni_cd_name;
    private NetworkImageView ni_party_name;
    private NetworkImageView ni_age;
    private NetworkImageView ni_gender;
    private NetworkImageView ni_education;
    private NetworkImageView ni_profession;
    private RecyclerView cRecyclerview;
    private NetworkImageView ni_assets;
    private NetworkImageView ni_liabilities;
    private NetworkImageView ni_income;
    private NetworkImageView ni_criminal;
    private TextView tv_age;
    private TextView tv_gender;
    private TextView tv_education;
    private TextView tv_profession;
    private TextView tv_assets;
    private TextView tv_liabilities;
    private TextView tv_income;
    private TextView tv_criminal;
    private RobotoRegularTextView tv_nameOfCandidate;
    private RobotoRegularTextView tv_placeOfCandidate;
    private RobotoRegularTextView tv_party_status;
    private RobotoRegularTextView tv_party_name;
    private ArrayAdapter<String> adapter;
    private Spinner spinner;
    /**
     * Hex colours without the leading '#': index 0 for won or leading, index 1 for lost or
     * trailing, index 2 for any other status. Stays null when the section has no status colour.
     */
    private String[] statusColors;
    private RobotoRegularTextView tv_WinOrLose;
    private RobotoRegularTextView tv_total_votes;
    private CandidateRecyclerview candidateRecyclerview;
    private TextView tv_previous_status;
    /**
     * Name of the constituency last chosen in the spinner. A refresh re-requests its detail when
     * this is non-empty.
     */
    private String item;
    /**
     * Full candidate list, including the winner or leader, which updateSuperCandidateData searches
     * for the status line and vote count.
     */
    private List<CandidateData> mData;
    private List<String> sponsorUrls;
    private String title;
    private View mRootView;
    /**
     * Spinner position restored when a new adapter is built, so a rebuilt spinner keeps the
     * earlier choice; starts at 0.
     */
    private int spinnerPosn = 0;
    private Api candidateIconUrlSchemes;
    private Api partyIcons;
    private ArrayList<String> constitutions;

    public ElectionCandidatesPresenter presenter;
    /**
     * Same data as mData minus the first Won or Leading entry. The RecyclerView adapter is built
     * over this list object, so clearing and refilling it is what the adapter shows.
     */
    private List<CandidateData> otherCandidateData;
    private String mNavigationUrl;
    private String mLeadUrl;
    private String autoRefreshTime;
    private int mSectionPosition;
    private int mNavigationPosition;
    /**
     * Holds the only pending refresh post. A null value means no refresh is scheduled, which
     * onPause uses to decide whether to set mRefreshPaused.
     */
    private Handler mHandler;
    /**
     * Set only when onPause cancelled a scheduled refresh, so onResume restarts the timer only if
     * it was running before.
     */
    private boolean mRefreshPaused;
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;

    /**
     * Reads the "autorefresh" config value as a delay in milliseconds, which is what postDelayed
     * takes. Empty or "0" leaves the timer off, and a non-numeric value makes Long.parseLong throw
     * NumberFormatException. Any earlier post is removed before one new post is queued, so calls
     * never stack timers. The runnable runs once per post, and the next delay comes only from
     * another call to this method, as at the end of onConstitutionsListAvailable.
     */
    public final void enableAutoUpdate() {
        autoRefreshTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (!TextUtils.isEmpty(autoRefreshTime) && Long.parseLong(autoRefreshTime) != 0) {
            if (mHandler != null) {
                mHandler.removeCallbacks(refreshRunnable);
                mHandler = null;
            }
            mHandler= new Handler();
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.postDelayed(refreshRunnable, Long.parseLong(autoRefreshTime));
        }

    }

    /**
     * Re-downloads the candidate data with isRefresh set to true. It uses the navigation URL from
     * the arguments, or else the parent CandidateListContainerFragment's URL. If neither exists,
     * or the presenter is null after the view is gone, nothing happens.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                if (!TextUtils.isEmpty(mNavigationUrl)) {
                    presenter.downloadAllCandidatesByConstitution(mNavigationUrl, mNavigationPosition, mSectionPosition, true);
                } else {
                    if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                        presenter.downloadAllCandidatesByConstitution(((CandidateListContainerFragment) getParentFragment()).getUrl(), mNavigationPosition, mSectionPosition, true);
                    }
                }
            }
        }
    };

    @Override
    public int getNavigationPosition() {
        return mNavigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return mSectionPosition;
    }

    /**
     * The bundle keys written here must match those read in readArguments. A null lead_list_url
     * makes updateOtherCandidateData fall back to the parent container's lead URL.
     */
    public static CandidatesFragment newInstance(String url, String lead_list_url, int sectionPosition, String title, int position) {
        CandidatesFragment fragment = new CandidatesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", position);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("navigation_title", title);
        bundle.putString("navigation_url", url);
        bundle.putString("lead_list", lead_list_url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds the views and builds the sponsor icon row and status colours from the section config.
     * It also creates the lists that later presenter callbacks clear and refill, so those
     * callbacks depend on this method having run. onViewCreated starts the download before calling
     * it.
     */
    public final void initViews(View v) {

        spinner = v.findViewById(R.id.customSpinner);
        tl_candidate_detail = v.findViewById(R.id.id_tl_candidate_detail);
        cl_parent = v.findViewById(R.id.id_cl_parent);
        sv = v.findViewById(R.id.id_sv);
        rl_winParent = v.findViewById(R.id.id_rl_winParent);
        ni_cd_name = v.findViewById(R.id.id_ni_cd_name);
        ni_party_name = v.findViewById(R.id.id_ni_party_name);
        ni_age = v.findViewById(R.id.id_ni_age);
        ni_gender = v.findViewById(R.id.id_ni_gender);
        ni_education = v.findViewById(R.id.id_ni_edu);
        ni_profession = v.findViewById(R.id.id_ni_prof);
        ni_assets = v.findViewById(R.id.id_ni_assets);
        ni_liabilities = v.findViewById(R.id.id_ni_liab);
        ni_income = v.findViewById(R.id.id_ni_income);
        ni_criminal = v.findViewById(R.id.id_ni_crime);
        cRecyclerview = v.findViewById(R.id.id_recy_listing);
        // Nested scrolling is turned off so the list scrolls as part of the outer
        // FocusAwareScrollView instead of on its own.
        cRecyclerview.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(cRecyclerview, false);
        tv_age = v.findViewById(R.id.id_tv_age_number);
        tv_gender = v.findViewById(R.id.id_tv_gender_text);
        tv_education = v.findViewById(R.id.id_tv_edu_text);
        tv_profession = v.findViewById(R.id.id_tv_prof_text);
        tv_assets = v.findViewById(R.id.id_tv_assets_text);
        tv_liabilities = v.findViewById(R.id.id_tv_liab_text);
        tv_income = v.findViewById(R.id.id_tv_income_text);
        tv_criminal = v.findViewById(R.id.id_tv_crime_text);
        tv_nameOfCandidate = v.findViewById(R.id.id_tv_nameOfCandidate);
        tv_placeOfCandidate = v.findViewById(R.id.id_tv_placeOfCandidate);
        tv_WinOrLose = v.findViewById(R.id.id_tv_WinOrLose);
        tv_total_votes = v.findViewById(R.id.id_tv_total_votes);
        tv_party_status = v.findViewById(R.id.id_tv_party_status);
        tv_party_name = v.findViewById(R.id.id_tv_party_name);


        // The section is looked up by the section and navigation positions taken from the
        // arguments. Each config value is a comma-separated list; for example, "a.png,b.png" gives
        // two sponsor URLs.
        Section sectionConfig = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        String sponsorsUrl = sectionConfig.getSponsorUrl();
        if (sponsorsUrl.contains(",")) {
            sponsorUrls = Arrays.asList(sponsorsUrl.split(","));
        } else {
            sponsorUrls = new ArrayList<>();
            sponsorUrls.add(sponsorsUrl);
        }

        // A single colour with no comma becomes a one-element array. updateSuperCandidateData
        // applies colours only when there are at least three entries.
        String statusUrl = sectionConfig.getStatusColor();
        if (statusUrl != null && !statusUrl.isEmpty()) {
            if (statusUrl.contains(",")) {
                statusColors = statusUrl.split(",");
            } else {
                statusColors = new String[]{statusUrl};
            }
        }

        LinearLayout iconContainer = v.findViewById(R.id.ll_images_container);

        // Children left from an earlier layout pass are removed first so the sponsor icons are not
        // added twice.
        if (iconContainer.getChildCount() != 0 && sponsorUrls.size() > 0) {
            iconContainer.removeAllViews();
        }

        // Each icon has width 0 and weight 1, so the icons split the row evenly; two sponsor URLs
        // give each one half of the width.
        for (String url : sponsorUrls) {
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            ImageView icon = new ImageView(getContext());
            icon.setLayoutParams(iconParams);
            Glide.with(getContext()).load(url).into(icon);
            iconContainer.addView(icon);
        }

        // These two config objects supply the icon and picture URL templates used by
        // updateSuperCandidateData.
        candidateIconUrlSchemes = ConfigManager.getInstance().getCustomApiObj("candidate_icons");
        partyIcons = ConfigManager.getInstance().getCustomApiObj("party_details");

        constitutions = new ArrayList<>();
        mData = new ArrayList<>();
        otherCandidateData = new ArrayList<>();
    }

    /**
     * Copies the names into the list the spinner adapter already wraps and sorts them ignoring
     * case, so "beta", "Alpha" becomes "Alpha", "beta". On a refresh, the existing adapter is
     * notified and the selected constituency's detail is fetched again, with the spinner locked
     * until it arrives; with nothing selected, the parent's progress is hidden. On first load, a
     * new adapter is attached and spinnerPosn is selected. The refresh timer is armed in both
     * cases.
     */
    @Override
    public void onConstitutionsListAvailable(ArrayList<String> constitutions, boolean isRefresh) {
        this.constitutions.clear();
        this.constitutions.addAll(constitutions);
        if (this.constitutions != null) {
            Collections.sort(this.constitutions, String.CASE_INSENSITIVE_ORDER);
        }
        if (isRefresh) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(item)) {
                presenter.getSuperCandadidateData(item, null, true);
                spinner.setClickable(false);
                spinner.setEnabled(false);
            } else {
                if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                    ((CandidateListContainerFragment) getParentFragment()).showHideProgress(false);
                }
            }
        } else {

            adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, this.constitutions);

            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(this);
            spinner.setSelection(spinnerPosn);
        }
        enableAutoUpdate();
    }

    /**
     * Arguments are read here, before any view exists, so the URLs and positions are ready for
     * onViewCreated and initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * A new presenter is made and attached each time the view is inflated, matching the detach in
     * onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.candidate_listing, container, false);
        presenter = new ElectionCandidatesPresenter();
        presenter.attachView(this);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cleans up and detaches the presenter and cancels any pending refresh so it does not run
     * against a destroyed view. mRefreshPaused is cleared so a later onResume does not restart the
     * timer for a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
        mRefreshPaused = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler = null;
        }
        super.onDestroyView();
    }

    /**
     * Detaches the presenter again when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
    }

    /**
     * Each selection stops the presenter's pending work and remembers the position and name for
     * restores and refreshes. It scrolls back to the top, asks for the candidate detail as a first
     * load, and sends a screen-view event through a BaseExtendedNativeElectionFragment parent. The
     * spinner stays disabled until updateSuperCandidateData re-enables it, so only one detail
     * request is in flight from the spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Restarts the refresh timer on a handler kept in mHandler, so onPause and onDestroyView
        // can still remove the pending refresh.
        enableAutoUpdate();
        presenter.removeThreadAndHandler();
        spinnerPosn = position;
        item = adapterView.getItemAtPosition(position).toString();
        sv.scrollTo(0, 0);
        presenter.getSuperCandadidateData(item, null, false);


        if (getParentFragment() != null && getParentFragment() instanceof BaseExtendedNativeElectionFragment) {
                        ((BaseExtendedNativeElectionFragment) getParentFragment()).sendScreenViewGAEvent();
        }

        spinner.setClickable(false);
        spinner.setEnabled(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * A scheduled refresh is cancelled while the fragment is not in the foreground, and the flag
     * records that it should resume later.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler = null;
            mRefreshPaused = true;
        }
    }

    /**
     * The timer restarts only when onPause cancelled one. enableAutoUpdate reads the config again,
     * so a changed interval takes effect here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mRefreshPaused) {
            mRefreshPaused = false;
            enableAutoUpdate();
        }

    }

    /**
     * Starts the first download with isRefresh set to false. The URL comes from the arguments when
     * present, otherwise from a CandidateListContainerFragment parent; without either, nothing is
     * requested.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            presenter.downloadAllCandidatesByConstitution(mNavigationUrl, mNavigationPosition, mSectionPosition, false);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                presenter.downloadAllCandidatesByConstitution(((CandidateListContainerFragment) getParentFragment()).getUrl(), mNavigationPosition, mSectionPosition, false);
            }
        }
        mScrollViewListener = this;
        initViews(view);

    }

    /**
     * Without arguments, the positions stay 0 and the URLs and title stay null, which sends URL
     * lookups to the parent container.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            mSectionPosition = getArguments().getInt("section_position");
            mNavigationPosition = getArguments().getInt("navigation_position");
            title = getArguments().getString("navigation_title");
            mNavigationUrl = getArguments().getString("navigation_url");
            mLeadUrl = getArguments().getString("lead_list");
        }
    }

    /**
     * Errors from the presenter are shown as a long toast with the given text.
     */
    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Progress is shown only through a CandidateListContainerFragment parent; under any other
     * parent the request is ignored.
     */
    @Override
    public void showProgress(boolean displaProgress) {
        if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
            ((CandidateListContainerFragment) getParentFragment()).showHideProgress(displaProgress);
        }
    }

    /**
     * Removes only the first Won or Leading entry from the other-candidates list. For example,
     * statuses Lost, Won, Won keep the first and third entries. mData keeps every entry, winner
     * included. On a refresh, the existing adapter is notified, and mData is refilled only if that
     * adapter exists. On first load, a new adapter and layout manager are set up. Both paths then
     * request the lead candidate detail, from mLeadUrl or else the parent's lead URL.
     */
    @Override
    public void updateOtherCandidateData(ArrayList<CandidateData> allCandidatesData, boolean isRefresh) {
        otherCandidateData.clear();
        otherCandidateData.addAll(allCandidatesData);
        for (int i = 0; i < otherCandidateData.size(); i++) {
            if (otherCandidateData.get(i).getSta().equalsIgnoreCase("Won") || otherCandidateData.get(i).getSta().equalsIgnoreCase("Leading")) {
                otherCandidateData.remove(i);
                break;
            }
        }
        if (isRefresh) {
            if (candidateRecyclerview != null) {
                mData.clear();
                mData.addAll(allCandidatesData);
                candidateRecyclerview.notifyDataSetChanged();
            }

            if (!TextUtils.isEmpty(mLeadUrl)) {
                presenter.downloadCandidateDetails(mLeadUrl, mNavigationPosition, mSectionPosition);
            } else {
                if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                    presenter.downloadCandidateDetails(((CandidateListContainerFragment) getParentFragment()).getLeadUrl(), mNavigationPosition, mSectionPosition);
                }
            }
        } else {
            mData.clear();
            mData.addAll(allCandidatesData);

            candidateRecyclerview = new CandidateRecyclerview(otherCandidateData);
            cRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            cRecyclerview.setAdapter(candidateRecyclerview);
            if (!TextUtils.isEmpty(mLeadUrl)) {
                presenter.downloadCandidateDetails(mLeadUrl, mNavigationPosition, mSectionPosition);
            } else {
                if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                    presenter.downloadCandidateDetails(((CandidateListContainerFragment) getParentFragment()).getLeadUrl(), mNavigationPosition, mSectionPosition);
                }
            }
        }
    }

    /**
     * Hides the parent's progress, shows the card, and fills each field, using "-" for missing
     * values. Age "0" and income "0" also count as missing, and age "42" shows as "42 Years". Sex
     * "M" shows as Male, and any other non-empty value shows as Female. Assets, liabilities and
     * income get a rupee sign after ApplicationUtils.numberFormatter.
     */
    @Override
    public void updateSuperCandidateData(CandidateDetailData superCandidateData) {
        if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
            ((CandidateListContainerFragment) getParentFragment()).showHideProgress(false);
        }
        cl_parent.setVisibility(View.VISIBLE);
        String missing, mData_sta, mData_vt;
        missing = mData_sta = "-";
        mData_vt = "";
        tv_age.setText((!TextUtils.isEmpty(superCandidateData.getAge()) ? (superCandidateData.getAge().equalsIgnoreCase("0") ? missing : superCandidateData.getAge() + " Years") : missing));
        tv_gender.setText((!TextUtils.isEmpty(superCandidateData.getSex()) ? (superCandidateData.getSex().equalsIgnoreCase("M") ? "Male" : "Female") : missing));
        tv_education.setText((!TextUtils.isEmpty(superCandidateData.getEdu()) ? superCandidateData.getEdu() : missing));
        tv_profession.setText((!TextUtils.isEmpty(superCandidateData.getPr()) ? superCandidateData.getPr() : missing));
        tv_assets.setText((!TextUtils.isEmpty(superCandidateData.getTAssets()) ? "₹" + ApplicationUtils.numberFormatter(superCandidateData.getTAssets()) : missing));
        tv_liabilities.setText((!TextUtils.isEmpty(superCandidateData.getLia()) ? "₹" + ApplicationUtils.numberFormatter(superCandidateData.getLia()) : missing));
        tv_income.setText((!TextUtils.isEmpty(superCandidateData.getInc()) ? (superCandidateData.getInc().equalsIgnoreCase("0") ? missing : "₹" + ApplicationUtils.numberFormatter(superCandidateData.getInc())) : missing));
        tv_criminal.setText((!TextUtils.isEmpty(superCandidateData.getCaset()) ? superCandidateData.getCaset() : missing));

        // Field icons come from the candidate_icons config and load through the shared Volley
        // image loader.
        ni_age.setImageUrl(candidateIconUrlSchemes.getAge(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_gender.setImageUrl(candidateIconUrlSchemes.getGender(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_education.setImageUrl(candidateIconUrlSchemes.getEducation(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_profession.setImageUrl(candidateIconUrlSchemes.getProfession(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_assets.setImageUrl(candidateIconUrlSchemes.getAssets(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_liabilities.setImageUrl(candidateIconUrlSchemes.getLiabilities(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_income.setImageUrl(candidateIconUrlSchemes.getIncome(), VolleyRequestQueue.getInstance().getImageLoader());
        ni_criminal.setImageUrl(candidateIconUrlSchemes.getCriminal(), VolleyRequestQueue.getInstance().getImageLoader());

        // The "@cand_name" placeholder in the picture template is replaced by the candidate name
        // with spaces encoded. For example, "Ram Kumar" becomes "Ram%20Kumar".
        String url = candidateIconUrlSchemes.getPic().replace("@cand_name", superCandidateData.getCdnm().replace(" ", "%20"));
        VolleyRequestQueue.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the default picture is loaded with the current time as a query
                // string, so each fallback URL is distinct.
                ni_cd_name.setImageUrl(candidateIconUrlSchemes.getDefault_pic() + "?" + String.valueOf(System.currentTimeMillis()), VolleyRequestQueue.getInstance().getImageLoader());
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader can call onResponse with a null bitmap before the image is
                // loaded, so only a real bitmap replaces the picture.
                if (response.getBitmap() != null) {
                    ni_cd_name.setImageBitmap(response.getBitmap());
                }

            }
        });


        // The default party icon is set first and replaced when a party icon template and a party
        // exist. "@party_name" is filled in the same way as the candidate name.
        ni_party_name.setImageUrl(partyIcons.getDefault_party_icon(), VolleyRequestQueue.getInstance().getImageLoader());
        // The templated icon is used only when the config has a party icon template and the
        // candidate has a party; spaces are encoded as for the candidate name.
        if (!TextUtils.isEmpty(partyIcons.getParty_icon()) && superCandidateData.getP() != null) {
            ni_party_name.setImageUrl(partyIcons.getParty_icon().replace("@party_name", superCandidateData.getP().replace(" ", "%20")), VolleyRequestQueue.getInstance().getImageLoader());
        }

        tv_party_status.setText(superCandidateData.getPartySta());
        tv_party_name.setText(superCandidateData.getP());
        tv_nameOfCandidate.setText(superCandidateData.getCdnm());
        tv_nameOfCandidate.setTypeface(null, Typeface.BOLD);
        tv_placeOfCandidate.setText(superCandidateData.getConsnm());
        // Black text and background are the defaults, kept whenever no status colour applies.
        tv_WinOrLose.setTextColor(Color.BLACK);
        rl_winParent.setBackgroundColor(Color.BLACK);

        // The status line and vote count come from the first Won or Leading entry in mData. An
        // empty vote string shows "-", otherwise the formatted count followed by " Votes". With no
        // such entry, the status shows "-" and the vote text is empty.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getSta().equalsIgnoreCase("Won") || mData.get(i).getSta().equalsIgnoreCase("Leading")) {
                    mData_sta = mData.get(i).getSta();
                    mData_vt = mData.get(i).getVt().equalsIgnoreCase("") ? missing : ApplicationUtils.numberFormatter(mData.get(i).getVt()) + " Votes";

                    // Colours are applied only when there are at least three entries; each is
                    // parsed as '#' plus the stored hex, so "00AA00" becomes "#00AA00".
                    if (!TextUtils.isEmpty(mData.get(i).getSta()) && statusColors != null && 2 < statusColors.length) {
                        int colorValue;
                        if (mData.get(i).getSta().equalsIgnoreCase("won") || mData.get(i).getSta().equalsIgnoreCase("leading")) {
                            colorValue = Color.parseColor("#" + statusColors[0]);
                        } else if (mData.get(i).getSta().equalsIgnoreCase("lost") || mData.get(i).getSta().equalsIgnoreCase("trailing")) {
                            colorValue = Color.parseColor("#" + statusColors[1]);
                        } else {
                            colorValue = Color.parseColor("#" + statusColors[2]);
                        }
                        tv_WinOrLose.setTextColor(colorValue);
                        rl_winParent.setBackgroundColor(colorValue);
                    }
                    break;
                }
            }

            tv_total_votes.setText(mData_vt);
            tv_WinOrLose.setText(mData_sta);
            tv_WinOrLose.setTypeface(null, Typeface.BOLD);
        }
        // Unlocks the spinner that onItemSelected or a refresh in onConstitutionsListAvailable
        // disabled while this detail was loading.
        spinner.setClickable(true);
        spinner.setEnabled(true);
    }

    /**
     * Required by View.OnClickListener; the fragment takes no action on clicks.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Required by ViewVisibleImpl; this fragment does nothing when the Taboola view becomes
     * visible.
     */
    @Override
    public void isTaboolaViewVisible() {

    }
}
