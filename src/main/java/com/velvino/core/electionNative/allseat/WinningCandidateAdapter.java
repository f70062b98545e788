/*
 * Adapter that lists winning candidates, followed by one sponsor-credit row and one ad row. When
 * the list is non-empty, positions 0 to size-1 are candidates, position size is the credit row and
 * size+1 is the ad row (view type 2); an empty or null list shows no rows at all.
 * CandidateViewHolder fills each card from a CandidateDetailData, showing "-" for most missing
 * fields, and loads a party icon from a URL template. CreditImagesViewHolder turns a
 * comma-separated URL string into equally wide images. swapList refreshes every row, while
 * setSponsorsUrl only affects later binds.
 */
package com.velvino.core.electionNative.allseat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.Api;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.electionNative.common.TaboolaAdViewHolder;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class WinningCandidateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Api mPartyIconCA;
    /**
     * Comma-separated image URLs for the credit row. Changing it does not notify the adapter, so
     * it shows on the next bind of that row.
     */
    private String sponsorsUrl = "";
    private String category = "";
    /**
     * View types: 0 for candidates, 1 for the credit row; the ad row uses the literal 2 in
     * getItemViewType and onCreateViewHolder.
     */
    private static final int ITEM_VIEW_TYPE = 0;

    private static final int CREDIT_IMAGE_VIEW_TYPE = 1;


    /**
     * Handed to every CandidateViewHolder when it is created.
     */
    private final int colorCode;
    private List<CandidateDetailData> candidateDetailDataList = new ArrayList<>();

    public WinningCandidateAdapter(int colorCode, String category, Api partyIconCA) {
        this.colorCode = colorCode;
        this.category = category;
        this.mPartyIconCA = partyIconCA;
    }

    public void setSponsorsUrl(String sponsorsUrl) {
        this.sponsorsUrl = sponsorsUrl;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row. Passing null is
     * allowed and yields zero rows.
     */
    public void swapList(List<CandidateDetailData> candidateDetailData) {
        candidateDetailDataList = candidateDetailData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 candidates give 5 rows, with candidates at 0–2, credits at 3 and the ad at 4.
        return candidateDetailDataList == null || candidateDetailDataList.size() == 0 ? 0 : candidateDetailDataList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so the list is non-null and non-empty
        // here.
        if (position == candidateDetailDataList.size()) {
            return CREDIT_IMAGE_VIEW_TYPE;
        } else if (position == candidateDetailDataList.size() + 1) {
            // Taboola ad row
            return 2;
        } else {
            return ITEM_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the holder's class. Candidate rows use the position directly as the list
        // index, which is valid because they occupy positions 0 to size-1.
        if (viewHolder instanceof CandidateViewHolder)
            ((CandidateViewHolder) viewHolder).bindData(candidateDetailDataList.get(i), mPartyIconCA);
        else if (viewHolder instanceof TaboolaAdViewHolder) {
            Context context = viewHolder.itemView.getContext();
            String pageId = category;
        } else if (viewHolder instanceof CreditImagesViewHolder) {
            ((CreditImagesViewHolder) viewHolder).loadImages(sponsorsUrl);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any unknown view type falls through to the candidate layout.
        switch (i) {
            case 2:
                View taboolaView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_taboola, viewGroup, false);
                return new TaboolaAdViewHolder(taboolaView);
            case CREDIT_IMAGE_VIEW_TYPE:
                View creditImages = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_row_credit_images, viewGroup, false);
                return new CreditImagesViewHolder(creditImages);
            case ITEM_VIEW_TYPE:
            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_winning_candidate, viewGroup, false);
                return new CandidateViewHolder(view, colorCode);
        }
    }

    public static class CandidateViewHolder extends RecyclerView.ViewHolder {

        private final int CRORE = 10000000;
        private final int LAKH = 100000;
        private final int THOUSAND = 1000;
        public TextView tvConstituency;
        public TextView tvName;
        public TextView tvParty;
        public TextView tvGender;
        public TextView tvAge;
        public TextView tvEducation;
        public TextView tvWealth;
        public TextView tvProfession;
        public TextView tvCriminalCases;
        private final ImageView ivPartyIcon;
        private final TextView tvStateName;
        private final TextView tvVoteShare;
        private final int constituencyColorText;

        public CandidateViewHolder(View itemView, int constituencyColorText) {
            super(itemView);
            tvConstituency = itemView.findViewById(R.id.tv_constituency);
            tvName = itemView.findViewById(R.id.tv_name);
            tvParty = itemView.findViewById(R.id.tv_party);
            tvGender = itemView.findViewById(R.id.tv_gender);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvEducation = itemView.findViewById(R.id.tv_education);
            tvWealth = itemView.findViewById(R.id.tv_wealth);
            tvProfession = itemView.findViewById(R.id.tv_profession);
            tvCriminalCases = itemView.findViewById(R.id.tv_criminal_cases);
            ivPartyIcon = itemView.findViewById(R.id.iv_party_img);
            tvStateName = itemView.findViewById(R.id.tv_state_name);
            tvVoteShare = itemView.findViewById(R.id.tv_vote_share);
            // The header background follows the "NIGHT_MODE_ENABLE_v1" preference, read once when
            // the holder is created. Holders that already exist keep their colour until new ones
            // are created. The header then gets rounded top corners, with sizes converted from dp
            // to pixels.
            int backgroundColour = PreferencesManager.getInstance(NdtvApplication.getApplication()).getNightModeSettings("NIGHT_MODE_ENABLE_v1") ?
                    ContextCompat.getColor(NdtvApplication.getApplication(), R.color.personalities_widget_dark_bg) :
                    ContextCompat.getColor(NdtvApplication.getApplication(), R.color.personalities_widget_lite_bg);
            UiUtil.makeTopLeftRightRoundedCorner(itemView.findViewById(R.id.ll_header), backgroundColour, UiUtil.getPixelsFromDp(NdtvApplication.getApplication(), 7), UiUtil.getPixelsFromDp(NdtvApplication.getApplication(), 1), ContextCompat.getColor(NdtvApplication.getApplication(), R.color.body_text_4));
            this.constituencyColorText = constituencyColorText;
        }

        public void bindData(final CandidateDetailData candidateDetailData, Api mPartyIconCA) {
            // Example: the template ".../@party_name.png" with party "ABC+" gives ".../ABC.png",
            // since "+" is stripped. Without a template or a party, the icon view is not touched.
            if (mPartyIconCA != null && !TextUtils.isEmpty(mPartyIconCA.getParty_icon()) && candidateDetailData.getP() != null) {
                String url = mPartyIconCA.getParty_icon().replace("@party_name", candidateDetailData.getP().replace("+", ""));
                Glide.with(NdtvApplication.getApplication()).load(url).into(ivPartyIcon);
            }
            bindTextFields(candidateDetailData);
            if (TextUtils.isEmpty(candidateDetailData.getAge())) {
                tvAge.setText("-"); // Default value
            } else {
                tvAge.setText(candidateDetailData.getAge() + " Years");
            }

            // Assets and constituency are shown as given, with no "-" default.
            tvWealth.setText(candidateDetailData.getTAssets());
            // A missing case count shows "0" rather than "-".
            if (TextUtils.isEmpty(candidateDetailData.getCaset())) {
                tvCriminalCases.setText("0");
            } else {
                tvCriminalCases.setText(candidateDetailData.getCaset());
            }

            // Example: leading vote "52000" and share "41.2" show "52000 (41.2%)". With both
            // empty, the view shows "".
            if (!TextUtils.isEmpty(candidateDetailData.getLeadingVote())) {
                tvVoteShare.setText(candidateDetailData.getLeadingVote() + formatVoteShare(candidateDetailData.getVoteShare()));
            } else {
                tvVoteShare.setText(formatVoteShare(candidateDetailData.getVoteShare()));
            }
        }

        /**
         * Returns "" for an empty or null share, so callers can append the result without checking
         * it.
         */
        public final String formatVoteShare(String voteShare) {
            if (TextUtils.isEmpty(voteShare)) {
                return "";
            }
            return " (" + voteShare + "%)";
        }


        public final void bindTextFields(final CandidateDetailData candidateDetailData) {
            tvConstituency.setText(candidateDetailData.getConsnm());
            if (TextUtils.isEmpty(candidateDetailData.getCdnm())) {
                tvName.setText("-"); // Default value
            } else {
                String candidateName = candidateDetailData.getCdnm();
                tvName.setText(candidateName);
            }
            if (TextUtils.isEmpty(candidateDetailData.getStateNamel())) {
                tvStateName.setText("-"); // Default value
            } else {
                tvStateName.setText(candidateDetailData.getStateNamel());
            }

            if (TextUtils.isEmpty(candidateDetailData.getP())) {
                tvParty.setText("-"); // Default value
            } else {
                // Prefixed with " | " so it reads after the name. The "-" default has no
                // separator.
                tvParty.setText(" | " + candidateDetailData.getP());
            }

            if (!TextUtils.isEmpty(candidateDetailData.getSex())) {
                tvGender.setText(candidateDetailData.getSex());
            } else {
                tvGender.setText("-"); // Default value
            }

            if (TextUtils.isEmpty(candidateDetailData.getEdu())) {
                tvEducation.setText("-"); // Default value
            } else {
                tvEducation.setText(candidateDetailData.getEdu());
            }

            if (TextUtils.isEmpty(candidateDetailData.getPr())) {
                tvProfession.setText("-"); // Default value
            } else {
                tvProfession.setText(candidateDetailData.getPr());
            }
        }

    }


    /**
     * Row that lays out the sponsor images side by side.
     */
    public static class CreditImagesViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout imagesContainer;

        public CreditImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            imagesContainer = itemView.findViewById(R.id.ll_images_container);
        }

        /**
         * A null or empty string leaves the container as it was. Otherwise the old images are
         * removed first so rebinding does not stack duplicates. Each image has width 0 and weight
         * 1, so "a,b" gives two images of half the row each. If the context is null, the loop
         * stops with only the earlier images added.
         */
        public void loadImages(String sponsorsUrl) {
            if (sponsorsUrl != null && !sponsorsUrl.isEmpty()) {
                String[] arrayUrls = sponsorsUrl.split(",");
                imagesContainer.removeAllViews();

                for (String url : arrayUrls) {
                    Context context = itemView.getContext();
                    if (context == null) {
                        return;
                    }
                    ImageView image = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    image.setLayoutParams(params);
                    Glide.with(context).load(url).into(image);
                    imagesContainer.addView(image);
                }
            }
        }
    }
}
