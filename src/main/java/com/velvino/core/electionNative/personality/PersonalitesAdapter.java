/*
 * Shows a list of candidate records as RecyclerView rows built from the personalities item layout.
 * Each row gets the default image URL, picture and party icon schemes and a color scheme. Click
 * listeners stored by setItemClickListeners are given to each holder when it is created, so they
 * must be set before rows are made. Outside a widget, tapping a row opens a candidate profile
 * dialog. The dialog uses the "candprofile" API settings and that record's key, candidate id and
 * state.
 */
package com.velvino.core.electionNative.personality;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.electionNative.candidate.CandidateProfileFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

import java.util.List;

public class PersonalitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CandidateDetailData> mPersonsList;

    /**
     * Passed unchanged to each holder: the color value at creation, and the image and icon schemes
     * when a row is bound.
     */
    private final String partyIconScheme,mDefaultImgUrl,mPicScheme,mColors;

    /**
     * When true, rows get no tap handler, so no profile dialog can be opened from them.
     */
    private final boolean mIsInWidget;
    private RecyclerViewFragment.ListItemClickListner mItemList;
    private int itemPos;
    private BaseFragment.OnTrendingItemClickListner mTrendingListener;

    public PersonalitesAdapter(List<CandidateDetailData> personalities,String defaultImgUrl,String picscheme,String colorScheletton,String partyIconScheme,boolean isInWidget){
        this.mPersonsList = personalities;
        this.mDefaultImgUrl = defaultImgUrl;
        this.mPicScheme = picscheme;
        this.partyIconScheme = partyIconScheme;
        this.mColors = colorScheletton;
        this.mIsInWidget = isInWidget;
       
    }

    /**
     * The position is checked against the list size, and no dialog is shown if the "candprofile"
     * API entry is missing.
     */
    private void showCandidateProfile(int position, View view) {
        if (view.getContext() instanceof Activity) {
            BaseActivity activity = (BaseActivity) view.getContext();
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            // Any fragment already tagged "candProfileDialog" is removed from this transaction, so
            // it cannot sit under the new profile.
            Fragment previous = activity.getFragmentManager().findFragmentByTag("candProfileDialog");
            if (previous != null) {
                fragmentTransaction.remove(previous);
            }
            fragmentTransaction.addToBackStack(null);
            Api profileApi = ConfigManager.getInstance().getCustomApiObj("candprofile");
            if(profileApi != null && position < mPersonsList.size()){
                CandidateProfileFragment candidateProfileFragment = CandidateProfileFragment.Companion.newInstance(0,0,profileApi.getUrl(),profileApi.getMode(),mPersonsList.get(position).getKey(),mPersonsList.get(position).getCandid(),profileApi.getColor(),mPersonsList.get(position).getStateAb());

                candidateProfileFragment.show(activity.getSupportFragmentManager(),"Candidate Profile");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mPersonsList != null ? mPersonsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PersonalitesViewHolder mholder = (PersonalitesViewHolder) holder;
        mholder.bindData(mPersonsList.get(position),mDefaultImgUrl,mPicScheme,partyIconScheme);
        if (!mIsInWidget) {
            // The lambda keeps the position from bind time, so it points to the row as it was when
            // last bound.
            holder.itemView.setOnClickListener(view -> showCandidateProfile(position, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_personalites, parent, false);
        // Holders get the listeners at creation only, so later calls to setItemClickListeners do
        // not reach rows already created.
        PersonalitesViewHolder vh =  new PersonalitesViewHolder(inflatedView,mColors);
        vh.setItemClickListeners(itemPos,mItemList,mTrendingListener);
        return vh;
       

    }

    public void setItemClickListeners(int position, RecyclerViewFragment.ListItemClickListner listener, BaseFragment.OnTrendingItemClickListner listener1){
        this.itemPos = position;
        this.mItemList = listener;
        this.mTrendingListener = listener1;
    }

}
