/*
 * Holds one constituency row's text views and fills them from a ConstituencyData record. The
 * constructor looks up each view once. bindData writes the name and code, a Holds or Gains label,
 * the lp and lp2 rows with formatted values, and a last-election row whose year comes from the
 * section config.
 */
package com.velvino.core.electionNative.constituency;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public class ConstituencyViewHolder extends RecyclerView.ViewHolder {
    private RobotoRegularTextView tv_name;
    private TextView tv_party;
    private TextView tv_votes;
    private RobotoRegularTextView tv_statusDetail;

    private TextView tv_r3c1;
    private RobotoRegularTextView tv_r3c2;
    private RobotoRegularTextView tv_r3c3;

    private RobotoRegularTextView tv_r4c2;
    private RobotoRegularTextView tv_r4c3;

    private TextView tv_r5c1;
    private RobotoRegularTextView tv_r5c2;
    private RobotoRegularTextView tv_r5c3;

    /**
     * Kept as a field, so when no section is found, the year from an earlier bind of this reused
     * holder stays on screen.
     */
    private String lastElectionYr;

    public ConstituencyViewHolder(View view) {
        super(view);
        tv_name =  view.findViewById(R.id.id_tv_name);
        tv_party = view.findViewById(R.id.id_tv_party);
        tv_votes =  view.findViewById(R.id.id_tv_votes);
        tv_statusDetail = view.findViewById(R.id.id_tv_statusDetail);

        tv_r3c1 =  view.findViewById(R.id.id_tv_r3c1);
        tv_r3c2 =  view.findViewById(R.id.id_tv_r3c2);
        tv_r3c3 =  view.findViewById(R.id.id_tv_r3c3);

        tv_r4c2 =  view.findViewById(R.id.id_tv_r4c2);
        tv_r4c3 =  view.findViewById(R.id.id_tv_r4c3);

        tv_r5c1 =  view.findViewById(R.id.id_tv_r5c1);
        tv_r5c2 =  view.findViewById(R.id.id_tv_r5c2);
        tv_r5c3 =  view.findViewById(R.id.id_tv_r5c3);
    }

    public void bindData(ConstituencyData constituencyData, int sectionId, int subSectionId) {


        // Empty parts become blank, so nm "North" with no cd shows "North - ".
        tv_name.setText((!TextUtils.isEmpty(constituencyData.getNm()) ? constituencyData.getNm() : "") + " - " +
                (!TextUtils.isEmpty(constituencyData.getCd()) ? constituencyData.getCd() : ""));
        // Shows Holds when lp equals wp09 ignoring case, Gains when they differ, and "-" when
        // either is empty.
        tv_statusDetail.setText(!TextUtils.isEmpty(constituencyData.getLp()) &&
                !TextUtils.isEmpty(constituencyData.getWp09())?
                constituencyData.getLp().equalsIgnoreCase(constituencyData.getWp09()) ? "Holds": "Gains" : "-");

        tv_r3c2.setText(!TextUtils.isEmpty(constituencyData.getLp()) ? constituencyData.getLp() : "-");
        // Values go through ApplicationUtils.numberFormatter only when present; empty values show
        // "-".
        tv_r3c3.setText(!TextUtils.isEmpty(constituencyData.getLpv()) ? ApplicationUtils.numberFormatter(constituencyData.getLpv()) : "-");

        tv_r4c2.setText(!TextUtils.isEmpty(constituencyData.getLp2()) ? constituencyData.getLp2() : "-");
        tv_r4c3.setText(!TextUtils.isEmpty(constituencyData.getLp2v()) ? ApplicationUtils.numberFormatter(constituencyData.getLp2v()) : "-");


        // The section is looked up on every bind, so a holder reused for another section picks up
        // that section's year.
        ConfigManager mConfigManager = ConfigManager.getInstance();
        Section section = mConfigManager.getSection(sectionId, subSectionId);
        if (section != null) {
            lastElectionYr = section.getLastElectionYr();
        }

        tv_r5c1.setText(!TextUtils.isEmpty(lastElectionYr) ? lastElectionYr : "");
        tv_r5c2.setText(!TextUtils.isEmpty(constituencyData.getWp09()) ? constituencyData.getWp09() : "-");
        // vmrh is shown as given with a percent sign appended, so "12.5" becomes "12.5%".
        tv_r5c3.setText(!TextUtils.isEmpty(constituencyData.getVmrh()) ? constituencyData.getVmrh() + "%" : "-");
    }

}
