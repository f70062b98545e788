/*
 * Shows one party's candidates grouped by education level, with a search box, six colored level
 * buttons that jump the list, and swipe to refresh. onCreate reads the data URL, the party name,
 * an optional starting level and a comma list of six hex colors from the arguments. onViewCreated
 * builds the views and asks CommonPresenter to fetch candidates. A list passed to updateCandidates
 * is kept in candidates, and filterCandidates rebuilds filteredCandidates from it, hands it to the
 * adapter and scrolls to the current level. normalizeEducation is the shared key both for grouping
 * and for finding where a level starts.
 */
package com.velvino.core.electionNative.infographics.educaiton;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.common.CommonMvpPresenter;
import com.velvino.core.electionNative.infographics.common.CommonMvpView;
import com.velvino.core.electionNative.infographics.common.CommonPresenter;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.electionNative.infographics.pojo.EducationLevel;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;

import unnamed.CandidateAdapter;

public class EducationCandidateListFragment extends Fragment implements CommonMvpView, View.OnClickListener {
    private String dataURL;
    private String statusColorInner;
    /**
     * Level to scroll to after each filter pass. It starts as the argument and is cleared by swipe
     * refresh, so later passes match no row and go to position 0.
     */
    private String educationLevel;
    private String partyName;

    private RecyclerView rvCandidates;
    private CandidateAdapter candidatesAdapter;

    /**
     * Full list last passed to updateCandidates, or null until the first delivery.
     */
    private ArrayList<Candidate> candidates;
    /**
     * Reused and refilled by each filter pass; the adapter and scrollToEducationLevel both index
     * into this list.
     */
    private ArrayList<Candidate> filteredCandidates;

    private EditText etSearch;
    private RobotoBoldTextView tvDoctorate;
    private RobotoBoldTextView tvPostGraduate;
    private RobotoBoldTextView tvGraduate;
    private RobotoBoldTextView tvClass12;
    private RobotoBoldTextView tvClass10;
    private RobotoBoldTextView tvBelowClass10;

    private SwipeRefreshLayout swipeRefreshLayout;
    private int firstVisibleItemPosition = 0;

    /**
     * Six hex colors without '#', ordered from Doctorate (0) to Below 10th (5), shared by the
     * level buttons and the adapter.
     */
    private String[] colors;

    /**
     * Implementing MVP
     */
    private CommonMvpPresenter<CommonMvpView> mPresenter;

