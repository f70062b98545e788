/*
 * Binds notification preference items to checkbox rows and writes each toggle both into a shared
 * id-to-flag map and into the item's own selected flag, then tells the listener. A parent
 * notification group's expanded flag, read from the parent list at a fixed index, caps a collapsed
 * group at five rows. Binding detaches the old check listener before restoring the saved state, so
 * recycled rows never report changes for a stale position.
 */
package com.velvino.core.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.ui.BaseFragment;

import java.util.List;
import java.util.Map;

/**
 * Adapter that binds notification preference items to their row view.
 * Handles checkbox taps, selection state tracking, and expandable lists.
 */
public class NewNotificationChildAdapter extends RecyclerView.Adapter<NewNotificationChildAdapter.GenericViewHolder> {

    private static final String TAG = NewNotificationChildAdapter.class.getSimpleName();

    private final List<NotificationItems.Notification.NotificationItem> notificationItemList;
    private final BaseFragment.OnItemClickListener mClickListener;
    /**
     * Shared with the caller, which passes it in; keyed by item id, so two items with the same id
     * overwrite each other's flag.
     */
    private final Map<String, Boolean> notificationMap;
    /**
     * Read only through parentPosition, to learn whether this child list's group is expanded.
     */
    private final List<NotificationItems.Notification> parentList;

    private final int parentPosition;

    public NewNotificationChildAdapter(List<NotificationItems.Notification.NotificationItem> notificationItemList, BaseFragment.OnItemClickListener listener, Map<String, Boolean> notificationsMap, List<NotificationItems.Notification> parentNotifList, int parentPost) {
        this.notificationItemList = notificationItemList;
        this.mClickListener = listener;
        this.notificationMap = notificationsMap;
        this.parentList = parentNotifList;
        this.parentPosition = parentPost;
    }

    @Override
    public int getItemCount() {
        // A collapsed group shows only its first five rows; e.g. eight items show 5 while
        // collapsed and 8 once expanded, and a list of five or fewer shows in full either way.
        if (!parentList.get(parentPosition).isExpanded() && notificationItemList.size() > 5) {
            return 5;
        } else
            return notificationItemList == null ? 0 : notificationItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        holder.bind(position, this.mClickListener);
    }

    @Override
    @NonNull
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_notification_settings, parent, false);
        return new GenericViewHolder(view);
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView notificationTitle;
        private final CheckBox notificationCheckBox;

        public GenericViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            notificationTitle = itemView.findViewById(R.id.section_title);
            notificationCheckBox = itemView.findViewById(R.id.checkbox);
        }

        private void onCheckBoxTap(int position, View view) {
            if (view instanceof CheckBox) {
                // CompoundButton toggles itself before calling the click listener, so isChecked
                // below is already the new state; the tap is logged as Enable or Disabled from it.
                String extraContent = "Notification Preferences - TAP" + position + " - " + notificationItemList.get(position);
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(view.getContext(), notificationItemList.get(position).getTitle(), "Enable", extraContent, "", "", "");
                } else {
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(view.getContext(), notificationItemList.get(position).getTitle(), "Disabled", extraContent, "", "", "");
                }
            }
        }

        private void onCheckedChange(int position, BaseFragment.OnItemClickListener listener, CompoundButton buttonView, boolean isChecked) {
            // Updating the item as well as the map keeps a later bind showing the same state as
            // the map holds.
            notificationMap.put(notificationItemList.get(position).getId(), isChecked);
            notificationItemList.get(position).setSelected(isChecked);
            // The position passed on is the row index inside this child list, not inside the
            // parent list.
            if (listener != null) listener.onItemClick(position, buttonView);
        }

        public void bind(int position, BaseFragment.OnItemClickListener listener) {
            notificationTitle.setText(notificationItemList.get(position).getTitle());
            // setChecked fires any attached change listener; clearing it first stops a recycled
            // row's previous lambda from writing the restored state into the map under its old
            // position.
            notificationCheckBox.setOnCheckedChangeListener(null);
            notificationCheckBox.setChecked(notificationItemList.get(position).getSelected());
            notificationCheckBox.setTag(position);
            notificationCheckBox.setOnClickListener(view -> {
                onCheckBoxTap(position, view);
            });
            notificationCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                onCheckedChange(position, listener, compoundButton, isChecked);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only ever reused for the same
        // position.
        return position;
    }

    public final String getItemTitle(int selectedPosition) {
        return notificationItemList.get(selectedPosition).getTitle();
    }
}
