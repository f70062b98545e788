/*
 * Draws an interactive vector map of regions in one of two modes, chosen by mapType. In "mapsDP"
 * mode each constituency is filled with its leading party's colour from NativeMapsPresenter, and
 * ResultsPresenter supplies a horizontal party tally. In any other mode regions are filled by
 * polling phase, using statusColor and a bundled raw JSON file. Once the vector drawable loads, a
 * Region (path plus bounds) is built for each named path; taps are hit-tested against these to set
 * selectedRegionId, open a popup and repaint the map. Push callbacks registered in onResume patch
 * single constituencies or the tally, dropping the first push of each kind after a resume and any
 * push whose time is not newer than lastPushTime.
 */
package com.velvino.core.electionNative.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.ListenerRegistration;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.common.ServerPushReceiverImpl;
import com.velvino.core.electionNative.electionresult.ResultsContract;
import com.velvino.core.electionNative.electionresult.ResultsPresenter;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.electionNative.maps.photoview.OnPhotoTapListener;
import com.velvino.core.electionNative.maps.photoview.OnScaleChangedListener;
import com.velvino.core.electionNative.maps.photoview.PhotoView;
import com.velvino.core.electionNative.maps.pojo.MapData;
import com.velvino.core.electionNative.maps.pojo.Phase;
import com.velvino.core.electionNative.maps.pojo.Region;
import com.velvino.core.electionNative.maps.pojo.State;
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorChildFinder;
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorDrawableCompat;
import com.velvino.core.electionNative.minidtype.MiniDTypeAdapter;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StateAdapter;

/**
 * One instance serves as view for both presenters, as the push receiver and as the click listener
 * for phase buttons, so fetch results, pushes and taps all read and write the same fields set up
 * in onViewCreated.
 */
