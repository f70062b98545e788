/*
 * Lists filter values as checkboxes and keeps the current selection in one list that the adapter
 * and all its view holders share. The constructor seeds that list from the previous selection.
 * Each bind sets a checkbox's state from the list, and each toggle adds or removes the value in
 * place, so getSelectedFilterParams returns the live result. The codes "H" and "G" are shown as
 * "Holds" and "Gains" and are mapped back to the codes when stored.
 */
package com.velvino.core.electionNative.candidate;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

import java.util.ArrayList;
import java.util.List;

public class CandidateFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The values to display, one per row; a null list gives zero rows.
   */
  private List<String> mParameters;
  /**
   * The single selection list that is passed by reference to every view holder.
   */
  private ArrayList<String> mSelectedFilterParams = new ArrayList<>();
  private ArrayList<String> mPreviousFilters = new ArrayList();


  /**
   * The field initializer runs first, so the selection list starts empty here, and any non-empty
   * previous selection is copied into it in order.
   */
  public CandidateFilterAdapter(final List<String> mParameters, final ArrayList<String> previousSelectedValue) {
    this.mParameters = mParameters;
    this.mPreviousFilters = previousSelectedValue;

    if (mPreviousFilters != null && !mPreviousFilters.isEmpty()) {
      if (mSelectedFilterParams.isEmpty()) {
        mSelectedFilterParams.addAll(mPreviousFilters);
      } else {
        for (String param : mPreviousFilters) {
          if (!mSelectedFilterParams.contains(param)) {
            mSelectedFilterParams.add(param);
          }
        }
      }
    }
  }


  /**
   * Returns the live list rather than a copy, so it reflects every checkbox toggle made so far.
   */
  public ArrayList<String> getSelectedFilterParams() {
    return this.mSelectedFilterParams;
  }


  public int getItemCount() {
    return mParameters != null ? mParameters.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
    final PersonalitesFilterViewHolder personalitesFilterVH = (PersonalitesFilterViewHolder) holder;
    personalitesFilterVH.bindData(mParameters.get(position));
  }

  @NonNull

  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_personalites_filter, parent, false);

    // Every holder gets the same list instance, so a toggle in any row updates the adapter's
    // selection directly.
    return new PersonalitesFilterViewHolder(view, mSelectedFilterParams, mPreviousFilters);
  }

  public static class PersonalitesFilterViewHolder extends RecyclerView.ViewHolder {
    private TextView name;
    private CheckBox checkBox;
    private String et_value;
    private ArrayList<String> mSelectedList;
    private final ArrayList<String> mPreviousFilters;


    public PersonalitesFilterViewHolder(@NonNull final View itemView, final ArrayList<String> selectedParams, final ArrayList<String> previousSelectedValue) {
      super(itemView);
      this.checkBox = itemView.findViewById(R.id.checkbox);
      this.mSelectedList = selectedParams;
      this.mPreviousFilters = previousSelectedValue;


    }


    /**
     * content is dereferenced right away, so a null entry in mParameters would throw here.
     */
    public void bindData(final String content) {
      if(content.equalsIgnoreCase("H"))
        checkBox.setText("Holds");
      else if(content.equalsIgnoreCase("G"))
        checkBox.setText("Gains");
      else
        checkBox.setText(content);

      Typeface custom_font = Typeface.createFromAsset(checkBox.getContext().getApplicationContext().getAssets(), "fonts/product_sans_regular.ttf");
      checkBox.setTypeface(custom_font);


      // The checked state comes from the current selection list, which starts with mPreviousFilters.
      checkBox.setOnCheckedChangeListener(null);
      if (mSelectedList != null && mSelectedList.contains(content)) {
        checkBox.setChecked(true);
      } else {
        checkBox.setChecked(false);
      }


      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Map the displayed labels back to their filter codes
          et_value = buttonView.getText().toString();
          // The match ignores case, so a displayed label of "holds" or "HOLDS" is also stored as
          // "H". Any other label is stored as shown.
          if(!TextUtils.isEmpty(et_value) && et_value.equalsIgnoreCase("Holds"))
            et_value = "H";
          else if(!TextUtils.isEmpty(et_value) && et_value.equalsIgnoreCase("Gains"))
            et_value = "G";
          // The contains check keeps each value in the list at most once; remove deletes only the
          // first match.
          if (isChecked) {
            if (!mSelectedList.contains(et_value))
              mSelectedList.add(et_value);
          } else
            mSelectedList.remove(et_value);
        }
      });
    }
  }
}
