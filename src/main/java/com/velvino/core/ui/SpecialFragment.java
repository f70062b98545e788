/*
 * Hosts a NewsDetailWebFragment for the section's URL inside a FrameLayout that this fragment
 * creates in code. The child transaction needs a container id, so a generated id is saved in
 * onSaveInstanceState and reused when the view is rebuilt, letting the restored child find its
 * container. The child is added only on a first creation; after a restore the child fragment
 * manager brings it back on its own.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A special section (an event page): the section's page shown as a web page inside the section
 * tabs, with the list banner ad under it.
 */
public class SpecialFragment extends BaseFragment {

    private int containerId = View.NO_ID;

    /**
     * The four arguments are read back under the same keys in onViewCreated.
     */
    public static SpecialFragment newInstance(String url, String title, int navigationPos, int sectionPos) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        args.putString("url_string", url);
        args.putString("section_name", title);
        args.putInt("navigation_position", navigationPos);
        args.putInt("section_position", sectionPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // A containerId kept by a surviving instance takes precedence; otherwise the id saved
        // before re-creation is restored.
        if (savedInstanceState != null && containerId == View.NO_ID) {
            containerId = savedInstanceState.getInt("container_id", View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            // A fresh id is generated only when neither source supplied one, so the frame keeps a
            // single id across rebuilds.
            containerId = View.generateViewId();
        }
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", containerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = requireArguments();
            // Replaces whatever is in the frame, found by its id, with the web page of the
            // section; the boolean flags are passed as they stand.
            getChildFragmentManager().beginTransaction().replace(view.getId(),
                    NewsDetailWebFragment.newInstance(args.getString("url_string"), args.getInt("section_position"),
                            args.getString("section_name"), args.getInt("navigation_position"), false, true, true, false))
                    .commit();
        }
    }
}
