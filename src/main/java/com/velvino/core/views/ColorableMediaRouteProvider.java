package com.velvino.core.views;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Custom MediaRouteActionProvider that allows us to use a custom
 * ColorableMediaRouteButton subclass.
 */
public class ColorableMediaRouteProvider extends MediaRouteActionProvider {


	public ColorableMediaRouteProvider(Context context) {
		super(context);
	}

	@Override
	public MediaRouteButton onCreateMediaRouteButton() {
		// The provider hands out the colourable subclass so that the action bar cast button gets
		// the toolbar tint.
		return new ColorableMediaRouteButton(getContext());
	}
}
