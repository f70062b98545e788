package com.cynera.ndtv.cricket.cube.listener;

/**
 * Hears a tap on a cube face that leads to a match: its category, page title, url and match id.
 */
public interface CubeFaceClickedListener {
    void onCubeFaceClicked(String category, String title, String url, String id);
}