public class NativeMapsFragment extends TaboolaElectionFragment implements View.OnClickListener, NativeMapsMvpView,
        ServerPushReceiverImpl, ResultsContract.ResultsViewImpl, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Hex colour without the leading '#', which is prepended before parsing; used when a party has
     * no entry in partyColors.
     */
    private String defaultPartyColor;
    /**
     * "mapsDP" (any case) selects party-result mode; any other value, including null, selects
     * phase mode.
     */
    private String mapType;
    private String navigationUrl;
    /**
     * Replaced only by non-null lists from setMapData; onMapPush edits entries in place and moves
     * the edited entry to the end.
     */
    private List<MapConstituency> constituencies;
    /**
     * Keyed by scode + code, the same form as the vector path names, so phase mode can look up
     * data by the tapped path's id.
     */
    private Map<String, MapData> mapDataList;
    /**
     * Filled once in phase mode; after loadMapData, index 0 holds the synthetic "All Phases"
     * entry.
     */
    private List<Phase> phases;
    /**
     * Comma-separated "hex-date" pairs read by parsePhases; when empty, phase mode draws nothing.
     */
    private String statusColor;
    private TextView tvFooter;
    private RelativeLayout rlPopupContainer;
    /**
     * Path name of the tapped region; empty or null means no selection. updateMapFills and both
     * popup close buttons clear it.
     */
    public String selectedRegionId = "";
    private ImageView ivClose;
    private String mTitle;

    public int navigationPosition;
    public int sectionPosition;
    /**
     * Time of the last map fetch or accepted map push; onMapPush drops pushes whose time is less
     * than or equal to this.
     */
    public long lastPushTime;
    private String miniDTypeUrl;
    /**
     * Set in onResume when the "sse" config is enabled, and removed again in onPause.
     */
    public ListenerRegistration serverPushRegistration;
    private ResultsContract.ResultsPresenterImpl resultsPresenter;
    private ProgressBar progressBar;
    /**
     * Last tally accepted by updateResult; onPushDataAvailable passes it to updateDtypResult so a
     * push can be merged into it.
     */
    private Dtype result;
    private static final String TAG = "Election_Touch";
    public String belowText = "";
    private NativeMapsMvpPresenter<NativeMapsMvpView> presenter;
    private String partyIconUrl;
    private String defaultPartyIconUrl;
    private String partyColorUrl;
    private RecyclerView rvMiniDTypeContainer;
    private MiniDTypeAdapter miniDTypeAdapter;
    /**
     * Both flags are set to true on every pause and resume, so the first map push and the first
     * data push after registering are dropped instead of applied.
     */
    public boolean skipFirstPush = true;
    public boolean skipFirstDataPush = true;
    private PhotoView ivMapView;
    private VectorChildFinder vectorChildFinder;
    /**
     * Built once from the vector paths after the drawable loads; onMapTap iterates it for hit
     * testing.
     */
    private Set<Region> regions = new HashSet<>();
    private NestedScrollView scrollView;
    private Spinner spStates;
    private String stateUrl;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String stateMapUrl;
    /**
     * Keyed by lower-cased party name, so every lookup lower-cases the party before containsKey or
     * get.
     */
    private Map<String, NativeMapsPresenter.PartyColor> partyColors;
    private LinearLayout llButtonContainer;
    /**
     * Config status value that switches a feature on; compared against the "sse" status and the
     * bottom widget's status.
     */
    private String ENABLED = "1";

    /**
     * Leaves miniDTypeUrl and stateMapUrl null after onCreate, so a state picked in the spinner
     * opens nothing, because stateMapUrl is empty.
     */
    public static Fragment newInstance(int navigationPosition, int sectionPosition, String title, String navigationUrl,
                                       String statusColor, String mapType, String belowText) {
        Fragment fragment = new NativeMapsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("title", title);
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("status_color", statusColor);
        bundle.putString("map_type", mapType);
        bundle.putString("below_text", belowText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bundle keys here must match those read in onCreate; "m_d_t_url" feeds the tally fetch and
     * "s_url" the state link template.
     */
    public static Fragment newInstance(int navigationPosition, int sectionPosition, String title, String navigationUrl,
                                       String statusColor, String mapType, String belowText, String miniDType, String stateMapUrl) {
        Fragment fragment = new NativeMapsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("title", title);
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("status_color", statusColor);
        bundle.putString("map_type", mapType);
        bundle.putString("below_text", belowText);
        bundle.putString("m_d_t_url", miniDType);
        bundle.putString("s_url", stateMapUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no field is read and the push service is not initialised; registration
        // itself happens later, in onResume.
        if (getArguments() != null) {
            navigationPosition = getArguments().getInt("navigation_position");
            sectionPosition = getArguments().getInt("section_position");
            mTitle = getArguments().getString("title");
            navigationUrl = getArguments().getString("navigation_url");
            statusColor = getArguments().getString("status_color");
            // The default is the field's current value, which is still null at this point.
            mapType = getArguments().getString("map_type", mapType);
            miniDTypeUrl = getArguments().getString("m_d_t_url");
            stateMapUrl = getArguments().getString("s_url");
            belowText = getArguments().getString("below_text");
            if (getActivity() != null) {
                initServerPushService(getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_maps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        taboolaView = view.findViewById(R.id.taboola_view);
        llButtonContainer = view.findViewById(R.id.ll_button_container);
        rlPopupContainer = view.findViewById(R.id.rl_container);
        progressBar = view.findViewById(R.id.progress_bar);
        ivMapView = view.findViewById(R.id.iv_parliament);
        rvMiniDTypeContainer = view.findViewById(R.id.recycler_view);
        spStates = view.findViewById(R.id.sp_states);
        scrollView = view.findViewById(R.id.sv_livetv);
        tvFooter = view.findViewById(R.id.tv_footer);

        // A pull gesture calls onRefresh, which re-runs refreshData; in party mode setMapData
        // stops the spinner, and in phase mode refreshData stops it.
        swipeRefreshLayout.setOnRefreshListener(this);

        // If "party_details" is missing from config, the icon and colour URLs and the default
        // colour stay null, and fetchPartyColors receives a null URL.
        Api partyApiObj = ConfigManager.getInstance().getCustomApiObj("party_details");
        if (partyApiObj != null) {
            defaultPartyIconUrl = partyApiObj.getDefault_party_icon();
            partyIconUrl = partyApiObj.getParty_icon();
            partyColorUrl = partyApiObj.getColor();
            defaultPartyColor = partyApiObj.getDefault_color();
        }

        Api statesApiObj = ConfigManager.getInstance().getCustomApiObj("lsStates");
        if(statesApiObj != null) {
            stateUrl = statesApiObj.getUrl();
        }

        // Created after the party config is read because it takes the icon URLs.
        miniDTypeAdapter = new MiniDTypeAdapter(defaultPartyIconUrl, partyIconUrl, null);

        rvMiniDTypeContainer.setLayoutManager(new WrapContentLinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMiniDTypeContainer.setAdapter(miniDTypeAdapter);

        // Both presenters must be attached before the vector load listener below calls
        // refreshData, which uses them.
        presenter = new NativeMapsPresenter<>();
        presenter.attachView(this);
        resultsPresenter = new ResultsPresenter();
        resultsPresenter.attachView(this);

        // Created before the drawable loads, because refreshData and the phase-mode methods add to
        // them.
        phases = new ArrayList<>();
        mapDataList = new HashMap<>();

        // A '|' marks a line break, so "First|Second" shows as two lines.
        if (!TextUtils.isEmpty(belowText)) {
            tvFooter.setText(belowText.replace("|", "\n"));
        }

        // The load listener finishes setup: it installs the drawable, the zoom and tap listeners
        // and the region list, then calls refreshData so fills go onto paths that already exist.
        vectorChildFinder = new VectorChildFinder(view.getContext(), R.drawable.india_ladakh_new, new VectorChildFinder.OnVectorDrawableLoadListener() {
            @Override
            public void onVectorDrawableLoaded(VectorDrawableCompat vector) {
                ivMapView.setImageDrawable(vector);
                ivMapView.setOnScaleChangeListener(new OnScaleChangedListener() {
                    @Override
                    public void onScaleChange(float x, float y, float i) {
                        // The footer hides while zoomed past scale 1.0 and reappears at 1.0 or
                        // below.
                        float scaleFactor = ivMapView.getScale();
                        if(scaleFactor > 1.0f)  {
                            tvFooter.setVisibility(View.INVISIBLE);
                        } else {
                            tvFooter.setVisibility(View.VISIBLE);
                        }
                        Log.d(TAG, "Scale factor: " + scaleFactor);
                    }
                });

                // Tap coordinates go to onMapTap, which scales them by 1000 through toScaledPoint
                // before hit testing.
                ivMapView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        onMapTap(x, y);
                    }
                });

                // Each named path becomes an android Path with exact bounds (computeBounds with
                // true), stored as a Region for onMapTap; names with no path are skipped.
                Iterator it = vectorChildFinder.getAllPaths().keySet().iterator();
                while (it.hasNext()) {
                    String regionId = (String) it.next();
                    VectorDrawableCompat.VFullPath vFullPath = vectorChildFinder.findPathByName(regionId);
                    if (vFullPath != null) {
                        //Path
                        Path regionPath = new Path();
                        vFullPath.toPath(regionPath);
                        //Bounds
                        RectF bounds = new RectF();
                        regionPath.computeBounds(bounds, true);
                        regions.add(new Region(regionId, regionPath, bounds));
                    }
                }
                refreshData();
            }
        });
    }

    @Override
    public int getNavigationPosition() {
        return navigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    @Override
    public void showLoading() {
        // Only switches from INVISIBLE to VISIBLE; a bar in any other state is left alone.
        if (progressBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Intentionally empty; progress is handled by showLoading, hideLoading and applyPartyColors.
     */
    @Override
    public void shouldShowProgress(boolean showProgress) {
    }

    /**
     * Errors are not shown to the user here.
     */
    @Override
    public void showError(String tag) {
    }

    @Override
    public void setMapData(String time, List<MapConstituency> constituencies) {
        // Stops the pull-to-refresh spinner started by onRefresh once fresh map data arrives.
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        try {
            // A time that is not numeric is printed and lastPushTime keeps its previous value.
            lastPushTime = Long.valueOf(time);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // A null list keeps the previous constituencies, so a failed fetch leaves the last painted
        // state in place.
        if (constituencies != null) {
            this.constituencies = constituencies;
        }
        // Party colours are fetched again after each map data load; painting happens only in
        // setPartyColorMap, through applyPartyColors.
        presenter.fetchPartyColors(partyColorUrl);
    }

    @Override
    public void setPartyColorMap(Map<String, NativeMapsPresenter.PartyColor> colors) {
        // A null map keeps the previous colours, but applyPartyColors still runs and repaints with
        // whatever is held.
        if(colors != null) {
            partyColors = colors;
        }
        applyPartyColors();
    }

    @Override
    public void setStates(final List<State> states) {
        if(getActivity() != null) {
            // Inserts a synthetic "ALL INDIA" entry at index 0 of the caller's list, so spinner
            // positions are one higher than the fetched list's indices.
            State item = new State();
            item.setName("ALL INDIA");
            item.setAb("ALL INDIA");
            states.add(0, item);

            StateAdapter adapter = new StateAdapter(getActivity(), R.layout.layout_item_state, states);
            spStates.setAdapter(adapter);
            spStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Position 0 is the synthetic entry; returning here also absorbs the initial
                    // selection and the reset done by setSelection(0) below.
                    if(position == 0) {
                        return;
                    }
                    if (!states.isEmpty()) {
                        State state = states.get(position);
                        // The template must contain "@stateab"; for example "…/@stateab/map" with
                        // ab "UP" opens "…/UP/map", after which the spinner returns to the
                        // synthetic entry.
                        if(state != null && !TextUtils.isEmpty(state.getAb()) && !TextUtils.isEmpty(stateMapUrl) && stateMapUrl.contains("@stateab")) {
                            String stateUrlWithAb = stateMapUrl.replace("@stateab", state.getAb());
                            openExternalLinks(stateUrlWithAb);
                            spStates.setSelection(0);
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });
        }

    }

    @Override
    public void onMapPush(@NotNull String time, @NotNull String message) {
        // The first map push after each pause or resume is dropped.
        if (skipFirstPush) {
            skipFirstPush = false;
            return;
        }
        Log.i(this.getClass().getSimpleName(), "Push data received");
        try {
            // A non-numeric time throws NumberFormatException, which is caught below. lastPushTime
            // is updated before the message is parsed, so a malformed message still uses up its
            // time.
            long recentPushTime = Long.valueOf(time);
            if (recentPushTime <= lastPushTime) {
                Log.d(TAG, "Time is not updated");
                return;
            }
            lastPushTime = recentPushTime;
            JSONObject obj = new JSONObject(message);
            // Missing keys give empty strings; an empty lp or ab leaves the stored value
            // unchanged, but an empty id drops the whole push.
            String lp = obj.optString("lp", "");
            String id = obj.optString("id", "");
            String ab = obj.optString("ab", "");

            if (TextUtils.isEmpty(id)) {
                return;
            }

            // The search ignores case and keeps the last match; constituencies with a null id
            // would throw here and end up in the catch.
            int position = -1;
            for (int i = 0; constituencies != null && i < constituencies.size(); i++) {
                if (constituencies.get(i).getId().equalsIgnoreCase(id)) {
                    position = i;
                }
            }
            if (position != -1) {
                MapConstituency mapConstituency = constituencies.get(position);
                if (!TextUtils.isEmpty(lp)) {
                    mapConstituency.setLp(lp);
                }
                if (!TextUtils.isEmpty(ab)) {
                    // "ODI" and "ORI" are folded to "ORI", so both spellings build the same path
                    // key.
                    ab = (ab.equalsIgnoreCase("ODI") || ab.equalsIgnoreCase("ORI")) ? "ORI" : ab;
                    mapConstituency.setAb(ab);
                }

                // Repaints just this one path, using the ab + id key that applyPartyColors also
                // uses, instead of repainting every constituency.
                setPartyFillColor(mapConstituency.getAb() + mapConstituency.getId(), lp);
                // The edited entry moves to the end of the list. When a later search finds
                // duplicate ids, it keeps the last match, which is the most recently updated
                // entry.
                constituencies.remove(position);
                constituencies.add(mapConstituency);
            }

            // Needed for the changed path fill to appear, because editing the vector path does not
            // redraw the view.
            ivMapView.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the push passed the time and id checks or threw while parsing; early
        // returns skip the timer reset.
        presenter.resetRefreshTimer();
    }

    @Override
    public void onPushCricketDataAvailble(@NotNull String time, @NotNull String dtype) {
    }

    @Override
    public void onPushDataAvailable(@NotNull String time, @NotNull String dtype) {
        if (skipFirstDataPush) {
            skipFirstDataPush = false;
            return;
        }
        // updateDtypResult merges the pushed payload with the current tally; a null return means
        // there is nothing to apply.
        Dtype dType = updateDtypResult(dtype, result);
        if (dType != null) {
            updateResult(dType);
        }
    }

    @Override
    public void updateResult(Dtype result) {
        // A result without a party list is ignored completely, keeping the previous tally and
        // adapter contents.
        if (result != null && result.getP() != null) {
            this.result = result;
            if (miniDTypeAdapter != null) {
                miniDTypeAdapter.removeParties();
                miniDTypeAdapter.setParties(result.getP());
            }
            // Auto-update is re-enabled after each accepted tally, whether it came from a fetch or
            // a push.
            resultsPresenter.enableAutoUpdate();
        }
    }

    @Override
    public void onBreakingSSEFirebasePush(@NotNull String time, @NotNull String message) {
    }

    @Override
    public void onPushDataError() {
    }

    @Override
    public void fireMapDemoEvents() {
        ServerPushReceiverImpl.subscribeTestEvents(this);
    }

    @Override
    public void initServerPushService(@NotNull Context mContext) {
        // Uses the default Firestore app; the overload below targets a named project instead.
        ServerPushReceiverImpl.initFirestoreApp(this, mContext);
    }

    @Override
    public void initServerPushService(@NotNull Context mContext, @NotNull String baseProjectName) {
        ServerPushReceiverImpl.initFirestoreAppForProject(this, mContext, baseProjectName);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting the flags and removing the listener means the next resume starts a new
        // registration and drops its first pushes again.
        skipFirstDataPush = true;
        skipFirstPush = true;
        if (serverPushRegistration != null) {
            unRegiserForServerPush(serverPushRegistration);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads data on each resume; the flags are reset after the call, so they are true again
        // before the listener is registered below.
        refreshData();
        skipFirstDataPush = true;
        skipFirstPush = true;

        Api sseApi = ConfigManager.getInstance().getCustomApiObj("sse");

        // Registers only when the "sse" config exists and its status equals "1", listening under
        // the "DType" category.
        if (sseApi != null && sseApi.getStatus().equalsIgnoreCase(ENABLED)) {
            serverPushRegistration = regiserForServerPush(sseApi.getUrl(), sseApi.getDoc(), "DType");
        }
    }

    @Override
    public void unRegiserForServerPush(@NotNull ListenerRegistration listenerRegistration) {
        ServerPushReceiverImpl.removeRegistration(this, listenerRegistration);
    }

    @Override
    public ListenerRegistration regiserForServerPush(String serverPushUrl, String docName, String category) {
        return ServerPushReceiverImpl.registerSnapshotListener(this, serverPushUrl, docName, category);
    }

    /**
     * Each comma-separated item is "hex-date". For example "ff0000-D1,00ff00-D2" adds "Phase 1"
     * with colour #ff0000 and date "D1", then "Phase 2". Only the part after the first '-' and
     * before any second '-' becomes the date. An item without '-' throws
     * ArrayIndexOutOfBoundsException, and a bad hex throws IllegalArgumentException from
     * Color.parseColor. Entries are appended and nothing is cleared first.
     */
    public final void parsePhases(String status) {
        String[] phases = status.split(",");
        for (int i = 0; i < phases.length; i++) {
            String hex = '#' + phases[i].split("-")[0];
            int colorCode = Color.parseColor(hex);
            String date = phases[i].split("-")[1];
            Phase phase = new Phase("Phase " + (i+1), date, colorCode);
            this.phases.add(phase);
        }
    }

    /**
     * Matches ignore case and the first hit wins; a region whose phase name matches no entry is
     * painted black.
     */
    public final int getPhaseColorByName(final String name) {
        int color = Color.parseColor("#000000");
        if (!phases.isEmpty()) {
            for (Phase phase: phases) {
                if (phase.getName().equalsIgnoreCase(name)) {
                    color = phase.getPhaseColor();
                    break;
                }
            }
        }
        return color;
    }

    /**
     * Null or empty means every phase is shown; onClick sets null for "All Phases".
     */
    public String selectedPhaseName = "";

    @Override
    public void onClick(View view) {
        // Only phase buttons built in loadMapData carry a Phase tag, so untagged views do nothing.
        if (view.getTag() != null) {

            Phase model = (Phase) view.getTag();

            if (model == null) {
                return;
            }

            selectedPhaseName = model.getName();

            // The clicked button's inner card takes its phase colour and every other tagged button
            // goes white, so exactly one button looks selected.
            for (int i = 0; i < llButtonContainer.getChildCount(); i++) {
                View childView = llButtonContainer.getChildAt(i);

                Phase phase = (Phase) childView.getTag();

                if (phase != null) {
                    if (phase.getName().equals(selectedPhaseName)) {
                        CardView cardView = childView.findViewById(R.id.cv_inner);
                        cardView.setCardBackgroundColor(model.getPhaseColor());
                    } else {
                        CardView cardView = childView.findViewById(R.id.cv_inner);
                        cardView.setCardBackgroundColor(Color.WHITE);
                    }
                }
            }

            // The screen view is tracked with the phase name, including "All Phases", before that
            // name is turned into null below.
            trackScreenView(" - " + selectedPhaseName);

            // "All Phases" becomes null so updateMapFills colours every region by its own phase.
            selectedPhaseName = selectedPhaseName.equals("All Phases") ?  null : selectedPhaseName;

            // showPopup runs first so any open popup is closed before the fills change.
            showPopup();
            updateMapFills();
        }
    }

    /**
     * Any existing popup is removed with the exit transition first. A new one is built only when
     * selectedRegionId is set, and its layout depends on the mode.
     */
    public final void showPopup() {
        if (rlPopupContainer.getChildCount() > 0) {
            Transition transition = TransitionInflater.from(getActivity()).inflateTransition(R.transition.popup_exit_animation);
            TransitionManager.beginDelayedTransition(rlPopupContainer, transition);
            rlPopupContainer.removeAllViews();
        }

        if (!TextUtils.isEmpty(selectedRegionId)) {
            if (!TextUtils.isEmpty(mapType) && mapType.equalsIgnoreCase("mapsDP")) {
                try {

                    MapConstituency districtData = null;

                    // Matches the ab + id key ignoring case, keeping the last match, the same way
                    // applyPartyColors builds path names.
                    for (int i = 0; i < constituencies.size(); i++) {
                        MapConstituency constituency = constituencies.get(i);
                        String id = constituency.getAb() + constituency.getId();
                        if (id.equalsIgnoreCase(selectedRegionId)) {
                            districtData = constituency;
                        }
                    }

                    // With no matching constituency the popup stays closed.
                    if (districtData == null) {
                        return;
                    }

                    View popupDialog = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_dialog_candidate, rlPopupContainer, false);
                    ivClose = popupDialog.findViewById(R.id.iv_close);
                    // Closing clears the selection and repaints with party colours, which removes
                    // the yellow highlight applyPartyColors draws on the selected path.
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rlPopupContainer.removeAllViews();
                            selectedRegionId = null;
                            applyPartyColors();
                        }
                    });

                    TextView tvConstituencyName = popupDialog.findViewById(R.id.tv_constituency_name);
                    TextView tvStateName = popupDialog.findViewById(R.id.tv_state_name);
                    TextView tvLeadingOneName = popupDialog.findViewById(R.id.tv_leading_one_name);
                    TextView tvLeadingTwoName = popupDialog.findViewById(R.id.tv_leading_two_name);
                    TextView tvLeadingThreeName = popupDialog.findViewById(R.id.tv_leading_three_name);
                    TextView tvLeadingOneParty = popupDialog.findViewById(R.id.tv_leading_one_party);
                    TextView tvLeadingTwoParty = popupDialog.findViewById(R.id.tv_leading_two_party);
                    TextView tvLeadingThreeParty = popupDialog.findViewById(R.id.tv_leading_three_party);

                    CardView firstCardView = popupDialog.findViewById(R.id.cv_count_1);
                    CardView secondCardView = popupDialog.findViewById(R.id.cv_count_2);
                    CardView thirdCardView = popupDialog.findViewById(R.id.cv_count_3);

                    // Up to three leading party cards are coloured. A party in the map with a
                    // non-empty colour uses that colour; a party not in the map uses the default
                    // colour; a party in the map with an empty colour keeps the layout's colour.
                    // Nothing is coloured when partyColors is null or empty.
                    if (partyColors != null && !partyColors.isEmpty()) {
                        if (!TextUtils.isEmpty(districtData.getLp())) {
                            if (partyColors.containsKey(districtData.getLp().toLowerCase())) {
                                NativeMapsPresenter.PartyColor partyColor = partyColors.get(districtData.getLp().toLowerCase());
                                if (partyColor != null && !TextUtils.isEmpty(partyColor.getCl())) {
                                    firstCardView.setCardBackgroundColor(Color.parseColor("#" + partyColor.getCl()));
                                }
                            } else {
                                firstCardView.setCardBackgroundColor(Color.parseColor("#" + defaultPartyColor));
                            }
                        }

                        if (!TextUtils.isEmpty(districtData.getLp2())) {
                            if (partyColors.containsKey(districtData.getLp2().toLowerCase())) {
                                NativeMapsPresenter.PartyColor partyColor = partyColors.get(districtData.getLp2().toLowerCase());
                                if (partyColor != null && !TextUtils.isEmpty(partyColor.getCl())) {
                                    secondCardView.setCardBackgroundColor(Color.parseColor("#" + partyColor.getCl()));
                                }
                            } else {
                                secondCardView.setCardBackgroundColor(Color.parseColor("#" + defaultPartyColor));
                            }
                        }

                        if (!TextUtils.isEmpty(districtData.getLp3())) {
                            if (partyColors.containsKey(districtData.getLp3().toLowerCase())) {
                                NativeMapsPresenter.PartyColor partyColor = partyColors.get(districtData.getLp3().toLowerCase());
                                if (partyColor != null && !TextUtils.isEmpty(partyColor.getCl())) {
                                    thirdCardView.setCardBackgroundColor(Color.parseColor("#" + partyColor.getCl()));
                                }
                            } else {
                                thirdCardView.setCardBackgroundColor(Color.parseColor("#" + defaultPartyColor));
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(districtData.getN())) {
                        tvConstituencyName.setText(districtData.getN());
                    }

                    if (!TextUtils.isEmpty(districtData.getS())) {
                        tvStateName.setText(districtData.getS());
                    }

                    if (!TextUtils.isEmpty(districtData.getC())) {
                        tvLeadingOneName.setText(districtData.getC());
                    }

                    if (!TextUtils.isEmpty(districtData.getC2())) {
                        tvLeadingTwoName.setText(districtData.getC2());
                    }

                    if (!TextUtils.isEmpty(districtData.getC3())) {
                        tvLeadingThreeName.setText(districtData.getC3());
                    }

                    // The party is added after the candidate text, e.g. "Candidate  |  PartyA"; if
                    // the candidate was empty, the layout's own text stays in front.
                    if (!TextUtils.isEmpty(districtData.getLp())) {
                        String text = String.format("%s  |  %s", tvLeadingOneName.getText(), districtData.getLp());
                        tvLeadingOneName.setText(text);
                    }

                    if (!TextUtils.isEmpty(districtData.getLp2())) {
                        String text = String.format("%s  |  %s", tvLeadingTwoName.getText(), districtData.getLp2());
                        tvLeadingTwoName.setText(text);
                    }

                    if (!TextUtils.isEmpty(districtData.getLp3())) {
                        String text = String.format("%s  |  %s", tvLeadingThreeName.getText(), districtData.getLp3());
                        tvLeadingThreeName.setText(text);
                    }

                    // The enter transition runs only on this path; the phase-mode popup is added
                    // without one.
                    Transition transition = TransitionInflater.from(getActivity()).inflateTransition(R.transition.popup_enter_animation);
                    TransitionManager.beginDelayedTransition(rlPopupContainer, transition);
                    rlPopupContainer.addView(popupDialog);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Phase mode looks up the tapped path's id directly; regions without an entry get
                // no popup.
                MapData data = mapDataList.get(selectedRegionId);

                if (data != null) {
                    View popupDialog = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_dialog, rlPopupContainer, false);
                    ivClose = popupDialog.findViewById(R.id.iv_close);
                    // Clearing the selection before calling showPopup means that call only removes
                    // this popup; updateMapFills then repaints without the highlight.
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedRegionId = null;
                            showPopup();
                            updateMapFills();
                        }
                    });

                    TextView tvConstituencyName = popupDialog.findViewById(R.id.tv_constituency_name);
                    TextView tvStateName = popupDialog.findViewById(R.id.tv_state_name);
                    TextView tvPollDate = popupDialog.findViewById(R.id.tv_poll_date);
                    TextView tvCountingDate = popupDialog.findViewById(R.id.tv_date_of_counting);
                    TextView tvRegion = popupDialog.findViewById(R.id.tv_region);

                    tvConstituencyName.setText(data.getCons());
                    tvStateName.setText(data.getStateFullName());
                    tvPollDate.setText(data.getPolldate());
                    tvCountingDate.setText(data.getCounting());
                    tvRegion.setText(data.getRegion());
                    rlPopupContainer.addView(popupDialog);
                }
            }
        }
    }

    /**
     * Every path with MapData gets its phase colour, or white when a phase is selected and the
     * region's phase differs. The selected region then turns yellow and a fixed translucent stroke
     * is set. Paths without MapData are left as they are. The selection is cleared at the end, so
     * the highlight lasts until the next repaint.
     */
    public final void updateMapFills() {
        Iterator it = vectorChildFinder.getAllPaths().keySet().iterator();
        while (it.hasNext()) {
            String regionId = (String) it.next();
            VectorDrawableCompat.VFullPath vFullPath = vectorChildFinder.findPathByName(regionId);
            if (mapDataList.containsKey(regionId)) {
                MapData mapData = mapDataList.get(regionId);
                if (TextUtils.isEmpty(selectedPhaseName)) {
                    vFullPath.setFillColor(getPhaseColorByName(mapData.getPhase()));
                } else {
                    // This comparison is exact and case-sensitive, while getPhaseColorByName
                    // ignores case.
                    if (mapData.getPhase().equals(selectedPhaseName)) {
                        vFullPath.setFillColor(getPhaseColorByName(mapData.getPhase()));
                    } else {
                        vFullPath.setFillColor(Color.WHITE);
                    }
                }
                if (!TextUtils.isEmpty(selectedRegionId) && selectedRegionId.equals(regionId)) {
                    vFullPath.setFillColor(Color.YELLOW);
                }
                vFullPath.setStrokeColor(Color.parseColor("#80000000"));
            }
        }
        ivMapView.invalidate();
        selectedRegionId = "";
    }

    /**
     * The party lookup is lower-cased and an unknown party falls back to the default colour. A
     * colour that fails to parse gives a fixed grey fill. A missing path throws, the exception is
     * printed, and nothing is painted. Without party colours the default colour is used.
     */
    public final void setPartyFillColor(String regionId, String party) {
        if (!TextUtils.isEmpty(regionId) && !TextUtils.isEmpty(party)) {
            if (partyColors != null && !partyColors.isEmpty()) {
                NativeMapsPresenter.PartyColor color = partyColors.containsKey(party.toLowerCase()) ? partyColors.get(party.toLowerCase()) : new NativeMapsPresenter.PartyColor(defaultPartyColor, defaultPartyColor);
                try {
                    VectorDrawableCompat.VFullPath _path = vectorChildFinder.findPathByName(regionId);
                    try {
                        _path.setFillColor(Color.parseColor("#" + color.getCl()));
                    } catch (Exception e) {
                        _path.setFillColor(Color.parseColor("#8d8d8d"));
                        e.printStackTrace();
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    vectorChildFinder.findPathByName(regionId).setFillColor(Color.parseColor("#" + defaultPartyColor));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A square of half-width 0.05 around the scaled point is intersected with each region path,
     * and the first region with a non-empty intersection becomes the selection. HashSet order
     * decides which of several overlapping regions wins.
     */
    public final void onMapTap(float x, float y) {
        PointF scaledPoint = toScaledPoint(x, y);
        logDebug("X: " + scaledPoint.x);
        logDebug("Y: " + scaledPoint.y);

        Path touchSpot = new Path();

        Iterator iterator = regions.iterator();
        while (iterator.hasNext()) {
            Region region = (Region) iterator.next();
            touchSpot.reset();

            float touchSpotSize = 0.05F;
            touchSpot.addRect(
                    scaledPoint.x - touchSpotSize,
                    scaledPoint.y - touchSpotSize,
                    scaledPoint.x + touchSpotSize,
                    scaledPoint.y + touchSpotSize,
                    Path.Direction.CW
            );

            Path intersection = new Path();

            // This function gets the intersection between "regionPath" and "touchSpot" and put it in "intersection"
            boolean hasIntersected = intersection.op(touchSpot, region.getPath(), Path.Op.INTERSECT);
            if (hasIntersected && !intersection.isEmpty()) {

                // Border paths are skipped with continue rather than break, so a tap on a border
                // can still select a region beneath it.
                if (region.getId().contains("StateBorder")) {
                    continue;
                }

                selectedRegionId = region.getId();
                System.out.println(selectedRegionId);
                showPopup();
                // Party mode repaints through applyPartyColors, which keeps the selection; phase
                // mode uses updateMapFills, which clears it after drawing the highlight.
                if (!TextUtils.isEmpty(mapType) && mapType.equalsIgnoreCase("mapsDP")) {
                    applyPartyColors();
                } else {
                    updateMapFills();
                }
                break;
            }
        }
    }

    /**
     * Reads the raw map resource as UTF-8 text and parses one MapData per top-level key, filling
     * the state name from fullNames by scode. It then adds "All Phases" and rebuilds the phase
     * buttons.
     */
    public final void loadMapData() {
        try {
            // Maps each state code used as scode to the full name shown in the popup.
            JSONObject fullNames = new JSONObject("{\"AP\":\"Andhra Pradesh\",\"ARU\":\"Arunachal Pradesh\",\"ASM\": \"Assam\",\"BIH\":\"Bihar\",\"GOA\": \"Goa\",\"GUJ\": \"Gujarat\",\"HAR\": \"Haryana\",\"HP\": \"Himachal Pradesh\",\"JK\": \"Jammu & Kashmir\",\"KAR\": \"Karnataka\",\"KER\": \"Kerala\",\"MP\": \"Madhya Pradesh\",\"MAH\": \"Maharashtra\",\"MAN\": \"Manipur\",\"MEG\": \"Meghalaya\",\"MIZ\" : \"Mizoram\",\"NAG\": \"Nagaland\",\"ORI\": \"Odisha\",\"PUN\": \"Punjab\",\"RAJ\": \"Rajasthan\",\"SIK\": \"Sikkim\",\"TN\": \"Tamil Nadu\",\"UP\": \"Uttar Pradesh\",\"WB\": \"West Bengal\",\"AN\": \"Andaman & Nicobar Islands\",\"CHA\":\"Chandigarh\",\"DN\": \"Dadra & Nagar Haveli\",\"DD\": \"Daman & Diu\",\"DEL\": \"Delhi\",\"LAK\": \"Lakshadweep\",\"Laksh\": \"Lakshadweep\",\"PUD\": \"Puducherry\",\"CHH\": \"Chhattisgarh\",\"JHA\": \"Jharkhand\",\"UTT\": \"Uttarakhand\",\"TEL\": \"Telangana\", \"TRI\": \"Tripura\", \"DNH\": \"Dadra & Nagar Haveli\"}");
            InputStream is = getResources().openRawResource(R.raw.india);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed even when reading fails; a partial read still goes on to be
                // parsed below.
                is.close();
            }

            JSONObject jsonObject = new JSONObject(writer.toString());
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // getString throws JSONException when a field is missing, and fullNames throws the
                // same for an unknown scode. The outer catch then stops the loop, while entries
                // already added stay in mapDataList.
                JSONObject data = jsonObject.optJSONObject(key);
                MapData mapData = new MapData();
                mapData.setScode(data.getString("scode"));
                mapData.setCode(data.getString("code"));
                mapData.setCons(data.getString("cons"));
                mapData.setPolldate(data.getString("polldate"));
                mapData.setCounting(data.getString("counting"));
                mapData.setRegion(data.getString("region"));
                mapData.setPhase(data.getString("phase"));
                mapData.setStateFullName(fullNames.getString(mapData.getScode()));
                // For scode "UP" and code "12" the key is "UP12", the same form the vector path
                // names take.
                String scodeAppendedWithCode = mapData.getScode() + mapData.getCode();
                mapDataList.put(scodeAppendedWithCode, mapData);
            }

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        // Added at index 0 on every call; refreshData calls this only while phases is empty, so
        // the entry is not duplicated there.
        Phase phase = new Phase("All Phases", "", Color.parseColor("#f2d9f2"));
        phases.add(0, phase);


        if (phases.size() != 0) {
            // Old buttons are removed so that repeated loads do not stack duplicates.
            if (llButtonContainer.getChildCount() != 0) {
                llButtonContainer.removeAllViews();
            }
            for (Phase _phase: phases) {
                View buttonView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phase, llButtonContainer, false);
                CardView cardViewOuter = buttonView.findViewById(R.id.cv_outer);
                cardViewOuter.setCardBackgroundColor(_phase.getPhaseColor());
                TextView tvPhaseName = buttonView.findViewById(R.id.tv_phase_name);
                tvPhaseName.setText(_phase.getName());

                TextView tvPollDate = buttonView.findViewById(R.id.tv_poll_date);

                // Phases without a poll date, such as "All Phases", hide the date row.
                if (!TextUtils.isEmpty(_phase.getPollDate())) {
                    tvPollDate.setVisibility(View.VISIBLE);
                    tvPollDate.setText(_phase.getPollDate());
                } else {
                    tvPollDate.setVisibility(View.GONE);
                }

                // onClick reads the Phase back from this tag.
                buttonView.setTag(_phase);
                buttonView.setOnClickListener(this);
                llButtonContainer.addView(buttonView);
            }
        }
    }

    /**
     * Party mode hides the phase buttons and starts three fetches, whose results return through
     * setMapData, setStates and updateResult. Phase mode hides the state spinner, stops the
     * refresh spinner and builds the phases and fills only the first time, because phases is
     * non-empty afterwards. Later refreshes in phase mode reload just the bottom widget.
     */
    public final void refreshData() {
        loadTaboolaWidget();
        if (!TextUtils.isEmpty(mapType) && mapType.equalsIgnoreCase("mapsDP")) {
            llButtonContainer.setVisibility(View.GONE);
            presenter.fetchMapsData(navigationUrl);
            presenter.fetchStatesName(stateUrl);
            resultsPresenter.fetchResult(miniDTypeUrl);
        } else {
            spStates.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            if (TextUtils.isEmpty(statusColor)) {
                return;
            }

            if (phases.isEmpty()) {
                parsePhases(statusColor);
                loadMapData();
                updateMapFills();
            }
        }
    }

    /**
     * Fills each constituency with a non-empty leading party: its party colour, the default colour
     * for unknown parties, or white when no colours are loaded. The selected region is then
     * painted yellow. Unlike updateMapFills, the selection is kept. Constituencies without a
     * matching path are skipped.
     */
    public final void applyPartyColors() {
        progressBar.setVisibility(View.INVISIBLE);

        if (constituencies == null) {
            return;
        }

        for (int i = 0; i < constituencies.size(); i++) {
            MapConstituency cons = constituencies.get(i);

            if (!TextUtils.isEmpty(cons.getLp())) {
                String lp = cons.getLp();
                String id = cons.getAb() + cons.getId();

                if(vectorChildFinder != null && vectorChildFinder.findPathByName(id) != null) {
                    try {
                        if (partyColors != null && !partyColors.isEmpty()) {
                            NativeMapsPresenter.PartyColor color = partyColors.containsKey(lp.toLowerCase()) ? partyColors.get(lp.toLowerCase()) : new NativeMapsPresenter.PartyColor(defaultPartyColor, defaultPartyColor);
                            if (color != null && !TextUtils.isEmpty(color.getCl())) {
                                try {
                                    vectorChildFinder.findPathByName(id).setFillColor(Color.parseColor("#" + color.getCl()));
                                } catch(Exception e) {
                                    vectorChildFinder.findPathByName(id).setFillColor(Color.parseColor("#8d8d8d"));
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            vectorChildFinder.findPathByName(id).setFillColor(Color.WHITE);
                        }
                    } catch (Exception ex) {
                        // Any failure in the colouring above leaves this path white.
                        vectorChildFinder.findPathByName(id).setFillColor(Color.WHITE);
                    }
                }

                if (!TextUtils.isEmpty(selectedRegionId) && selectedRegionId.equalsIgnoreCase(id)) {
                    try {
                        vectorChildFinder.findPathByName(id).setFillColor(Color.YELLOW);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        try {
            // After the loop this one fixed path is painted white, overriding any party colour; if
            // the path is missing, the exception is printed.
            vectorChildFinder.findPathByName("TN22008").setFillColor(Color.WHITE);
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Redraws once after all fills change, then resets the presenter's refresh timer.
        ivMapView.invalidate();
        presenter.resetRefreshTimer();
    }

    public final void loadTaboolaWidget() {
        try {
            Api taboolaApiObj = ConfigManager.getInstance().getCustomApiObj("taboola-elections-detail");
            // The bottom widget loads only for users who are not subscribed, and only when its
            // config exists and its status equals "1"; any exception is printed and the page
            // carries on without it.
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && taboolaApiObj != null) {
                if (taboolaApiObj.getStatus().equals(ENABLED)) {
                    loadTaboolaBottom(getString(R.string.publisher), taboolaApiObj.getMode(), taboolaApiObj.getTaboolaplacement(),
                            "news.example/elections", taboolaApiObj.getPagetype(), mTitle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void logDebug(final String message) {
        Log.i(TAG, message);
    }

    /**
     * The screen name is "navigation title - section title" plus the suffix, e.g. "Elections - Map
     * - Phase 2". Nothing is sent when the navigation is null; a null section leaves an empty
     * middle part.
     */
    public final void trackScreenView(final String suffix) {
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        Navigation navigation = ConfigManager.getInstance().getNavigation(navigationPosition, getActivity());
        String scrSuffix = section != null ? section.getTitle() : "";
        if (navigation != null) {
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navigation.getTitle() + " - " + scrSuffix + suffix, "");
        }
    }

    /**
     * Multiplies both coordinates by 1000, so a tap at (0.25, 0.5) is tested at (250, 500) in path
     * space.
     */
    public final PointF toScaledPoint(float x, float y) {
        float f = 1000.0f;
        return new PointF(x * f, y * f);
    }

    /**
     * Pull-to-refresh re-runs the same loading as onResume.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }
}
