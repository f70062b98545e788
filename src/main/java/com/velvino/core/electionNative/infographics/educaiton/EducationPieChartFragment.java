/*
 * Shows how many election candidates fall into each education level, as a pie chart with a
 * colour-keyed legend. onCreate picks a six-colour palette from the arguments, and onViewCreated
 * hands that palette to the chart before loading candidates from the data URL through
 * CommonDataManager. Each candidate's free-text education is matched case-insensitively into
 * EducationLevel counts in a TreeMap. That one map then drives both the legend rows and the chart,
 * so the two iterate levels in the same order. All of this only happens when the fragment is
 * nested inside an EducationContainerFragment, which also receives the total candidate count.
 */
package com.velvino.core.electionNative.infographics.educaiton;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.callback.ListCallback;
import com.velvino.core.electionNative.infographics.customview.EducationPieChart;
import com.velvino.core.electionNative.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.electionNative.infographics.pojo.EducationLevel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class EducationPieChartFragment extends Fragment {
    private String dataUrl;
    private String statusColor;
    /**
     * Set in onAttach; populateEducationRows returns early while this is still null, because it
     * needs it to inflate rows.
     */
    private Context context;
    private LinearLayout llEducationData;
    private EducationPieChart educationPieChart;
    private CommonDataManager commonDataManager;
    /**
     * Six hex colour strings without a leading '#'. populateEducationRows adds the '#' before
     * parsing. The same array is given to the chart, so legend bullet i and chart colour i come
     * from one source.
     */
    private String[] colors;


    /**
     * Packs the arguments into a Bundle so the system can recreate the fragment with them.
     * onCreate reads back only "data_url" and "status_color".
     */
    public static EducationPieChartFragment newInstance(String source, String dataUrl, String statusColor, String sponsorUrl) {
        EducationPieChartFragment fragment = new EducationPieChartFragment();
        Bundle args = new Bundle();
        args.putString("item_type", source);
        args.putString("data_url", dataUrl);
        args.putString("status_color", statusColor);
        args.putString("sponsors", sponsorUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataUrl = getArguments().getString("data_url", null);
            statusColor = getArguments().getString("status_color", null);
        }
        //status color is a comma-separated list of six hex colours; otherwise the defaults are used
        if (!TextUtils.isEmpty(statusColor) && statusColor.contains(",") && statusColor.split(",").length == 6) {
            colors = statusColor.split(",");
        } else {
            colors = new String[6];
            colors[0] = "50B432";
            colors[1] = "6A0888";
            colors[2] = "24CBE5";
            colors[3] = "D358F7";
            colors[4] = "FE2E64";
            colors[5] = "ED561B";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_pie_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llEducationData = view.findViewById(R.id.container_education_data);
        educationPieChart = view.findViewById(R.id.education_pie_chart);
        // The palette must be on the chart before loadCandidates can call setData. This works
        // because onCreate always runs before onViewCreated.
        educationPieChart.setColors(colors);
        loadCandidates();
    }

    /**
     * The manager is created lazily and reused if the view is recreated. Results arrive through
     * the callback, which is the only place the map, legend and chart are built.
     */
    private void loadCandidates() {
        if (commonDataManager == null) {
            commonDataManager = new CommonDataManager();
        }
        commonDataManager.getCandidates(dataUrl, true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> list) {
                // An empty or null list leaves the legend and chart untouched.
                if (list != null && list.size() != 0) {
                    // The instanceof test already fails for null. If the fragment is hosted
                    // anywhere else, no counting or drawing happens at all.
                    if (getParentFragment() != null && getParentFragment() instanceof EducationContainerFragment) {
                        ((EducationContainerFragment) getParentFragment()).setTotalCandidates(list.size());
                        // The TreeMap keeps keys in EducationLevel's natural ordering rather than
                        // insertion order. That gives the legend and the chart a stable level
                        // order, whatever order candidates arrive in.
                        TreeMap<EducationLevel, Integer> educationSet = new TreeMap<>();
                        for (Candidate candidate : list) {
                            // Matching ignores case, so "Graduate Professional" and "GRADUATES"
                            // both count toward GRADUATES. Text that matches no branch is not
                            // counted anywhere.
                            if (candidate.getEducation().equalsIgnoreCase("graduate")
                                    || candidate.getEducation().equalsIgnoreCase("graduates")
                                    || candidate.getEducation().equalsIgnoreCase("graduate_professional")
                                    || candidate.getEducation().equalsIgnoreCase("graduate professional")) {
                                if (!educationSet.containsKey(EducationLevel.GRADUATES)) {
                                    educationSet.put(EducationLevel.GRADUATES, 1);
                                } else {
                                    educationSet.put(EducationLevel.GRADUATES, educationSet.get(EducationLevel.GRADUATES) + 1);
                                }

                            } else if (candidate.getEducation().equalsIgnoreCase("post_graduate")
                                    || candidate.getEducation().equalsIgnoreCase("post graduate")
                                    || candidate.getEducation().equalsIgnoreCase("post_graduates")
                                    || candidate.getEducation().equalsIgnoreCase("post graduates")) {
                                if (!educationSet.containsKey(EducationLevel.POST_GRADUATES)) {
                                    educationSet.put(EducationLevel.POST_GRADUATES, 1);
                                } else {
                                    educationSet.put(EducationLevel.POST_GRADUATES, educationSet.get(EducationLevel.POST_GRADUATES) + 1);
                                }

                            } else if (candidate.getEducation().equalsIgnoreCase("doctorate")) {
                                if (!educationSet.containsKey(EducationLevel.DOCTORATE)) {
                                    educationSet.put(EducationLevel.DOCTORATE, 1);
                                } else {
                                    educationSet.put(EducationLevel.DOCTORATE, educationSet.get(EducationLevel.DOCTORATE) + 1);
                                }

                            } else if (candidate.getEducation().equalsIgnoreCase("class 12")
                                    || candidate.getEducation().equalsIgnoreCase("class 12th")
                                    || candidate.getEducation().equalsIgnoreCase("class xii")
                                    || candidate.getEducation().equalsIgnoreCase("class xiith")) {
                                if (!educationSet.containsKey(EducationLevel.CLASS_12)) {
                                    educationSet.put(EducationLevel.CLASS_12, 1);
                                } else {
                                    educationSet.put(EducationLevel.CLASS_12, educationSet.get(EducationLevel.CLASS_12) + 1);
                                }

                            } else if (candidate.getEducation().equalsIgnoreCase("class x")
                                    || candidate.getEducation().equalsIgnoreCase("class xth")
                                    || candidate.getEducation().equalsIgnoreCase("class 10")
                                    || candidate.getEducation().equalsIgnoreCase("class 10th")) {
                                if (!educationSet.containsKey(EducationLevel.CLASS_10)) {
                                    educationSet.put(EducationLevel.CLASS_10, 1);
                                } else {
                                    educationSet.put(EducationLevel.CLASS_10, educationSet.get(EducationLevel.CLASS_10) + 1);
                                }

                            } else if (candidate.getEducation().equalsIgnoreCase("class viii")
                                    || candidate.getEducation().equalsIgnoreCase("class viiith")
                                    || candidate.getEducation().equalsIgnoreCase("class 8")
                                    || candidate.getEducation().equalsIgnoreCase("class 8th")) {
                                if (!educationSet.containsKey(EducationLevel.CLASS_8)) {
                                    educationSet.put(EducationLevel.CLASS_8, 1);
                                } else {
                                    educationSet.put(EducationLevel.CLASS_8, educationSet.get(EducationLevel.CLASS_8) + 1);
                                }

                            }
                        }
                        // There are only six branches, so the map holds at most six keys and the
                        // colour index in populateEducationRows stays within the six-entry
                        // palette.
                        populateEducationRows(educationSet);
                        // The chart total is the sum of recognised levels, which can be smaller
                        // than the count sent to the parent. For example, 10 candidates with 2
                        // unrecognised entries report 10 to setTotalCandidates but pass 8 here.
                        educationPieChart.setData(educationSet, sumCounts(educationSet), false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Adds up every bucket, so {GRADUATES=3, DOCTORATE=1} gives 4. An empty map gives 0.
     */
    private int sumCounts(TreeMap<EducationLevel, Integer> educationSet) {
        int count = 0;
        for (Map.Entry<EducationLevel, Integer> entry : educationSet.entrySet()) {
            count += entry.getValue();
        }
        return count;
    }

    private void populateEducationRows(TreeMap<EducationLevel, Integer> educationSet) {
        if (context == null) {
            return;
        }
        // Clearing first means a repeated load replaces the legend instead of appending duplicate
        // rows.
        llEducationData.removeAllViews();
        int index = 0;
        // Walks the keys in the same sorted order as the chart, giving row i colour colors[i]. The
        // first level present takes colors[0], even if a lower-ordered level is absent.
        for (EducationLevel educationLevel : educationSet.keySet()) {
            // Inflating with a null parent means the row root's layout parameters are not resolved
            // against a container. addView then applies default ones for the LinearLayout.
            View row = LayoutInflater.from(context).inflate(R.layout.layout_education_row, null, false);
            row.findViewById(R.id.bullet).setBackgroundColor(Color.parseColor("#" + colors[index]));
            index++;
            ((TextView) row.findViewById(R.id.tv_education)).setText(String.format(Locale.getDefault(), "%s: %d", educationLevel.getValue(), educationSet.get(educationLevel)));
            llEducationData.addView(row);
        }
    }
}
