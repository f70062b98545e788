/*
 * Inflates matches_detail_layout as the fragment's view, holding no state and loading no data
 * itself.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;

public class MatchesDetailFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.matches_detail_layout, container, false);
	}

}
