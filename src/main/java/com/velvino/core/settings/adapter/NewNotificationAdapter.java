/*
 * Keeps one tick per section in mSelected, a list that runs parallel to mSections by index, and
 * draws each pair as a checkbox row. Ticks start from the stored notification settings and change
 * as rows are ticked or through resetSelections. Nothing reaches storage until
 * saveSelectedSections runs. While partial, getItemCount trims the rows shown, but reading,
 * resetting and saving still cover every section.
 */
package com.velvino.core.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The push sections of the notification settings, one checkbox row each. Ticks are kept here
 * until saveSelectedSections stores them (one notification setting per section name). While
 * partial, only the first PARTIAL_COUNT rows show; while disabled, the rows can't be ticked.
 */
public class NewNotificationAdapter extends RecyclerView.Adapter<NewNotificationAdapter.SectionViewHolder> {

    /**
     * Number of rows shown while partial: with 8 sections only rows 0 to 4 show, and with 3
     * sections all 3 do.
     */
    public static final int PARTIAL_COUNT = 5;

    /**
     * Never null: a null list given to the constructor becomes an empty one, so every loop and
     * count below can work on it.
     */
    private final List<String> mSections;
    /**
     * Holds one entry per section, at the same index as in mSections. setSelectedSections rebuilds
     * it to that size and resetSelections only overwrites entries, so the two lists stay the same
     * length.
     */
    private final List<Boolean> mSelected = new ArrayList<>();
    private final BaseFragment.OnItemClickListener mListener;
    private boolean mShowPartial = true;
    private boolean mEnabled = true;

    public NewNotificationAdapter(Context context, List<String> sections, BaseFragment.OnItemClickListener listener) {
        mSections = sections == null ? new ArrayList<>() : sections;
        mListener = listener;
        // This passes mSections itself, so every section counts as listed and each row's tick is
        // just its stored setting.
        setSelectedSections(context, mSections);
    }

    /** Ticks each row whose section is in the list and stored as on. */
    public void setSelectedSections(Context context, List<String> sections) {
        PreferencesManager settings = PreferencesManager.getInstance(context);
        mSelected.clear();
        // The loop runs over the adapter's own sections, not the argument, so a listed name the
        // adapter lacks is ignored and a null argument clears every tick.
        for (String section : mSections) {
            mSelected.add(sections != null && sections.contains(section) && settings.getNotificationSettings(section));
        }
        notifyDataSetChanged();
    }

    /** Ticks (or clears) every row of the given sections. */
    public void resetSelections(Context context, String[] sections, boolean isEnabled) {
        for (String section : sections) {
            // Names are trimmed before the lookup, so " Sports" matches "Sports"; a name that is
            // not among the sections is skipped.
            int position = mSections.indexOf(section.trim());
            if (position >= 0) {
                mSelected.set(position, isEnabled);
            }
        }
        notifyDataSetChanged();
    }

    public void saveSelectedSections(Context context) {
        PreferencesManager settings = PreferencesManager.getInstance(context);
        for (int i = 0; i < mSections.size(); i++) {
            // Writes every section, including rows hidden while partial.
            settings.setNotificationSettings(mSections.get(i), mSelected.get(i));
        }
    }

    public void enableNotification(boolean enable) {
        // Disabled rows keep their ticks; the checkbox's enabled state is applied on the next
        // bind, which notifyDataSetChanged forces.
        mEnabled = enable;
        notifyDataSetChanged();
    }

    public void disableNotification(boolean enable) {
        mEnabled = enable;
        notifyDataSetChanged();
    }

    public void setShowPartial(boolean showPartial) {
        mShowPartial = showPartial;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mShowPartial ? Math.min(PARTIAL_COUNT, mSections.size()) : mSections.size();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_settings, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.title.setText(mSections.get(position));
        // The old listener is removed first, so setChecked below on a recycled row doesn't write
        // this row's tick into the position the holder was last bound to.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mSelected.get(position));
        holder.checkBox.setEnabled(mEnabled);
        holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            // Reads the position at tap time; a holder whose row was removed reports NO_POSITION,
            // and the tap is dropped.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The tick is kept in memory only; the listener hears of it with the row's position
            // and the checkbox view.
            mSelected.set(adapterPosition, isChecked);
            if (mListener != null) {
                mListener.onItemClick(adapterPosition, button);
            }
        });
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final CheckBox checkBox;

        SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.section_title);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
