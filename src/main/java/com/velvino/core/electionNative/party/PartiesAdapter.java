/*
 * Draws the parties table: one row per IndividualPartiesData, with alliance rows in bold, a
 * coloured name, separators and an arrow showing whether the alliance is expanded. The adapter
 * holds the list, the context and the presenter; onBindViewHolder tags each row view with the
 * party name and wires a click only for alliances, so a tap reaches the presenter's
 * onAllianceClick with that name. A single shared count string, set through
 * setTotalReultCountTill, fills the same column on every row.
 */
package com.velvino.core.electionNative.party;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;

import java.util.ArrayList;

public class PartiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor; the adapter has no setter, so new data means
     * changing this list and notifying, or building a new adapter.
     */
    private ArrayList<IndividualPartiesData> mParties;
    private Context mContext;
    private final PartiesPresenter mPresenter;
    /**
     * Null until setTotalReultCountTill is called, and then shown unchanged in the so-far column
     * of every row.
     */
    private String mTotalReultCountTill;

    public PartiesAdapter(ArrayList<IndividualPartiesData> parties, Context context, PartiesPresenter presenter) {
        this.mParties = parties;
        this.mContext = context;
        this.mPresenter = presenter;
    }

    /**
     * Reads the party name stored as the view tag in onBindViewHolder; rows with an empty or
     * missing name ignore the tap.
     */
    private void handleAllianceClick(View view) {
        String partyNm = (String) view.getTag();
        if (!TextUtils.isEmpty(partyNm)) {
            mPresenter.onAllianceClick(partyNm);
        }
    }

    @Override
    public int getItemCount() {
        if (mParties == null || mParties.isEmpty()) {
            return 0;
        }
        return mParties.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PartiesViewHolder.
        PartiesViewHolder partiesViewHolder = (PartiesViewHolder) holder;
        partiesViewHolder.bindData(mContext, mParties.get(position), mTotalReultCountTill);
        partiesViewHolder.itemView.setTag(mParties.get(position).getNm());
        // The listener is removed and clickability turned off for plain parties because a recycled
        // view may still carry an alliance row's listener.
        if(mParties.get(position).isAlliance()) partiesViewHolder.itemView.setOnClickListener(v -> handleAllianceClick(v));
        else { partiesViewHolder.itemView.setOnClickListener(null); partiesViewHolder.itemView.setClickable(false); }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_parties, viewGroup, false);
        return new PartiesViewHolder(view);
    }

    /**
     * Takes effect only on rows bound after the call; rows already on screen keep the old text
     * until they are rebound.
     */
    public void setTotalReultCountTill(String mTotalReultCountTill) {
        this.mTotalReultCountTill = mTotalReultCountTill;
    }

    public static class PartiesViewHolder extends RecyclerView.ViewHolder {
        private TextView partyName, contestingIn, soFar, results, inLastElection, changeFromLast;
        private NetworkImageView img;
        private LinearLayout layoutMain;
        private LinearLayout llParent;
        private View allianceTopSeparator;
        private View allianceBottomSeparator;
        /**
         * Set to the right or down arrow for alliance rows and cleared with resource 0 for others.
         */
        private final ImageView IvUpDownArrow;

        public PartiesViewHolder(@NonNull View itemView) {
            super(itemView);
            partyName = itemView.findViewById(R.id.tv_party_name);
            contestingIn = itemView.findViewById(R.id.tv_contesting_in);
            soFar = itemView.findViewById(R.id.tv_so_far);
            results = itemView.findViewById(R.id.tv_results);
            inLastElection = itemView.findViewById(R.id.tv_in_last_election);
            changeFromLast = itemView.findViewById(R.id.tv_change);
            layoutMain =  itemView.findViewById(R.id.layout_main);
            allianceTopSeparator = itemView.findViewById(R.id.allianceTopSeparator);
            allianceBottomSeparator = itemView.findViewById(R.id.allianceBottomSeparator);
            llParent = (LinearLayout) itemView.findViewById(R.id.layout_main);
            IvUpDownArrow = (ImageView) itemView.findViewById(R.id.iv_down_up_arrow);
        }

        @SuppressLint("ResourceAsColor")
        public void bindData(Context context, IndividualPartiesData partiesData, String totalCountTillresult) {
            // Alliance rows wrap every value in b tags through Html.fromHtml, so a null getter
            // shows as the text null there, because string concatenation turns null into that
            // word.
            if(partiesData.isAlliance()) {
                int drawable = R.drawable.ic_keyboard_arrow_right_red_24dp;
                if(partiesData.isExpanded()){
                    drawable = R.drawable.down_arrow;
                }

                IvUpDownArrow.setImageResource(drawable);
                allianceTopSeparator.setVisibility(View.VISIBLE);
                allianceBottomSeparator.setVisibility(View.VISIBLE);
                partyName.setText(Html.fromHtml("<b>" + partiesData.getNm() + "</b>"));
                contestingIn.setText(Html.fromHtml("<b>" + partiesData.getCST()+ "</b>"));
                soFar.setText(Html.fromHtml("<b>" + totalCountTillresult+ "</b>"));
                results.setText(Html.fromHtml("<b>" + partiesData.getLeadPlusResults()+ "</b>"));
                inLastElection.setText(Html.fromHtml("<b>" + partiesData.getHIS()+ "</b>"));
                changeFromLast.setText(Html.fromHtml("<b>" + partiesData.getLeadPlusResultsChange()+ "</b>"));
            } else {
                IvUpDownArrow.setImageResource(0);
                // INVISIBLE rather than GONE, so plain rows keep the space the separators take.
                allianceTopSeparator.setVisibility(View.INVISIBLE);
                allianceBottomSeparator.setVisibility(View.INVISIBLE);
                partyName.setText(partiesData.getNm());
                contestingIn.setText(partiesData.getCST());
                soFar.setText(totalCountTillresult);
                results.setText(partiesData.getLeadPlusResults());
                inLastElection.setText(partiesData.getHIS());
                changeFromLast.setText((partiesData.getLeadPlusResultsChange()));
            }
            // Only an alliance name takes the party colour; every other text, and every text on
            // plain rows, is grey #808080. getCol must hold hex digits such as FF6600, since
            // Color.parseColor throws on anything else.
            if(partiesData.isAlliance()){
                partyName.setTextColor(Color.parseColor("#" + partiesData.getCol()));
                contestingIn.setTextColor(Color.parseColor("#808080"));
                soFar.setTextColor(Color.parseColor("#808080"));
                results.setTextColor(Color.parseColor("#808080"));
                inLastElection.setTextColor(Color.parseColor("#808080"));
                changeFromLast.setTextColor(Color.parseColor("#808080"));
            }else{
                partyName.setTextColor(Color.parseColor("#808080"));
                contestingIn.setTextColor(Color.parseColor("#808080"));
                soFar.setTextColor(Color.parseColor("#808080"));
                results.setTextColor(Color.parseColor("#808080"));
                inLastElection.setTextColor(Color.parseColor("#808080"));
                changeFromLast.setTextColor(Color.parseColor("#808080"));
            }

        }
    }
}
