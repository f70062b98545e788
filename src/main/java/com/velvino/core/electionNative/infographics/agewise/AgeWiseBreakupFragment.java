/*
 * Loads the candidate list from the data URL, turns it into one stacked bar per party whose
 * segments count that party's candidates in three age bands, and hands the bars to the
 * BarStackView. onCreate must run first, because it creates the Handler and the colour triple that
 * onViewCreated and buildBars use. The fetch callback feeds buildBars, which sorts the bars
 * tallest first. When there are more than four bars, it folds everything past the third into a
 * single "Others" bar, then posts the result to the view through the Handler. Taps on a bar
 * segment are forwarded to a parent AgeWiseContainerFragment.
 */
package com.velvino.core.electionNative.infographics.agewise;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNative.infographics.callback.ListCallback;
import com.velvino.core.electionNative.infographics.callback.OnBarStackItemSelectedListener;
import com.velvino.core.electionNative.infographics.customview.BarStackView;
import com.velvino.core.electionNative.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNative.infographics.pojo.AgeLevel;
import com.velvino.core.electionNative.infographics.pojo.Bar;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.electionNative.infographics.pojo.StackItem;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class AgeWiseBreakupFragment extends BaseExtendedInfographicsFragment {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Item type that enables the chart. For any other value of getItemType(), the fetched list is
     * kept in candidateList but no bars are built.
     */
    public final String TYPE_AGE = "age-wise";

    private BarStackView barStackView;
    private ArrayList<Candidate> candidateList;
    /**
     * Bars for every party, sorted by height once buildBars finishes; the view may receive a
     * shortened copy instead.
     */
    private ArrayList<Bar> bars;

    /**
     * Three hex colour strings without a leading '#', one per age band, reapplied to the view with
     * every data update.
     */
    private String[] colors;

    /**
     * Created in onCreate, so it posts to the looper of the thread running the lifecycle
     * callbacks. This lets buildBars update the view from whatever thread the data callback
     * arrives on.
     */
    private Handler mHandler;

    /**
     * Packs the page parameters into the argument bundle under the keys that the base fragment's
     * getters read.
     */
    public static AgeWiseBreakupFragment newInstance(final int navigationPos, final int pageNumber, final String dataURL,
                                                     final String itemType, final String statusColor) {
        final AgeWiseBreakupFragment fragment = new AgeWiseBreakupFragment();
        final Bundle args = new Bundle();
        args.putString("data_url", dataURL);
        args.putString("item_type", itemType);
        args.putString("status_color", statusColor);
        args.putInt("navigation_position", navigationPos);
        args.putInt("section_position", pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // The status colour is used only when it splits into exactly three comma-separated parts;
        // values such as "a,b" or "a,b,c,d" fall back to the defaults below.
        if (!TextUtils.isEmpty(getStatusColor()) && getStatusColor().contains(",") && getStatusColor().split(",").length == 3) {
            colors = getStatusColor().split(",");
        } else {
            colors = new String[3];
            colors[0] = "2f7ed8";
            colors[1] = "0d233a";
            colors[2] = "8bbc21";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bar_stack_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        barStackView = view.findViewById(R.id.bar_stack_chart_view);
        barStackView.setAgeColors(colors);
        // Taps are forwarded only when the parent is an AgeWiseContainerFragment; with any other
        // parent they are ignored.
        barStackView.setOnBarStackItemSelectedListener(new OnBarStackItemSelectedListener() {
            @Override
            public void onSelected(final String partyName, final StackItem stackItem) {
                if (getParentFragment() != null && getParentFragment() instanceof AgeWiseContainerFragment) {
                    ((AgeWiseContainerFragment) getParentFragment()).onBarStackItemSelected(partyName, stackItem);
                }
            }
        });
        final CommonDataManager mCommonDataManager = new CommonDataManager();
        // Each successful fetch replaces candidateList. A failure is only logged, which leaves the
        // chart empty.
        mCommonDataManager.getCandidates(getDataURL(), true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(final ArrayList<Candidate> dataList) {
                candidateList = dataList;
                if (getItemType().equals(TYPE_AGE)) {
                    buildBars(candidateList);
                }
            }

            @Override
            public void onFailure(final Throwable throwable) {
                LogUtils.LOGD(TAG, "Error: " + throwable.getMessage());
            }
        });
    }

    /**
     * Null or empty input returns without touching bars or the view.
     */
    public final void buildBars(final ArrayList<Candidate> candidates) {
        if (candidates == null || candidates.size() == 0) {
            return;
        }

        // The TreeSet yields party names alphabetically and drops duplicates, so each party gets
        // exactly one bar. Candidates with an empty party are left out entirely.
        final TreeSet<String> partyNames = new TreeSet<>();
        for (final Candidate obj : candidates) {
            if (!TextUtils.isEmpty(obj.getParty())) {
                partyNames.add(obj.getParty());
            }
        }

        bars = new ArrayList<>();
        // Ordering keys by ordinal makes each bar's segments follow the AgeLevel declaration order
        // rather than insertion order. The one map is reused for every party and cleared at the
        // start of each.
        final TreeMap<AgeLevel, Integer> ageLevels = new TreeMap<>(new Comparator<AgeLevel>() {
            @Override
            public int compare(final AgeLevel o1, final AgeLevel o2) {
                return o1.ordinal() - o2.ordinal();
            }
        });
        for (final String partyName : partyNames) {
            final Bar bar = new Bar();
            bar.setLabel(partyName);

            ageLevels.clear();
            for (final Candidate candidate : candidates) {
                if (partyName.equals(candidate.getParty()) && !TextUtils.isEmpty(candidate.getAge())) {
                    try {
                        final int age = Integer.parseInt(candidate.getAge());

                        // The bands are over 60, 41 to 60, and 40 or below, which also takes ages
                        // under 25 and negatives. A non-numeric age throws NumberFormatException,
                        // which is caught, so that candidate is simply skipped.
                        if (age > 60) {
                            if (ageLevels.containsKey(AgeLevel.OVER60)) {
                                ageLevels.put(AgeLevel.OVER60, ageLevels.get(AgeLevel.OVER60) + 1);
                            } else {
                                ageLevels.put(AgeLevel.OVER60, 1);
                            }
                        } else if (age > 40 && age <= 60) {
                            if (ageLevels.containsKey(AgeLevel.BETWEEN41TO60)) {
                                ageLevels.put(AgeLevel.BETWEEN41TO60, ageLevels.get(AgeLevel.BETWEEN41TO60) + 1);
                            } else {
                                ageLevels.put(AgeLevel.BETWEEN41TO60, 1);
                            }
                        } else if (age <= 40) {
                            if (ageLevels.containsKey(AgeLevel.BETWEEN25TO40)) {
                                ageLevels.put(AgeLevel.BETWEEN25TO40, ageLevels.get(AgeLevel.BETWEEN25TO40) + 1);
                            } else {
                                ageLevels.put(AgeLevel.BETWEEN25TO40, 1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            final ArrayList<StackItem> stackItems = new ArrayList<>();
            for (final Map.Entry<AgeLevel, Integer> entry : ageLevels.entrySet()) {
                stackItems.add(new StackItem(entry.getKey().getValue(), entry.getValue()));
            }
            bar.setData(stackItems);
            // Height is the number of this party's candidates with a parsable age, so a party
            // whose ages are all missing gets a zero-height bar with no segments.
            bar.setHeight(countCandidates(ageLevels));
            bars.add(bar);
        }

        // Sorts in descending height. Equal heights keep their alphabetical order because
        // Collections.sort is stable.
        Collections.sort(bars, new Comparator<Bar>() {
            @Override
            public int compare(final Bar o1, final Bar o2) {
                return o2.getHeight() - o1.getHeight();
            }
        });
        // With five or more bars, the top three stay and the rest merge: seven parties give four
        // bars, while exactly four parties are shown unchanged.
        if (bars.size() > 4) {
            final ArrayList<Bar> b = new ArrayList<>();
            b.addAll(bars.subList(0, 3));

            final TreeMap<AgeLevel, Integer> others = new TreeMap<>(new Comparator<AgeLevel>() {
                @Override
                public int compare(final AgeLevel o1, final AgeLevel o2) {
                    return o1.ordinal() - o2.ordinal();
                }
            });

            final StringBuilder subLabel = new StringBuilder();
            // Counts accumulate across all the remaining parties, so each merged band holds the
            // sum for those parties.
            for (int i = 3; i < bars.size(); i++) {
                for (final Candidate candidate : candidates) {
                    if (bars.get(i).getLabel().equals(candidate.getParty()) && !TextUtils.isEmpty(candidate.getAge())) {
                        // The party name and a '|' are appended once per matching candidate,
                        // before the age is parsed. A party therefore appears in the label once
                        // for every candidate with a non-empty age.
                        subLabel.append(candidate.getParty());
                        subLabel.append("|");

                        try {
                            final int age = Integer.parseInt(candidate.getAge());

                            if (age > 60) {
                                if (others.containsKey(AgeLevel.OVER60)) {
                                    others.put(AgeLevel.OVER60, others.get(AgeLevel.OVER60) + 1);
                                } else {
                                    others.put(AgeLevel.OVER60, 1);
                                }
                            } else if (age > 40 && age <= 60) {
                                if (others.containsKey(AgeLevel.BETWEEN41TO60)) {
                                    others.put(AgeLevel.BETWEEN41TO60, others.get(AgeLevel.BETWEEN41TO60) + 1);
                                } else {
                                    others.put(AgeLevel.BETWEEN41TO60, 1);
                                }
                            } else if (age <= 40) {
                                if (others.containsKey(AgeLevel.BETWEEN25TO40)) {
                                    others.put(AgeLevel.BETWEEN25TO40, others.get(AgeLevel.BETWEEN25TO40) + 1);
                                } else {
                                    others.put(AgeLevel.BETWEEN25TO40, 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            final ArrayList<StackItem> stackItems = new ArrayList<>();
            for (final Map.Entry<AgeLevel, Integer> entry : others.entrySet()) {
                stackItems.add(new StackItem(entry.getKey().getValue(), entry.getValue()));
            }

            final Bar bar = new Bar();
            // The label is "Others:" followed by the '|'-separated names gathered above.
            bar.setLabel("Others:" + subLabel.toString());
            bar.setHeight(countCandidates(others));
            bar.setData(stackItems);
            b.add(bar);

            // Posted rather than called directly, so that the view is updated on the Handler's
            // thread; the colours are reapplied together with the data.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    barStackView.setAgeColors(colors);
                    barStackView.setData(b, true);
                }
            });
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    barStackView.setAgeColors(colors);
                    barStackView.setData(bars, true);
                }
            });
        }
    }

    /**
     * Sums the per-band counts, and a null or empty map gives 0. For example, {41-60: 2, over 60:
     * 1} gives 3.
     */
    public final int countCandidates(final TreeMap<AgeLevel, Integer> ageLevels) {
        int count = 0;
        if (ageLevels != null && ageLevels.size() != 0) {
            for (final Map.Entry<AgeLevel, Integer> entry : ageLevels.entrySet()) {
                count += entry.getValue();
            }
        }
        return count;
    }
}
