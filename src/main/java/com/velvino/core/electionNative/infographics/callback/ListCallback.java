/*
 * Callback pair that receives either a list of results or the error that stopped them.
 */
package com.velvino.core.electionNative.infographics.callback;

import java.util.ArrayList;

public interface ListCallback<T> {
    void onSuccess(ArrayList<T> list);

    void onFailure(Throwable t);
}
