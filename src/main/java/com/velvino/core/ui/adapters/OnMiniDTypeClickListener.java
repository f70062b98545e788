/*
 * Callback that receives the position of a clicked MiniDType item.
 */
package com.velvino.core.ui.adapters;

public interface OnMiniDTypeClickListener {

    public void onMiniDTypeClicked(int position);
}
