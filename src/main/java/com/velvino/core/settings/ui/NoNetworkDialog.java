/*
 * Builds a one-button alert with the no-network message. As a DialogFragment it is rebuilt through
 * onCreateDialog after a configuration change, and OK just dismisses it.
 */
package com.velvino.core.settings.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvino.core.R;

/** Tells the user that a setting needs a network connection. */
public class NoNetworkDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.no_network_msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
