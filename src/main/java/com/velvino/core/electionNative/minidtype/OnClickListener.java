/*
 * Callback with no arguments, fired when any party tile is tapped.
 */
package com.velvino.core.electionNative.minidtype;

public interface OnClickListener {
    void onClick();
}
