/*
 * Listener for list item clicks identified by a numeric id.
 */
package com.velvino.core.football.ui.base;

public interface OnRecyclerClickListener extends BaseRecyclerListener {

    void onItemClicked(long id);

}
