/*
 * Callback interface that receives whether the screen is now on or off.
 */
package com.velvino.core.floatingcard.floating;

public interface ScreenChangedListener {

    void onScreenChanged(boolean isScreenOn);

}
