/*
 * Shows a list of strings as single-text rows in a RecyclerView and reports taps to a
 * RecyclerViewFragment.ListItemClickListner. setDataList swaps in a new list and triggers a full
 * rebind. onBindViewHolder stores each row's position as the text view's tag, which the holder's
 * click handler passes to dispatchItemClick to look up the tapped string.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.RecyclerViewFragment;

import java.util.List;

public class LanguageReadInAdapter extends RecyclerView.Adapter<LanguageReadInAdapter.ItemViewHolder>{

    private RecyclerViewFragment.ListItemClickListner mItemClickListner;

    /**
     * Held by reference, not copied; a null list counts as empty, so getItemCount reports 0.
     */
    private List<String> mDataList;

    private Context mContext;


    public LanguageReadInAdapter(Context context, RecyclerViewFragment.ListItemClickListner clickListner){
        mContext = context;
        mItemClickListner = clickListner;

    }


    public void setDataList(List<String >dataList){
        mDataList = dataList;
        // The whole list is replaced with no per-item change information, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.titleText.setText(mDataList.get(position));
        // dispatchItemClick casts this tag back to int, so it is reset on every bind, including
        // recycled holders that now show another row.
        holder.titleText.setTag(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i ) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.langauge_readin_item, viewGroup, false);
        return new ItemViewHolder(view);
    }


    private void dispatchItemClick(View view) {
        if (mItemClickListner != null) {
            int pos = (int) view.getTag();
            // The string is read from the current list at click time, so it reflects the latest
            // setDataList.
            mItemClickListner.onItemClicked(pos, mDataList.get(pos), view, null);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleText;

        public ItemViewHolder(View view){
            super(view);
            titleText  = view.findViewById(R.id.text1);
            // Only the text view listens for clicks, so taps elsewhere in the row are not
            // reported.
            titleText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            dispatchItemClick(view);
        }


    }
}
