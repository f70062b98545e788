/*
 * Listener that receives the item itself plus an action string, for clicks and pins.
 */
package com.velvino.core.football.ui.base;

public interface OnRecyclerObjectClickListener<T> extends BaseRecyclerListener {

    void onItemClicked(T t, String action);

    void onMatchPinned(T t, String action);

}
