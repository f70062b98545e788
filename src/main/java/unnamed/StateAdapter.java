/*
 * Shows each state's name in the caller-given row layout, which must contain tv_state_name. The
 * same layout is used for both the closed view and the drop-down list. A recycled row is reused
 * when one is passed in, and a null item shows an empty name.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvino.core.R;
import com.velvino.core.electionNative.maps.pojo.State;

import java.util.List;

/**
 * The map's state chooser: each state's name in the given row layout (its tv_state_name).
 */
public class StateAdapter extends ArrayAdapter<State> {

    private final int mResource;

    public StateAdapter(Context context, int resource, List<State> states) {
        super(context, resource, states);
        mResource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the row's layout params apply and the
        // adapter view adds it itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        TextView name = view.findViewById(R.id.tv_state_name);
        State state = getItem(position);
        name.setText(state == null ? "" : state.getName());
        return view;
    }
}
