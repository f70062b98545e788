/*
 * Compares an old and a new list of match events for RecyclerView's DiffUtil. Two events count as
 * the same item, and as having unchanged content, when their event numbers match.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import androidx.recyclerview.widget.DiffUtil;

import com.velvino.core.football.ui.matchdetails.pojo.events.Event;

import java.util.List;

public class EventsDiffUtils extends DiffUtil.Callback {

    private List<Event> mOldEventList;
    private List<Event> mNewEventList;

    public EventsDiffUtils(List<Event> oldEventsList, List<Event> newEventsList) {
        this.mOldEventList = oldEventsList;
        this.mNewEventList = newEventsList;
    }

    @Override
    public int getOldListSize() {
        return mOldEventList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewEventList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
         return mOldEventList.get(oldItemPosition).getEventNo() == mNewEventList.get(newItemPosition).getEventNo();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Event oldItem = mOldEventList.get(oldItemPosition);
        final Event newItem = mNewEventList.get(newItemPosition);
        // This checks only the event number, the same test as areItemsTheSame, so any pair matched
        // as the same item is also reported with unchanged content.
        return oldItem.getEventNo() == newItem.getEventNo();
    }
}
