/*
 * Shows candidates' education levels as one stacked bar per party, with legend rows that switch
 * each education level on or off. onCreate reads the data URL and a palette of six colours, and
 * onViewCreated binds the legend and chart before starting the candidate fetch. When the fetch
 * succeeds, buildBars groups candidates by party, counts them per enabled level, sorts the bars by
 * total and hands them to BarStackView. Each legend click flips one level flag and reruns
 * buildBars on the cached list. Tapping a stack segment forwards the party key and level label to
 * the parent container fragment.
 */
package com.velvino.core.electionNative.infographics.educaiton;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.callback.ListCallback;
import com.velvino.core.electionNative.infographics.callback.OnBarStackItemSelectedListener;
import com.velvino.core.electionNative.infographics.customview.BarStackView;
import com.velvino.core.electionNative.infographics.customview.FlowLayout;
import com.velvino.core.electionNative.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNative.infographics.pojo.Bar;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.electionNative.infographics.pojo.EducationLevel;
import com.velvino.core.electionNative.infographics.pojo.StackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class EducationWiseBreakupFragment extends Fragment implements View.OnClickListener {

    /**
     * The bar list from the latest buildBars run, sorted tallest first; it is replaced on every
     * rebuild.
     */
    private ArrayList<Bar> bars;
    private BarStackView barStackView;
    private String dataURL, statusColors;
    /**
     * Candidates from the last successful fetch; they are reused by each legend toggle, so a
     * toggle never triggers a new download.
     */
    private ArrayList<Candidate> candidates;
    private FlowLayout flowLayout;
    private View vBelowClassX, vClassX, vClassXII, vGraduates, vPostGraduates, vDoctorates;
    private LinearLayout llBelowClassX, llClassX, llClassXII, llGraduate, llPostGraduate, llDoctorate;
    /**
     * One flag per education level, all enabled at start; a disabled level is left out of both the
     * segments and the bar heights, and its legend row is dimmed.
     */
    private boolean isDoctorate = true, isPostGraduate = true, isGraduate = true, isClass12 = true, isClass10 = true, isClass8 = true;
    /**
     * Six hex colour strings without '#', indexed 0 for doctorate through 5 for below class X,
     * matching the legend wiring in onViewCreated.
     */
    private String[] colors;


    /**
     * Packs four strings into the argument bundle under fixed keys; onCreate reads back only
     * "data_url" and "status_color_inner".
     */
    public static EducationWiseBreakupFragment newInstance(String itemType, String dataURL, String skinnyCFC, String callSign) {
        EducationWiseBreakupFragment educationWiseBreakupFragment = new EducationWiseBreakupFragment();
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("data_url", dataURL);
        args.putString("status_color_inner", skinnyCFC);
        args.putString("sponsors", callSign);
        educationWiseBreakupFragment.setArguments(args);
        return educationWiseBreakupFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_wise_breakup, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataURL = getArguments().getString("data_url");
            statusColors = getArguments().getString("status_color_inner");
        }
        // The custom palette is used only when it splits into exactly six parts: "a,b,c" gives
        // three parts and falls back to the defaults, as does a null or empty value.
        if (!TextUtils.isEmpty(statusColors) && statusColors.contains(",") && statusColors.split(",").length == 6)
            colors = statusColors.split(",");
        else {
            colors = new String[6];
            colors[0] = "50B432";
            colors[1] = "6A0888";
            colors[2] = "24CBE5";
            colors[3] = "D358F7";
            colors[4] = "FE2E64";
            colors[5] = "ED561B";
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Legend rows and the chart are bound here, before the fetch starts, because buildBars
        // calls updateLegendAlpha, which needs the legend row fields.
        super.onViewCreated(view, savedInstanceState);
        flowLayout = view.findViewById(R.id.flow_layout);

        // Each legend row pairs a swatch, whose colour comes from the same palette index the chart
        // uses, with a clickable container handled by onClick.
        vBelowClassX = view.findViewById(R.id.background_below_x);
        vBelowClassX.setBackground(createColorBackground(colors[5]));
        llBelowClassX = view.findViewById(R.id.ll_below_class_x);
        llBelowClassX.setOnClickListener(this);

        vClassX = view.findViewById(R.id.background_class_x);
        vClassX.setBackground(createColorBackground(colors[4]));
        llClassX = view.findViewById(R.id.ll_class_x);
        llClassX.setOnClickListener(this);


        vClassXII = view.findViewById(R.id.background_class_xii);
        vClassXII.setBackground(createColorBackground(colors[3]));
        llClassXII = view.findViewById(R.id.ll_class_xii);
        llClassXII.setOnClickListener(this);

        vGraduates = view.findViewById(R.id.background_graduates);
        vGraduates.setBackground(createColorBackground(colors[2]));
        llGraduate = view.findViewById(R.id.ll_graduate);
        llGraduate.setOnClickListener(this);

        vPostGraduates = view.findViewById(R.id.background_post_graduates);
        vPostGraduates.setBackground(createColorBackground(colors[1]));
        llPostGraduate = view.findViewById(R.id.ll_post_graduate);
        llPostGraduate.setOnClickListener(this);

        vDoctorates = view.findViewById(R.id.background_doctorate);
        vDoctorates.setBackground(createColorBackground(colors[0]));
        llDoctorate = view.findViewById(R.id.ll_doctorate);
        llDoctorate.setOnClickListener(this);


        barStackView = view.findViewById(R.id.bar_stack_chart_view);
        // The chart gets the same palette as the legend swatches, so segment colours match the
        // legend entries.
        barStackView.setEducationColors(colors);
        barStackView.setOnBarStackItemSelectedListener(new OnBarStackItemSelectedListener() {
            @Override
            public void onSelected(String key, StackItem stackItem) {
                // A tapped segment is forwarded only when this fragment is nested in an
                // EducationContainerFragment; otherwise the tap does nothing.
                if (getParentFragment() != null && getParentFragment() instanceof EducationContainerFragment)
                    ((EducationContainerFragment) getParentFragment()).openEducationCandidatesListFragment(key, stackItem.getLabel());
            }
        });

        CommonDataManager commonDataManager = new CommonDataManager();
        // The bars are built only after the candidate list arrives through the callback.
        commonDataManager.getCandidates(dataURL, true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> jsonElements) {
                candidates = jsonElements;
                buildBars(candidates);
            }

            // On failure the candidates field stays null, so later legend clicks reach buildBars
            // with null and return at once.
            @Override
            public void onFailure(Throwable t) {

            }
        });


    }

    /**
     * Builds one bar per party from the candidates and the current level flags. With more than
     * four parties it keeps the three tallest and folds the rest into an "Others" bar, then pushes
     * the data to the chart and refreshes the legend alpha.
     */
    public final void buildBars(ArrayList<Candidate> candidates) {
        // With no data the method returns before touching the chart or the legend, so both keep
        // their previous state.
        if (candidates == null || candidates.size() == 0)
            return;

        // A TreeSet removes duplicate party names and orders them alphabetically; candidates with
        // a null or empty party are skipped and appear in no bar.
        TreeSet<String> parties = new TreeSet<>();

        for (Candidate candidate : candidates) {
            if (!TextUtils.isEmpty(candidate.getParty()))
                parties.add(candidate.getParty());
        }
        bars = new ArrayList<>();

        // The map is keyed by enum ordinal, so segments inside every bar follow the EducationLevel
        // declaration order rather than insertion order.
        TreeMap<EducationLevel, Integer> educationLevels = new TreeMap<>(new Comparator<EducationLevel>() {
            @Override
            public int compare(EducationLevel o1, EducationLevel o2) {
                return o1.ordinal() - o2.ordinal();
            }
        });

        for (String party : parties) {
            Bar bar = new Bar();
            bar.setLabel(party);
            // One map is reused across parties, so it must be cleared before counting each party.
            educationLevels.clear();
            for (Candidate candidate : candidates) {
                if (party.equals(candidate.getParty())) {
                    // Education strings are matched case-insensitively against fixed spellings.
                    // The else-if chain puts each candidate in at most one level, and a candidate
                    // whose text matches nothing, or whose level is disabled, is not counted.
                    if (isGraduate && (candidate.getEducation().equalsIgnoreCase("graduate") || candidate.getEducation().equalsIgnoreCase("graduates") || candidate.getEducation().equalsIgnoreCase("graduate_professional") || candidate.getEducation().equalsIgnoreCase("graduate professional"))) {
                        if (!educationLevels.containsKey(EducationLevel.GRADUATES))
                            educationLevels.put(EducationLevel.GRADUATES, 1);
                        else
                            educationLevels.put(EducationLevel.GRADUATES, educationLevels.get(EducationLevel.GRADUATES) + 1);
                    } else if (isPostGraduate && (candidate.getEducation().equalsIgnoreCase("post_graduate") || candidate.getEducation().equalsIgnoreCase("post graduate") || candidate.getEducation().equalsIgnoreCase("post_graduates") || candidate.getEducation().equalsIgnoreCase("post graduates"))) {
                        if (!educationLevels.containsKey(EducationLevel.POST_GRADUATES))
                            educationLevels.put(EducationLevel.POST_GRADUATES, 1);
                        else
                            educationLevels.put(EducationLevel.POST_GRADUATES, educationLevels.get(EducationLevel.POST_GRADUATES) + 1);
                    } else if (isDoctorate && candidate.getEducation().equalsIgnoreCase("doctorate")) {
                        if (!educationLevels.containsKey(EducationLevel.DOCTORATE))
                            educationLevels.put(EducationLevel.DOCTORATE, 1);
                        else
                            educationLevels.put(EducationLevel.DOCTORATE, educationLevels.get(EducationLevel.DOCTORATE) + 1);
                    } else if (isClass12 && (candidate.getEducation().equalsIgnoreCase("class 12") || candidate.getEducation().equalsIgnoreCase("class 12th") || candidate.getEducation().equalsIgnoreCase("class xii") || candidate.getEducation().equalsIgnoreCase("class xiith"))) {
                        if (!educationLevels.containsKey(EducationLevel.CLASS_12))
                            educationLevels.put(EducationLevel.CLASS_12, 1);
                        else
                            educationLevels.put(EducationLevel.CLASS_12, educationLevels.get(EducationLevel.CLASS_12) + 1);
                    } else if (isClass10 && (candidate.getEducation().equalsIgnoreCase("class x") || candidate.getEducation().equalsIgnoreCase("class xth") || candidate.getEducation().equalsIgnoreCase("class 10") || candidate.getEducation().equalsIgnoreCase("class 10th"))) {
                        if (!educationLevels.containsKey(EducationLevel.CLASS_10))
                            educationLevels.put(EducationLevel.CLASS_10, 1);
                        else
                            educationLevels.put(EducationLevel.CLASS_10, educationLevels.get(EducationLevel.CLASS_10) + 1);
                    } else if (isClass8 && (candidate.getEducation().equalsIgnoreCase("illiterate") || candidate.getEducation().equalsIgnoreCase("class v") || candidate.getEducation().equalsIgnoreCase("others") || candidate.getEducation().equalsIgnoreCase("literate") || candidate.getEducation().equalsIgnoreCase("class viii") || candidate.getEducation().equalsIgnoreCase("class viiith") || candidate.getEducation().equalsIgnoreCase("class 8") || candidate.getEducation().equalsIgnoreCase("") || candidate.getEducation().equalsIgnoreCase("class 8th"))) {
                        if (!educationLevels.containsKey(EducationLevel.CLASS_8))
                            educationLevels.put(EducationLevel.CLASS_8, 1);
                        else
                            educationLevels.put(EducationLevel.CLASS_8, educationLevels.get(EducationLevel.CLASS_8) + 1);
                    }
                }
            }
            // Only levels with at least one candidate get a stack item, so a party with no counted
            // candidates yields a bar with no segments and a height of 0.
            ArrayList<StackItem> stackItems = new ArrayList<>();
            for (Map.Entry<EducationLevel, Integer> entry : educationLevels.entrySet()) {
                StackItem stackItem = new StackItem(entry.getKey().getValue(), entry.getValue());
                stackItems.add(stackItem);
            }
            bar.setData(stackItems);
            // The height is the total counted candidates: for example, GRADUATES 3 plus DOCTORATE
            // 1 gives 4. Disabled levels therefore lower the height and can change the bar order.
            bar.setHeight(sumCounts(educationLevels));
            bars.add(bar);
        }

        // Sorts by height, tallest first. Collections.sort is stable, so parties with equal
        // heights keep their alphabetical order from the TreeSet.
        Collections.sort(bars, new Comparator<Bar>() {
            @Override
            public int compare(Bar o1, Bar o2) {
                return o2.getHeight() - o1.getHeight();
            }
        });

        // Keep the three tallest bars and merge the remaining parties into one "Others" bar
        if (bars.size() > 4) {
            // Five or more bars collapse to four: for example, seven parties become the three
            // tallest plus one "Others" bar built from the remaining four. Exactly four bars are
            // shown unchanged.
            ArrayList<Bar> filteredBars = new ArrayList<>();
            filteredBars.addAll(bars.subList(0, 3));
            TreeMap<EducationLevel, Integer> leftEducation = new TreeMap<>(new Comparator<EducationLevel>() {
                @Override
                public int compare(EducationLevel o1, EducationLevel o2) {
                    return o1.ordinal() - o2.ordinal();
                }
            });
            StringBuilder leftoverPartyNames = new StringBuilder();
            // The Others counts are rebuilt from the raw candidates with the same matching rules
            // and flags, not summed from the existing bars' stack items.
            for (int i = 3; i < bars.size(); i++) {
                for (Candidate candidate : candidates) {
                    if (bars.get(i).getLabel().equals(candidate.getParty())) {
                        // The name is appended once per matching candidate, so a party with three
                        // candidates appears three times in the "|"-separated list.
                        leftoverPartyNames.append(candidate.getParty()).append("|");
                        if (isGraduate && (candidate.getEducation().equalsIgnoreCase("graduate") || candidate.getEducation().equalsIgnoreCase("graduates") || candidate.getEducation().equalsIgnoreCase("graduate_professional") || candidate.getEducation().equalsIgnoreCase("graduate professional"))) {
                            if (!leftEducation.containsKey(EducationLevel.GRADUATES))
                                leftEducation.put(EducationLevel.GRADUATES, 1);
                            else
                                leftEducation.put(EducationLevel.GRADUATES, leftEducation.get(EducationLevel.GRADUATES) + 1);

                        } else if (isPostGraduate && (candidate.getEducation().equalsIgnoreCase("post_graduate") || candidate.getEducation().equalsIgnoreCase("post graduate") || candidate.getEducation().equalsIgnoreCase("post_graduates") || candidate.getEducation().equalsIgnoreCase("post graduates"))) {
                            if (!leftEducation.containsKey(EducationLevel.POST_GRADUATES))
                                leftEducation.put(EducationLevel.POST_GRADUATES, 1);
                            else
                                leftEducation.put(EducationLevel.POST_GRADUATES, leftEducation.get(EducationLevel.POST_GRADUATES) + 1);

                        } else if (isDoctorate && candidate.getEducation().equalsIgnoreCase("doctorate")) {
                            if (!leftEducation.containsKey(EducationLevel.DOCTORATE))
                                leftEducation.put(EducationLevel.DOCTORATE, 1);
                            else
                                leftEducation.put(EducationLevel.DOCTORATE, leftEducation.get(EducationLevel.DOCTORATE) + 1);

                        } else if (isClass12 && (candidate.getEducation().equalsIgnoreCase("class 12") || candidate.getEducation().equalsIgnoreCase("class 12th") || candidate.getEducation().equalsIgnoreCase("class xii") || candidate.getEducation().equalsIgnoreCase("class xiith"))) {
                            if (!leftEducation.containsKey(EducationLevel.CLASS_12))
                                leftEducation.put(EducationLevel.CLASS_12, 1);
                            else
                                leftEducation.put(EducationLevel.CLASS_12, leftEducation.get(EducationLevel.CLASS_12) + 1);

                        } else if (isClass10 && (candidate.getEducation().equalsIgnoreCase("class x") || candidate.getEducation().equalsIgnoreCase("class xth") || candidate.getEducation().equalsIgnoreCase("class 10") || candidate.getEducation().equalsIgnoreCase("class 10th"))) {
                            if (!leftEducation.containsKey(EducationLevel.CLASS_10))
                                leftEducation.put(EducationLevel.CLASS_10, 1);
                            else
                                leftEducation.put(EducationLevel.CLASS_10, leftEducation.get(EducationLevel.CLASS_10) + 1);

                        } else if (isClass8 && (candidate.getEducation().equalsIgnoreCase("illiterate") || candidate.getEducation().equalsIgnoreCase("class v") || candidate.getEducation().equalsIgnoreCase("others") || candidate.getEducation().equalsIgnoreCase("literate") || candidate.getEducation().equalsIgnoreCase("class viii") || candidate.getEducation().equalsIgnoreCase("class viiith") || candidate.getEducation().equalsIgnoreCase("class 8") || candidate.getEducation().equalsIgnoreCase("") || candidate.getEducation().equalsIgnoreCase("class 8th"))) {
                            if (!leftEducation.containsKey(EducationLevel.CLASS_8))
                                leftEducation.put(EducationLevel.CLASS_8, 1);
                            else
                                leftEducation.put(EducationLevel.CLASS_8, leftEducation.get(EducationLevel.CLASS_8) + 1);

                        }
                    }
                }
            }
            ArrayList<StackItem> leftStackItems = new ArrayList<>();
            for (Map.Entry<EducationLevel, Integer> leftEntry : leftEducation.entrySet()) {
                StackItem leftStackItem = new StackItem(leftEntry.getKey().getValue(), leftEntry.getValue());
                leftStackItems.add(leftStackItem);
            }
            Bar leftArg = new Bar();
            // The label starts with "Others:" followed by the appended names, each ending in "|".
            leftArg.setLabel("Others:" + leftoverPartyNames.toString());
            leftArg.setHeight(sumCounts(leftEducation));
            leftArg.setData(leftStackItems);
            filteredBars.add(leftArg);
            // Both branches set the same colours and call setData with true; only the list passed
            // differs.
            barStackView.setAgeColors(colors);
            barStackView.setData(filteredBars, true);
        } else {
            barStackView.setAgeColors(colors);
            barStackView.setData(bars, true);
        }
        // Runs after setData so the legend dimming matches the flags used for this build.
        updateLegendAlpha();
    }

    /**
     * Returns a filled rounded rectangle for a legend swatch. Color.parseColor throws
     * IllegalArgumentException when "#" plus the string is not a valid colour.
     */
    public final ShapeDrawable createColorBackground(String color) {
        // Eight values give an x and a y radius of 10 pixels to each of the four corners.
        float[] outerR = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable bg = new ShapeDrawable(rr);
        bg.getPaint().setColor(Color.parseColor("#" + color));
        return bg;
    }


    /**
     * Adds up all counts in the map; an empty map gives 0.
     */
    public final int sumCounts(TreeMap<EducationLevel, Integer> ageGroupTreeMap) {
        int sum = 0;
        for (Map.Entry<EducationLevel, Integer> ages : ageGroupTreeMap.entrySet()) {
            sum += ages.getValue();
        }
        return sum;
    }

    /**
     * Enabled levels are shown fully opaque and disabled ones at 0.2 alpha, so the legend shows
     * which levels the current bars include.
     */
    public final void updateLegendAlpha() {
        if (isClass8)
            llBelowClassX.setAlpha(1f);
        else
            llBelowClassX.setAlpha(0.2f);

        if (isClass10)
            llClassX.setAlpha(1f);
        else
            llClassX.setAlpha(0.2f);

        if (isClass12)
            llClassXII.setAlpha(1f);
        else
            llClassXII.setAlpha(0.2f);

        if (isGraduate)
            llGraduate.setAlpha(1f);
        else
            llGraduate.setAlpha(0.2f);

        if (isPostGraduate)
            llPostGraduate.setAlpha(1f);
        else
            llPostGraduate.setAlpha(0.2f);

        if (isDoctorate)
            llDoctorate.setAlpha(1f);
        else
            llDoctorate.setAlpha(0.2f);
    }

    /**
     * Each legend row flips its level flag and rebuilds from the cached candidates. Clicking the
     * same row twice restores the previous chart, and before data arrives only the flag changes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_below_class_x:
                isClass8 = !isClass8;
                buildBars(candidates);
                break;
            case R.id.ll_class_x:
                isClass10 = !isClass10;
                buildBars(candidates);
                break;
            case R.id.ll_class_xii:
                isClass12 = !isClass12;
                buildBars(candidates);
                break;
            case R.id.ll_graduate:
                isGraduate = !isGraduate;
                buildBars(candidates);
                break;
            case R.id.ll_post_graduate:
                isPostGraduate = !isPostGraduate;
                buildBars(candidates);
                break;
            case R.id.ll_doctorate:
                isDoctorate = !isDoctorate;
                buildBars(candidates);
                break;
        }
    }
}
