/*
 * Listener called with a constituency string and the StackItem chosen for it.
 */
package com.velvino.core.electionNative.infographics.callback;

import com.velvino.core.electionNative.infographics.pojo.StackItem;

public interface OnBarStackItemSelectedListener {
    void onSelected(String constituency, StackItem item);
}
