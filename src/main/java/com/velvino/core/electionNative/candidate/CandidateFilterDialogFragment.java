/*
 * Dialog that lets the user pick filter values and reports them back. onCreateView inflates the
 * layout, and onViewCreated calls initViews. initViews reads the filter list and earlier selection
 * from the arguments, sorts the list, builds a CandidateFilterAdapter and sets the title. The
 * search button puts the adapter's selection, the status flag and the category into an Intent. It
 * sends that Intent to the target fragment's onActivityResult, or to every PersonalitesFragment in
 * the fragment manager, and then dismisses the dialog.
 */
package com.velvino.core.electionNative.candidate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.personality.PersonalitesFragment;
import com.velvino.core.views.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

public class CandidateFilterDialogFragment extends DialogFragment {

  private CandidateFilterAdapter mCandidateFilterAdapter;
  private ViewGroup rootView;
  private boolean mIsFrimSearchByStatus;
  /**
   * Only changes the title; it is not included in the result Intent.
   */
  private boolean mIsFromSearchByRegion;
private String mCategory;

  private void attachAdapter(final RecyclerView recyclerView) {
    recyclerView.setAdapter(mCandidateFilterAdapter);
  }

  /**
   * If no adapter was built because the arguments had no "LIST_FILTER", the search button does
   * nothing and the dialog stays open.
   */
  private void sendResultAndDismiss(final View view) {

    if (mCandidateFilterAdapter != null) {
      final ArrayList<String> selectedFilterParams = mCandidateFilterAdapter.getSelectedFilterParams();
      final Intent intent = new Intent();
      intent.putStringArrayListExtra("FILTERS", selectedFilterParams);
      intent.putExtra("IS_BY_STATUS", mIsFrimSearchByStatus);
      intent.putExtra("CAT",mCategory);

      // A target fragment, when set, gets the result with its own request code and RESULT_OK.
      if (getTargetFragment() != null)
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
      else {
        if (getFragmentManager() != null && getFragmentManager().getFragments() != null) {

          // With no target, the result goes to each PersonalitesFragment currently in the manager,
          // with request code 10021.
          for (int iii = 0; iii < getFragmentManager().getFragments().size(); iii++) {

            if (getFragmentManager().getFragments().get(iii) instanceof PersonalitesFragment)
              getFragmentManager().getFragments().get(iii).onActivityResult(Integer.parseInt("10021"), Activity.RESULT_OK, intent);

          }
        }


      }

      getDialog().dismiss();
    }

  }

  public final void initViews(final ViewGroup rootView) {
    final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // Shows the checkboxes in a two-column grid.
    recyclerView.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), 2));

    final TextView search = rootView.findViewById(R.id.tv_search);
    final TextView cancel = rootView.findViewById(R.id.tv_cancel);
    final TextView tvTitle = rootView.findViewById(R.id.tv_title);

    // Without "LIST_FILTER" the grid stays empty and the title keeps its layout default.
    if (getArguments() != null && getArguments().getStringArrayList("LIST_FILTER") != null) {

      final ArrayList<String> listFilter = getArguments().getStringArrayList("LIST_FILTER");
      final ArrayList<String> previousSelectedList = getArguments().getStringArrayList("PREVIOUS_SELECTED_STATE_FILTER_VALUE");
      // Sorts the argument list in place in natural String order, so the Bundle's list is
      // reordered as well.
      Collections.sort(listFilter);

      mCandidateFilterAdapter = new CandidateFilterAdapter(listFilter, previousSelectedList);
      mIsFrimSearchByStatus = getArguments().getBoolean("IS_SEARCH_BY_STATUS");
      mIsFromSearchByRegion = getArguments().getBoolean("IS_SEARCH_BY_REGION");
      mCategory = getArguments().getString("CAT");

      // Status takes precedence over region. For example, status=false and region=true give
      // "Filter By: Region"; both false give "Filter By: Party".
      tvTitle.setText("Filter By: "+(mIsFrimSearchByStatus? "Status" : mIsFromSearchByRegion? "Region": "Party"));

      // A non-empty "CAT" argument replaces whichever title was just chosen.
      if(!TextUtils.isEmpty(mCategory)){
        tvTitle.setText("Filter By: "+mCategory);
      }

      // The adapter is attached in a Runnable posted to the RecyclerView's queue rather than right
      // away.
      recyclerView.post(new Runnable() {
        @Override
        public void run() {
          attachAdapter(recyclerView);
        }
      });
    }


    search.setOnClickListener(v -> sendResultAndDismiss(v));
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getDialog() != null) {
          getDialog().dismiss();

        }


      }
    });
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Hides the dialog's title bar; requestFeature has to be called before the window's content is
    // set.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    rootView = (ViewGroup) inflater.inflate(R.layout.dailog_fragment_candidate_filter, container, false);

    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // rootView is the same view that onCreateView returned.
    initViews(rootView);
  }
}
