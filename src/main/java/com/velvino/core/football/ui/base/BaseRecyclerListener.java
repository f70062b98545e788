/*
 * Empty marker interface that bounds the listener type a BaseViewsHolder accepts.
 */
package com.velvino.core.football.ui.base;

public interface BaseRecyclerListener {
}
