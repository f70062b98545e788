/*
 * Adapter that turns a list of CandidateData into candidate_listing_row rows. Each row gets a
 * CandidateViewHolder, which fills in name, party and votes.
 */
package com.velvino.core.electionNative.candidate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

import java.util.List;

public class CandidateRecyclerview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<CandidateData> mCandidateList;

  public CandidateRecyclerview(List<CandidateData> candidateList){
    this.mCandidateList=candidateList;
  }
  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so nothing is bound.
    return mCandidateList != null ?  mCandidateList.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates only CandidateViewHolder.
    final CandidateViewHolder viewHolder = (CandidateViewHolder) holder;
    viewHolder.bindData(mCandidateList.get(position));
  }

  @NonNull

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.candidate_listing_row, parent, false);

    return new CandidateViewHolder(view);
  }
}
