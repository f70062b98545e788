/*
 * Keeps its own copy of the candidate list together with a colour array, both replaced by
 * setCandidates, and binds each candidate into a row showing age, name, constituency and party.
 * The number of colours decides the grouping: groupOf treats exactly three colours as age bands
 * and any other count as education levels. onBindViewHolder then paints the age cell with the
 * matching hex colour. When a candidate has no usable group, or its group lies past the end of the
 * colours, the cell gets back the row's original background, captured once when the holder is
 * built.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.pojo.Candidate;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidates of an infographics breakup (R.layout.layout_age_wise_2 rows), each marked with
 * the colour of its group: with three colours its age band (25-40, 41-60, over 60), otherwise
 * its education level (doctorate, post graduate, graduate, class 12, class 10, below).
 */
public class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.CandidateHolder> {

    private final List<Candidate> candidates = new ArrayList<>();
    private String[] colors = new String[0];

    /**
     * A null list empties the adapter. Null colours become an empty array so colors.length is
     * always safe to read; with zero colours every row falls back to the default background.
     */
    public void setCandidates(List<Candidate> list, String[] groupColors) {
        candidates.clear();
        if (list != null) {
            candidates.addAll(list);
        }
        colors = groupColors == null ? new String[0] : groupColors;
        notifyDataSetChanged();
    }

    /** The candidate's group index into the colours, or -1 when it has none. */
    public static int groupOf(Candidate candidate, int groupCount) {
        // With three colours, ages above 60 map to 2, ages 41 to 60 map to 1, and anything up to
        // 40 (even under 25) maps to 0; "45" gives 1. A null or non-numeric age throws inside the
        // try and yields -1.
        if (groupCount == 3) {
            try {
                int age = Integer.parseInt(candidate.getAge().trim());
                return age > 60 ? 2 : age > 40 ? 1 : 0;
            } catch (RuntimeException e) {
                return -1;
            }
        }
        // Checks run in order and the first substring match wins. "Post Graduate" is group 1, not
        // 2, because "post" is tested before "graduate", and "12" is tested before "10".
        // Lowercasing makes every check case-insensitive.
        String education = candidate.getEducation() == null ? "" : candidate.getEducation().toLowerCase();
        if (education.contains("doctor")) {
            return 0;
        } else if (education.contains("post")) {
            return 1;
        } else if (education.contains("graduate")) {
            return 2;
        } else if (education.contains("12") || education.contains("xii")) {
            return 3;
        } else if (education.contains("10") || education.matches("class xt?h?")) {
            return 4;
        }
        return 5;
    }

    @NonNull
    @Override
    public CandidateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CandidateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_age_wise_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CandidateHolder holder, int position) {
        Candidate candidate = candidates.get(position);
        holder.age.setText(TextUtils.isEmpty(candidate.getAge()) ? "-" : candidate.getAge());
        holder.name.setText(candidate.getCandidateName());
        holder.constituency.setText(candidate.getConstituencyName());
        holder.party.setText(candidate.getParty());
        // The group can exceed the colours: with four colours, a class-10 candidate is group 4, so
        // the bounds check sends it to the default background. Entries are stored without the
        // hash, since "FF8800" becomes "#FF8800" before parsing.
        int group = groupOf(candidate, colors.length);
        if (group >= 0 && group < colors.length && !TextUtils.isEmpty(colors[group])) {
            holder.age.setBackground(new ColorDrawable(Color.parseColor("#" + colors[group])));
        } else {
            // Holders are recycled, so without restoring this a row reused from a coloured
            // candidate would keep the old colour.
            holder.age.setBackground(holder.defaultAgeBackground);
        }
    }

    @Override
    public int getItemCount() {
        return candidates.size();
    }

    static class CandidateHolder extends RecyclerView.ViewHolder {
        final TextView age;
        final TextView name;
        final TextView constituency;
        final TextView party;
        final Drawable defaultAgeBackground;

        CandidateHolder(View itemView) {
            super(itemView);
            age = itemView.findViewById(R.id.tv_age);
            name = itemView.findViewById(R.id.tv_candidate_name);
            constituency = itemView.findViewById(R.id.tv_constituency_name);
            party = itemView.findViewById(R.id.tv_state_name);
            // Read before any bind sets a colour, so this is the layout's own background.
            defaultAgeBackground = age.getBackground();
        }
    }
}
