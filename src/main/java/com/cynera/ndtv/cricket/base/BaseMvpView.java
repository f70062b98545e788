/*
 * A base view contract whose one requirement is supplying an Android Context.
 */
package com.cynera.ndtv.cricket.base;

import android.content.Context;

public interface BaseMvpView {
    Context getContext();
}
