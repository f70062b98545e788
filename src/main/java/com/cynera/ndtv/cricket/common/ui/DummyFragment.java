/*
 * Shows a fixed placeholder layout and does nothing else beyond inflating it.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynera.ndtv.cricket.R;

public class DummyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dummy_fragment_layout, container, false);
    }

}