    public static EducationCandidateListFragment newInstance(String item, String dataUrl, String statusColor, String statusColorInner, String sponsors, String partyName, String educationLevel) {
        EducationCandidateListFragment fragment = new EducationCandidateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_type", item);
        bundle.putString("data_url", dataUrl);
        bundle.putString("status_color_inner", statusColorInner);
        bundle.putString("sponsors", sponsors);
        bundle.putString("PARTY_NAME", partyName);
        bundle.putString("EDUCATION_LEVEL", educationLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataURL = getArguments().getString("data_url", null);
            statusColorInner = getArguments().getString("status_color_inner", null);
            partyName = getArguments().getString("PARTY_NAME", null);
            educationLevel = getArguments().getString("EDUCATION_LEVEL", null);
        }
        // Custom colors are used only when the string splits into exactly six parts. For example
        // "a,b,c,d,e,f" is taken as is, while "a,b,c,d,e," gives five parts, because split drops
        // trailing empty strings, so the defaults below are used instead.
        if (!TextUtils.isEmpty(statusColorInner) && statusColorInner.contains(",") && statusColorInner.split(",").length == 6) {
            colors = statusColorInner.split(",");
        } else {
            colors = new String[6];
            colors[0] = "50B432";   // Doctorate
            colors[1] = "6A0888";   // Post Graduate
            colors[2] = "24CBE5";   // Graduate
            colors[3] = "D358F7";   // Class 12th
            colors[4] = "FE2E64";   // Class 10th
            colors[5] = "ED561B";   // Below 10th
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_candidates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RobotoBoldTextView tvPartyName = view.findViewById(R.id.tv_party_name);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        tvDoctorate = view.findViewById(R.id.tv_doctorates);
        // Each entry gets a '#' prefix for Color.parseColor, so entries must be bare hex digits.
        tvDoctorate.setBackgroundColor(Color.parseColor("#" + colors[0]));
        tvDoctorate.setOnClickListener(this);

        tvPostGraduate = view.findViewById(R.id.tv_post_graduate);
        tvPostGraduate.setBackgroundColor(Color.parseColor("#" + colors[1]));
        tvPostGraduate.setOnClickListener(this);

        tvGraduate = view.findViewById(R.id.tv_graduate);
        tvGraduate.setBackgroundColor(Color.parseColor("#" + colors[2]));
        tvGraduate.setOnClickListener(this);

        tvClass12 = view.findViewById(R.id.tv_class_xii);
        tvClass12.setBackgroundColor(Color.parseColor("#" + colors[3]));
        tvClass12.setOnClickListener(this);

        tvClass10 = view.findViewById(R.id.tv_class_x);
        tvClass10.setBackgroundColor(Color.parseColor("#" + colors[4]));
        tvClass10.setOnClickListener(this);

        tvBelowClass10 = view.findViewById(R.id.tv_below_class_xth);
        tvBelowClass10.setBackgroundColor(Color.parseColor("#" + colors[5]));
        tvBelowClass10.setOnClickListener(this);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The starting level and the search text are cleared before refetching, so the
                // reloaded list is not narrowed by search and the next filter pass returns to the
                // top.
                educationLevel = null;
                etSearch.setText("");
                mPresenter.fetchCandidates(dataURL, false, false, "");
            }
        });

        rvCandidates = view.findViewById(R.id.rv_candidates);
        etSearch = view.findViewById(R.id.et_search);
        // Filtering runs only on the keyboard's search action, not on each keystroke; returning
        // true marks that action as handled.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterCandidates();
                    return true;
                }
                return false;
            }
        });

        // The presenter is attached to this view before the fetch; the fetched list comes back
        // through updateCandidates.
        mPresenter = new CommonPresenter<>();
        mPresenter.attachView(this);
        mPresenter.fetchCandidates(dataURL, false, false, "");

        // Only the part before the first ':' is shown, so "Alpha:rest" displays as "Party: Alpha".
        // The full string is still used for party matching in filterCandidates.
        tvPartyName.setText(String.format("Party: %s", partyName.split(":")[0]));
        ivClose.setOnClickListener(this);
        rvCandidates.setLayoutManager(new LinearLayoutManager(view.getContext()));
        candidatesAdapter = new CandidateAdapter();
        rvCandidates.setAdapter(candidatesAdapter);
    }

    @Override
    public void onClick(View v) {
        // Level buttons pass an offset of 1, which applies only when the jump goes downward. The
        // Below 10th button looks up the CLASS_8 value with offset 0.
        switch (v.getId()) {

            case R.id.iv_close:
                // Removal is delegated to the parent container, which also sends its screen view
                // event; nothing happens under any other parent.
                if (getParentFragment() != null && getParentFragment() instanceof EducationContainerFragment) {
                    ((EducationContainerFragment) getParentFragment()).closeEducationCandidatesListFragment();
                }
                break;
            case R.id.tv_doctorates:
                scrollToEducationLevel(EducationLevel.DOCTORATE.getValue(), 1);
                break;
            case R.id.tv_post_graduate:
                scrollToEducationLevel(EducationLevel.POST_GRADUATES.getValue(), 1);
                break;
            case R.id.tv_graduate:
                scrollToEducationLevel(EducationLevel.GRADUATES.getValue(), 1);
                break;
            case R.id.tv_class_xii:
                scrollToEducationLevel(EducationLevel.CLASS_12.getValue(), 1);
                break;
            case R.id.tv_class_x:
                scrollToEducationLevel(EducationLevel.CLASS_10.getValue(), 1);
                break;
            case R.id.tv_below_class_xth:
                scrollToEducationLevel(EducationLevel.CLASS_8.getValue(), 0);
                break;

        }

    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // Stores the new full list and refilters it at once with the current search text.
        this.candidates = candidates;

        filterCandidates();
    }

    /**
     * Keeps candidates whose party appears inside partyName, then, if the query is non-empty,
     * those whose lowercased toString contains the trimmed lowercased query. Matches are bucketed
     * by normalized education and concatenated as Doctorate, Post Graduate, Graduate, Class 12,
     * Class 10, then the rest, so each level forms one contiguous run.
     */
    public final void filterCandidates() {
        if (candidates == null) {
            return;
        }
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }

        ArrayList<Candidate> doctorates = new ArrayList<Candidate>();
        ArrayList<Candidate> postGraduates = new ArrayList<Candidate>();
        ArrayList<Candidate> graduates = new ArrayList<Candidate>();
        ArrayList<Candidate> class12 = new ArrayList<Candidate>();
        ArrayList<Candidate> class10 = new ArrayList<Candidate>();
        ArrayList<Candidate> others = new ArrayList<Candidate>();

        String education = "";
        for (Candidate candidate : candidates) {

            // Matching is by containment, so a partyName of "Alpha:rest" accepts a candidate whose
            // party is "Alpha"; candidates with no party are skipped.
            if (candidate.getParty() != null && partyName.contains(candidate.getParty())) {

                // An empty or whitespace-only query takes the else branch and keeps every
                // candidate of the party.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim().toLowerCase())) {

                    if (candidate.toString().toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase())) {

                        education = normalizeEducation(candidate.getEducation());
                        if (education.equalsIgnoreCase(EducationLevel.DOCTORATE.getValue())) {
                            doctorates.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.POST_GRADUATES.getValue())) {
                            postGraduates.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.GRADUATES.getValue())) {
                            graduates.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.CLASS_12.getValue())) {
                            class12.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.CLASS_10.getValue())) {
                            class10.add(candidate);
                        } else {
                            // Unrecognized strings and CLASS_8 values both land here, so they
                            // always come last.
                            others.add(candidate);
                        }

                    }

                } else {

                    education = normalizeEducation(candidate.getEducation());
                    if (education.equalsIgnoreCase(EducationLevel.DOCTORATE.getValue())) {
                        doctorates.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.POST_GRADUATES.getValue())) {
                        postGraduates.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.GRADUATES.getValue())) {
                        graduates.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.CLASS_12.getValue())) {
                        class12.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.CLASS_10.getValue())) {
                        class10.add(candidate);
                    } else {
                        others.add(candidate);
                    }
                }

            }

        }
        filteredCandidates.addAll(doctorates);
        filteredCandidates.addAll(postGraduates);
        filteredCandidates.addAll(graduates);
        filteredCandidates.addAll(class12);
        filteredCandidates.addAll(class10);
        filteredCandidates.addAll(others);

        // colors is passed along so rows can use the same level colors as the buttons.
        candidatesAdapter.setCandidates(filteredCandidates, colors);

        // Uses the stored level with offset 0; with a null level no row matches and the list goes
        // to position 0.
        scrollToEducationLevel(educationLevel, 0);
    }

    /**
     * Maps known spellings, ignoring case, to EducationLevel values; for example "Post Graduate"
     * and "post_graduates" both become POST_GRADUATES. Any other string is returned unchanged, so
     * it matches a level only if it already equals that level's value ignoring case.
     */
    public final String normalizeEducation(String education) {

        if (education.equalsIgnoreCase("graduate") || education.equalsIgnoreCase("graduates") || education.equalsIgnoreCase("graduate_professional") || education.equalsIgnoreCase("graduate professional")) {
            education = EducationLevel.GRADUATES.getValue();
        } else if (education.equalsIgnoreCase("post_graduate") || education.equalsIgnoreCase("post graduate") || education.equalsIgnoreCase("post_graduates") || education.equalsIgnoreCase("post graduates")) {
            education = EducationLevel.POST_GRADUATES.getValue();
        } else if (education.equalsIgnoreCase("doctorate")) {
            education = EducationLevel.DOCTORATE.getValue();
        } else if (education.equalsIgnoreCase("class 12") || education.equalsIgnoreCase("class 12th") || education.equalsIgnoreCase("class xii") || education.equalsIgnoreCase("class xiith")) {
            education = EducationLevel.CLASS_12.getValue();
        } else if (education.equalsIgnoreCase("class x") || education.equalsIgnoreCase("class xth") || education.equalsIgnoreCase("class 10") || education.equalsIgnoreCase("class 10th")) {
            education = EducationLevel.CLASS_10.getValue();
        } else if (education.equalsIgnoreCase("class viii") || education.equalsIgnoreCase("class viiith") || education.equalsIgnoreCase("class 8") || education.equalsIgnoreCase("class 8th")) {
            education = EducationLevel.CLASS_8.getValue();
        }

        return education;
    }

    /**
     * Finds the first row whose normalized education equals educationLevel ignoring case. Because
     * filterCandidates groups levels together, that row is the start of the level's run. If no row
     * matches, scrollPosition stays 0.
     */
    public final void scrollToEducationLevel(String educationLevel, int offset) {
        int scrollPosition = 0;
        if (filteredCandidates == null) {
            return;
        }

        for (int i = 0; i < filteredCandidates.size(); i++) {

            if (normalizeEducation(filteredCandidates.get(i).getEducation()).equalsIgnoreCase(educationLevel)) {
                scrollPosition = i;
                break;
            }
        }

        if (scrollPosition != -1) {

            firstVisibleItemPosition = ((LinearLayoutManager) rvCandidates.getLayoutManager()).findFirstVisibleItemPosition();

            // A target below the first visible row gets the offset. With rows [Doc, Doc, PG, Grad]
            // and row 0 visible, a Post Graduate tap finds position 2 and scrolls to 3. When the
            // target is at or above the first visible row, the scroll goes to 2 exactly.
            if (firstVisibleItemPosition < scrollPosition) {
                rvCandidates.getLayoutManager().scrollToPosition(scrollPosition + offset);
            } else {
                rvCandidates.getLayoutManager().scrollToPosition(scrollPosition);
            }

        }
    }

    @Override
    public void showLoading() {
        // The swipe indicator doubles as the loading indicator; these checks skip calls that would
        // not change its state.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
