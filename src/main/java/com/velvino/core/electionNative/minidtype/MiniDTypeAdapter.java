/*
 * Shows a horizontal list of parties as fixed-width tiles, each with an icon, a count and a name
 * coloured from the party data. The adapter owns the current list and creates PartyViewHolder
 * instances, handing each the two icon URL strings and the click listener it was built with. Data
 * arrives through setParties and is cleared with removeParties; each non-null set and each clear
 * refreshes the whole list, and bindParty then fills one tile. Every tile reports clicks through
 * the same no-argument OnClickListener, so a click does not say which party was tapped.
 */
package com.velvino.core.electionNative.minidtype;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.electionNative.electionresult.model.Party;
import com.velvino.core.utils.ApplicationUtils;

import java.util.List;

public class MiniDTypeAdapter extends RecyclerView.Adapter<MiniDTypeAdapter.PartyViewHolder> {

    /**
     * Null until setParties gets a non-null list, and reset to null by removeParties; getItemCount
     * treats null as zero rows.
     */
    private List<Party> parties;
    private String defaultPartyIconUrl;
    private String partyIconUrl;
    private OnClickListener clickListener;

    public MiniDTypeAdapter(String defaultPartyIconUrl, String partyIconUrl, OnClickListener clickListener) {
        this.defaultPartyIconUrl = defaultPartyIconUrl;
        this.partyIconUrl = partyIconUrl;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return parties == null ? 0 : parties.size();
    }

    /**
     * The only way to empty the list, since setParties ignores null.
     */
    public void removeParties() {
        parties = null;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show only after another
     * notify.
     */
    public void setParties(List<Party> parties) {
        if (parties == null) {
            return;
        }
        this.parties = parties;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PartyViewHolder holder, int position) {
        // No bounds or null check here: position comes from getItemCount, which is zero while
        // parties is null.
        holder.bindParty(parties.get(position));
    }

    @NonNull
    @Override
    public PartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_type_dtype_party, parent, false), defaultPartyIconUrl, partyIconUrl, clickListener);
    }

    public static class PartyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPartyIcon;
        private TextView tvTotal;
        private TextView tvPartyName;
        public String defaultPartyIconUrl;
        public String partyIconUrl;
        public OnClickListener clickListener;
        private Context context;
        private final String TAG = PartyViewHolder.class.getSimpleName();

        public PartyViewHolder(@NonNull View itemView, String defaultPartyIconUrl, String partyIconUrl, OnClickListener clickListener) {
            super(itemView);
            context = itemView.getContext();
            this.defaultPartyIconUrl = defaultPartyIconUrl;
            this.partyIconUrl = partyIconUrl;
            this.clickListener = clickListener;
            setItemWidth();
            // The lambda calls handleClick, which does nothing when the listener is null.
            itemView.setOnClickListener(view -> handleClick(view));
            ivPartyIcon = itemView.findViewById(R.id.iv_party_icon);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvPartyName = itemView.findViewById(R.id.tv_party_name);
        }

        private void handleClick(View view) {
            if (clickListener != null) {
                clickListener.onClick();
            }
        }

        public void bindParty(Party party) {
            if (party == null)
                return;

            // no icon for awaited, others and non-aligned entries
            if ("Awaited".equalsIgnoreCase(party.getNm()) || "OTH".equalsIgnoreCase(party.getNm()) || "non-aligned".equalsIgnoreCase(party.getNm())) {
                ivPartyIcon.setVisibility(View.GONE);
            } else {
                ivPartyIcon.setVisibility(View.VISIBLE);
            }

            // The template wins whenever it is set and the party has a name; the default URL is
            // used only otherwise. For example a template icons/@party_name.png with name abc+
            // gives icons/ABC.png: the name is upper-cased, then every plus sign in the whole URL
            // is removed. The icon is loaded even for the names hidden above; only visibility
            // hides it.
            if (!TextUtils.isEmpty(partyIconUrl) && party.getNm() != null) {
                Glide.with(itemView.getContext()).load(partyIconUrl.replace("@party_name", party.getNm().toUpperCase()).replace("+","")).into(ivPartyIcon);
            } else if (!TextUtils.isEmpty(defaultPartyIconUrl)) {
                Glide.with(itemView.getContext()).load(defaultPartyIconUrl).into(ivPartyIcon);
            }

            // Colours change only when col is non-empty; otherwise a recycled tile keeps the
            // colours of its previous party. Awaited rows always use the dark colour, whatever col
            // says.
            if (!TextUtils.isEmpty(party.getCol())) {
                if ("Awaited".equalsIgnoreCase(party.getNm())) {
                    tvTotal.setTextColor(context.getResources().getColor(R.color.dark));
                    tvPartyName.setTextColor(context.getResources().getColor(R.color.dark));
                } else {
                    try {
                        // col holds hex digits without the leading #, e.g. FF0000 becomes #FF0000
                        // (red); a malformed value makes parseColor throw and falls back to the
                        // dark colour.
                        int colorCode = Color.parseColor("#" + party.getCol());
                        tvTotal.setTextColor(colorCode);
                        tvPartyName.setTextColor(colorCode);
                    } catch (Exception e) {
                        tvTotal.setTextColor(context.getResources().getColor(R.color.dark));
                        tvPartyName.setTextColor(context.getResources().getColor(R.color.dark));
                        e.printStackTrace();
                    }
                }
            }

            // An empty count or name leaves the previous text in place on a reused tile.
            if (!TextUtils.isEmpty(party.getLeadPlusResults())) {
                tvTotal.setText(String.valueOf(party.getLeadPlusResults()));
            }

            if (!TextUtils.isEmpty(party.getNm())) {
                tvPartyName.setText(party.getNm());
            }
        }

        // four items fit across the screen
        public final void setItemWidth() {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            int screenWidth = ApplicationUtils.getScreenWidth(context);
            // Integer division: a 1080-pixel screen gives 270-pixel tiles, and any remainder is
            // dropped.
            itemView.getLayoutParams().width = screenWidth / 4;
            itemView.requestLayout();
        }
    }
}
