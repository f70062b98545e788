package com.cynera.ndtv.cricket.cube.listener;

/**
 * Hears the user dismiss the cube.
 */
public interface RemoveCubeListener {
    void onCubeRemove();
}
