/*
 * Turns a view click into a call on a shared Listener, passing the fixed callbackId so one
 * listener can serve many views and tell them apart by id.
 */
package com.velvino.core.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.listener._internalCallbackOnClick(this.callbackId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int id, android.view.View view);
    }
}
