/*
 * Holds the three text views of one candidate row and fills them from a CandidateData. Missing
 * values, and a vote count of "0", are shown as "-".
 */
package com.velvino.core.electionNative.candidate;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public class CandidateViewHolder extends RecyclerView.ViewHolder {
  private RobotoRegularTextView name;
  private RobotoRegularTextView party;
  private RobotoRegularTextView vote;


  public CandidateViewHolder(@NonNull final View itemView) {
    super(itemView);
    this.name = itemView.findViewById(R.id.id_tv_name);
    this.party = itemView.findViewById(R.id.id_tv_party);
    this.vote = itemView.findViewById(R.id.id_tv_vote);
  }



  public void bindData(CandidateData mData) {

    name.setText(TextUtils.isEmpty(mData.getCdnm()) ? "-" : mData.getCdnm());
    party.setText(TextUtils.isEmpty(mData.getP()) ? "-" : mData.getP());
    // Shows "-" if the formatted vote text is empty or the raw value is "0". Otherwise it shows
    // the result of ApplicationUtils.numberFormatter, which is called a second time for the
    // displayed text.
    vote.setText((TextUtils.isEmpty(ApplicationUtils.numberFormatter(mData.getVt())) || mData.getVt().equalsIgnoreCase("0") ? "-" : ApplicationUtils.numberFormatter(mData.getVt())));

  }
}
