/*
 * Binds one candidate row in an election personalities list. The constructor finds the row's views
 * and splits the comma-separated colour setting. bindData fills in the photo, party icon, "name |
 * party" label, status and constituency, and tints the status marker from those colours. A tap
 * reports only what setItemClickListeners last stored.
 */
package com.velvino.core.electionNative.personality;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

public class PersonalitesViewHolder extends RecyclerView.ViewHolder {
    private ImageView img;
    private TextView name;
    private final LinearLayout llWinLoss;
    private TextView status;
    private TextView region;
    private final View viewStatusColor;
    private final ImageView ivPartyImg;
    /**
     * Hex colours without '#', in order won/leading, lost/trailing, other; null unless the setting
     * has a comma, and used only with three or more entries.
     */
    private String[] colors;
    private ImageView imageViewNetwork;
    private RecyclerViewFragment.ListItemClickListner mItemClickListener;
    private BaseFragment.OnTrendingItemClickListner mTrendingClickListener;
    private int mItemPos;

    public PersonalitesViewHolder(@NonNull View itemView, String colorfulStatus) {
        super(itemView);
        img = itemView.findViewById(R.id.image_view);
        name = itemView.findViewById(R.id.tv_cand_name);
        llWinLoss = itemView.findViewById(R.id.ll_win_loss);
        status = itemView.findViewById(R.id.tv_win_loss_status);
        region = itemView.findViewById(R.id.tv_consti_name);
        imageViewNetwork = itemView.findViewById(R.id.image_view);
        viewStatusColor = itemView.findViewById(R.id.view_tight_status_color);
        ivPartyImg = itemView.findViewById(R.id.iv_party_img);
        if (!TextUtils.isEmpty(colorfulStatus) && colorfulStatus.contains(",")) {
            colors = colorfulStatus.split(",");
        }
        itemView.setOnClickListener(this::handleItemClick);
    }


    /**
     * Both listeners may be set at once; each non-null one gets the same stored position, which
     * stays 0 until setItemClickListeners runs.
     */
    private void handleItemClick(View view) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClicked(mItemPos, null, null, null);
        }
        if (mTrendingClickListener != null) {
            mTrendingClickListener.onTrendingItemClciked(mItemPos, null);
        }
    }

    public void bindData(CandidateDetailData data, String DEFAULT_IMG_URL, String imageApi, String partyIconUrl) {
        // Nothing is bound unless data and the image template exist and the candidate id is
        // non-empty, so a recycled row keeps its old content otherwise.
        if (imageApi != null && data != null && !TextUtils.isEmpty(data.getCandid())) {
            // Fills "@cand_name" with the key, spaces encoded, e.g. "Ram Lal" becomes "Ram%20Lal";
            // if the load fails, Glide loads DEFAULT_IMG_URL instead.
            Glide.with(img.getContext()).load(imageApi.replace("@cand_name", data.getKey().replace(" ", "%20"))).apply(new RequestOptions().circleCrop()).error(Glide.with(imageViewNetwork).load(DEFAULT_IMG_URL)).into(img);

            if (!TextUtils.isEmpty(partyIconUrl) && data.getP() != null) {
                // Plus signs are dropped from the party code, so "A+B" fills "@party_name" with
                // "AB".
                String url = partyIconUrl.replace("@party_name", data.getP().replace("+", ""));
                Glide.with(NdtvApplication.getApplication()).load(url).into(ivPartyImg);
            }
            String temp = data.getCdnm() + " | " + data.getP();
            name.setText(Html.fromHtml(temp));

            if (!TextUtils.isEmpty(data.getSta()) && !data.getSta().equalsIgnoreCase("?")) {
                status.setText(data.getSta().trim());
            } else {
                status.setText("Awaited");
            }

            // Matching uses the trimmed raw status, so "?" or unknown values take colors[2] while
            // "Won " takes colors[0]; Color.parseColor throws IllegalArgumentException on bad hex.
            if (colors != null && 2 < colors.length) {
                int color ;
                if (!TextUtils.isEmpty(data.getSta())) {
                    if (data.getSta().trim().equalsIgnoreCase("won") || data.getSta().trim().equalsIgnoreCase("leading")) {
                        color = Color.parseColor("#" + colors[0]);
                    } else if (data.getSta().trim().equalsIgnoreCase("lost") || data.getSta().trim().equalsIgnoreCase("trailing")) {
                        color = Color.parseColor("#" + colors[1]);
                    } else {
                        color = Color.parseColor("#" + colors[2]);
                    }
                } else {
                    color = Color.parseColor("#" + colors[2]);
                }
                ((GradientDrawable) viewStatusColor.getBackground().mutate()).setColor(color);
                status.setTextColor(color);
            }


            region.setText(data.getConsnm());
        }
    }

    public void setItemClickListeners(int position, RecyclerViewFragment.ListItemClickListner mItemClickListner, BaseFragment.OnTrendingItemClickListner mClickTrendingListener) {
        mItemPos = position;
        mItemClickListener = mItemClickListner;
        mTrendingClickListener = mClickTrendingListener;
    }
}
