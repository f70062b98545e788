/*
 * Shows election candidates in a RecyclerView. The item type string given at construction (wealth,
 * criminal or age-wise) picks one row layout for every candidate, and two extra rows follow the
 * candidates: a strip of sponsor images and a Taboola ad holder. The list arrives through
 * swapData, which keeps the caller's list and redraws every row. Row backgrounds follow the
 * candidate's sex, using a two-entry color pair parsed from a comma-separated string. Wealth and
 * criminal rows share view lookup and binding through a common holder base, while age-wise rows
 * are bound inline in onBindViewHolder.
 */
package com.velvino.core.electionNative.infographics.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.electionNative.common.TaboolaAdViewHolder;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;

public class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the
     * credit-image and ad types are used only for the two rows after the last candidate.
     */
    private final int VIEW_TYPE_WEALTH = 0;
    private final int VIEW_TYPE_CRIMINAL = 1;
    private final int VIEW_TYPE_AGE_WISE = 2;
    private final int VIEW_TYPE_CREDIT_IMAGES = 3;
    private final int VIEW_TYPE_TABOOLA_AD = 4;
    /**
     * Matched against the CommonFragment TYPE_ constants; any other value falls back to the wealth
     * layout.
     */
    private String itemType = "wealth";
    /**
     * Hex colors without the leading '#', with index 0 for male and index 1 for female.
     */
    private String[] colors;
    private ArrayList<Candidate> data;
    /**
     * Comma-separated image URLs for the credit row.
     */
    private String sponsorsURL;

    public CommonAdapter(String itemType, String statusColors, String sponsors) {
        this.itemType = itemType;
        this.sponsorsURL = sponsors;
        // Only an exact two-part split is accepted: "FF0000,00FF00" gives two colors, while
        // "FF0000" or "a,b,c" fall back to the defaults below.
        if (!TextUtils.isEmpty(statusColors) && statusColors.contains(",") && statusColors.split(",").length == 2) {
            this.colors = statusColors.split(",");
        } else {
            this.colors = new String[2];
            //Default
            this.colors[0] = "4897F1";
            this.colors[1] = "263C53";
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the sponsor and ad rows never appear without
        // candidates.
        if (data == null || data.size() == 0) {
            return 0;
        } else {
            return data.size() + 2;//credit images row and Taboola ad row follow the candidates.
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The two tail rows are tested first. With 3 candidates, positions 0 to 2 take the item
        // type layout, position 3 is the credit row and position 4 is the ad row.
        if (position == data.size() + 1) {
            return VIEW_TYPE_TABOOLA_AD;
        } else if (position == data.size()) {
            return VIEW_TYPE_CREDIT_IMAGES;
        }

        switch (itemType) {
            case CommonFragment.TYPE_AGE_WISE:
                return VIEW_TYPE_AGE_WISE;

            case CommonFragment.TYPE_CRIMINAL:
                return VIEW_TYPE_CRIMINAL;

            case CommonFragment.TYPE_WEALTH:
                return VIEW_TYPE_WEALTH;
        }
        return VIEW_TYPE_WEALTH;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so the holder built for each view type decides which fields
        // are filled. Indexing data by position holds for candidate rows because they all come
        // before the tail rows.
        if (holder instanceof WealthViewHolder) {
            Candidate candidate = data.get(position);
            WealthViewHolder wealthViewHolder = (WealthViewHolder) holder;
            wealthViewHolder.bind(candidate);
            // Money fields show "-" when empty and otherwise go through
            // ApplicationUtils.numberFormatter.
            wealthViewHolder.liabilities.setText(TextUtils.isEmpty(candidate.getLiabilities()) ? "-" : ApplicationUtils.numberFormatter(candidate.getLiabilities()));
            wealthViewHolder.assets.setText(TextUtils.isEmpty(candidate.getTotalAssets()) ? "-" : ApplicationUtils.numberFormatter(candidate.getTotalAssets()));
            wealthViewHolder.income.setText(TextUtils.isEmpty(candidate.getTotalIncome()) ? "-" : ApplicationUtils.numberFormatter(candidate.getTotalIncome()));
        } else if (holder instanceof AgeWiseViewHolder) {
            AgeWiseViewHolder ageWiseViewHolder = (AgeWiseViewHolder) holder;

            // Age-wise rows set gender and background here rather than through
            // BaseCandidateViewHolder.bind. "f" takes colors[1], while "m" and any other non-empty
            // value take colors[0]. An empty sex sets "-" and leaves the background unchanged.
            if (TextUtils.isEmpty(data.get(position).getSex())) {
                ageWiseViewHolder.gender.setText("-");
            } else if (data.get(position).getSex().equalsIgnoreCase("f")) {
                ageWiseViewHolder.gender.setText("Female");
                ageWiseViewHolder.parent.setBackgroundColor(Color.parseColor("#" + colors[1]));
            } else if (data.get(position).getSex().equalsIgnoreCase("m")) {
                ageWiseViewHolder.gender.setText("Male");
                ageWiseViewHolder.parent.setBackgroundColor(Color.parseColor("#" + colors[0]));
            } else {
                ageWiseViewHolder.gender.setText("-");
                ageWiseViewHolder.parent.setBackgroundColor(Color.parseColor("#" + colors[0]));
            }

            // Name, constituency, state and age show an empty string when missing. Every other
            // field here, and every field in the base holder, shows "-" instead.
            ageWiseViewHolder.candidateName.setText(TextUtils.isEmpty(data.get(position).getCandidateName()) ? "" : data.get(position).getCandidateName());
            ageWiseViewHolder.constituencyName.setText(TextUtils.isEmpty(data.get(position).getConstituencyName()) ? "" : data.get(position).getConstituencyName());
            ageWiseViewHolder.state.setText(TextUtils.isEmpty(data.get(position).getState()) ? "" : data.get(position).getState());
            ageWiseViewHolder.age.setText(!TextUtils.isEmpty(data.get(position).getAge()) ? data.get(position).getAge() : "");

            if (TextUtils.isEmpty(data.get(position).getSex())) {
                ageWiseViewHolder.gender.setText("-");
            } else if (data.get(position).getSex().equalsIgnoreCase("f")) {
                ageWiseViewHolder.gender.setText("Female");
            } else if (data.get(position).getSex().equalsIgnoreCase("m")) {
                ageWiseViewHolder.gender.setText("Male");
            }
            ageWiseViewHolder.party.setText(TextUtils.isEmpty(data.get(position).getParty()) ? "-" : data.get(position).getParty());
            ageWiseViewHolder.education.setText(TextUtils.isEmpty(data.get(position).getEducation()) ? "-" : data.get(position).getEducation());
            ageWiseViewHolder.assets.setText(TextUtils.isEmpty(data.get(position).getTotalAssets()) ? "-" : ApplicationUtils.numberFormatter(data.get(position).getTotalAssets()));
            ageWiseViewHolder.totalCases.setText(!TextUtils.isEmpty(data.get(position).getCasesTotal()) ? data.get(position).getCasesTotal() : "-");
        } else if (holder instanceof CriminalViewHolder) {
            Candidate candidate = data.get(position);
            CriminalViewHolder criminalViewHolder = (CriminalViewHolder) holder;
            criminalViewHolder.bind(candidate);
            // Criminal rows add only the case count to the shared base binding.
            criminalViewHolder.totalCases.setText(!TextUtils.isEmpty(candidate.getCasesTotal()) ? candidate.getCasesTotal() : "-");
        } else if (holder instanceof ImagesViewHolder) {
            ImagesViewHolder imagesViewHolder = (ImagesViewHolder) holder;
            // The credit row is rebuilt from sponsorsURL on every bind.
            imagesViewHolder.loadImages(sponsorsURL);
        } else if (holder instanceof TaboolaAdViewHolder) {
            TaboolaAdViewHolder taboolaAds = (TaboolaAdViewHolder) holder;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            case VIEW_TYPE_CRIMINAL:
                return new CriminalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_criminal_candidates, parent, false));

            case VIEW_TYPE_AGE_WISE:
                return new AgeWiseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_age_wise, parent, false));

            case VIEW_TYPE_CREDIT_IMAGES:
                return new ImagesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_credit_images, parent, false));

            case VIEW_TYPE_TABOOLA_AD:
                return new TaboolaAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_taboola, parent, false));

            // Unknown view types also get the wealth layout, matching the fallback in
            // getItemViewType.
            case VIEW_TYPE_WEALTH:
            default:
                return new WealthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weath_candidates, parent, false));
        }
    }

    /**
     * Keeps the given list by reference and redraws all rows. CommonFragment.updateCandidates
     * sorts this same list in place before passing it here.
     */
    public void swapData(ArrayList<Candidate> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Adds the three money fields to the shared candidate fields; onBindViewHolder sets their text
     * right after bind.
     */
    public class WealthViewHolder extends BaseCandidateViewHolder {

        public TextView liabilities;
        public TextView assets;
        public TextView income;

        public WealthViewHolder(View itemView) {
            super(itemView);
            liabilities = itemView.findViewById(R.id.tv_liabilities);
            assets = itemView.findViewById(R.id.tv_assets);
            income = itemView.findViewById(R.id.tv_income);
        }
    }

    public class CriminalViewHolder extends BaseCandidateViewHolder {

        public TextView totalCases;

        public CriminalViewHolder(View itemView) {
            super(itemView);
            totalCases = itemView.findViewById(R.id.tv_total_cases);
        }
    }

    /**
     * Declared inner (non-static) so bind can read the adapter's colors array. It looks up the
     * shared candidate views once per holder.
     */
    public class BaseCandidateViewHolder extends RecyclerView.ViewHolder {
        public RobotoBoldTextView candidateName;
        public RobotoBoldTextView constituencyName;
        public RobotoBoldTextView party;
        public RobotoBoldTextView age;
        public RobotoBoldTextView gender;
        public RobotoBoldTextView education;
        public LinearLayout parent;

        public BaseCandidateViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            constituencyName = itemView.findViewById(R.id.tv_constituency_name);
            candidateName = itemView.findViewById(R.id.tv_candidate_name);
            party = itemView.findViewById(R.id.tv_party_name);
            age = itemView.findViewById(R.id.tv_age);
            gender = itemView.findViewById(R.id.tv_gender);
            education = itemView.findViewById(R.id.tv_education);

        }

        /**
         * Fills the shared fields, writing "-" for any empty value. Sex "f" takes colors[1], "m"
         * and any other non-empty value take colors[0], and an empty sex leaves the background as
         * it was.
         */
        public void bind(Candidate candidate) {
            if (TextUtils.isEmpty(candidate.getSex())) {
                gender.setText("-");
            } else if (candidate.getSex().equalsIgnoreCase("f")) {
                gender.setText("Female");
                parent.setBackgroundColor(Color.parseColor("#" + colors[1]));
            } else if (candidate.getSex().equalsIgnoreCase("m")) {
                gender.setText("Male");
                parent.setBackgroundColor(Color.parseColor("#" + colors[0]));
            } else {
                gender.setText("-");
                parent.setBackgroundColor(Color.parseColor("#" + colors[0]));
            }
            constituencyName.setText(TextUtils.isEmpty(candidate.getConstituencyName()) ? "-" : candidate.getConstituencyName());
            candidateName.setText(TextUtils.isEmpty(candidate.getCandidateName()) ? "-" : candidate.getCandidateName());
            party.setText(TextUtils.isEmpty(candidate.getParty()) ? "-" : candidate.getParty());
            age.setText(TextUtils.isEmpty(candidate.getAge()) ? "-" : candidate.getAge());
            education.setText(!TextUtils.isEmpty(candidate.getEducation()) ? candidate.getEducation() : "-");
        }
    }

    /**
     * Holds the credit row: a container filled with one ImageView per sponsor URL.
     */
    public class ImagesViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public ImagesViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_images_container);
        }

        public void loadImages(String sponsorsURL) {
            // An empty URL string returns before the clear, so images from an earlier bind stay in
            // place.
            if (TextUtils.isEmpty(sponsorsURL)) return;
            // Clearing first stops images from piling up when the row is rebound.
            container.removeAllViews();

            String[] urls = sponsorsURL.split(",");
            for (String iUrl : urls) {
                if (itemView.getContext() == null) return;
                ImageView imageView = new ImageView(itemView.getContext());
                // Zero width with weight 1 splits the row evenly, so two URLs give each image half
                // the width.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                Glide.with(itemView.getContext()).load(iUrl).into(imageView);
                container.addView(imageView);
            }
        }
    }

    /**
     * Separate holder with extra state, assets and case fields. It does not extend
     * BaseCandidateViewHolder, so its binding lives in onBindViewHolder.
     */
    public class AgeWiseViewHolder extends RecyclerView.ViewHolder {
        public RobotoBoldTextView candidateName;
        public RobotoBoldTextView constituencyName;
        public RobotoBoldTextView party;
        public RobotoBoldTextView age;
        public RobotoBoldTextView gender;
        public RobotoBoldTextView education;
        public LinearLayout parent;
        public RobotoBoldTextView state;
        public RobotoBoldTextView assets;
        public RobotoBoldTextView totalCases;


        public AgeWiseViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            candidateName = itemView.findViewById(R.id.tv_candidate_name);
            constituencyName = itemView.findViewById(R.id.tv_constituency_name);
            state = itemView.findViewById(R.id.tv_state_name);
            party = itemView.findViewById(R.id.tv_party_name);
            age = itemView.findViewById(R.id.tv_age);
            gender = itemView.findViewById(R.id.tv_gender);
            education = itemView.findViewById(R.id.tv_education);
            assets = itemView.findViewById(R.id.tv_assets);
            totalCases = itemView.findViewById(R.id.tv_total_cases);
        }
    }


}
