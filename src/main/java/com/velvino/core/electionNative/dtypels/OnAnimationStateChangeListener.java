package com.velvino.core.electionNative.dtypels;

/**
 * Told when the user turns the 3D tilt of the result cards on or off.
 */
public interface OnAnimationStateChangeListener {
    void onAnimSwitchChange(boolean isOn);
}
