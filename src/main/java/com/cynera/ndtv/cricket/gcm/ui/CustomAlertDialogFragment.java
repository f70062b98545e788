/*
 * Shows the alerts of one match type as a ticked list. newInstance stores the type's id, and the
 * dialog looks that id up in the third section of the push settings to get a position. That
 * position picks both the GCMManager list shown (0 T20, 1 ODI, 2 Test) and the save method that
 * Done calls. The section's order and both switches must therefore agree. Ticks write straight
 * into the shared items' isChecked, and Done only persists them. An unknown id gives -1, which
 * shows an empty, untitled dialog whose Done saves nothing.
 */
package com.cynera.ndtv.cricket.gcm.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.gcm.GCMManager;
import com.cynera.ndtv.cricket.gcm.dto.ListItems;
import com.cynera.ndtv.cricket.gcm.dto.PushNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The alerts of one match type, each with a tick; Done saves them. The types come in the push
 * settings in the order T20, ODI, Test.
 */
public class CustomAlertDialogFragment extends DialogFragment {

    private static final String ARG_MATCH_TYPE_ID = "match_type_id";

    /**
     * The id goes into the fragment's arguments, so it is still there when the system recreates
     * the dialog.
     */
    public static CustomAlertDialogFragment newInstance(String matchTypeId) {
        CustomAlertDialogFragment fragment = new CustomAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MATCH_TYPE_ID, matchTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without newInstance's arguments.
        final int typeIndex = getTypeIndex(requireArguments().getString(ARG_MATCH_TYPE_ID));
        final List<ListItems> alerts = getAlerts(typeIndex);
        String[] names = new String[alerts.size()];
        boolean[] checked = new boolean[alerts.size()];
        for (int i = 0; i < alerts.size(); i++) {
            names[i] = alerts.get(i).title;
            checked[i] = alerts.get(i).isChecked;
        }
        // A tick changes the item in GCMManager's list at once, before Done is pressed.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getTypeTitle(typeIndex))
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> alerts.get(which).isChecked = isChecked)
                .setPositiveButton(R.string.done, (dialog, which) -> save(typeIndex))
                .create();
    }

    /** The position of the match type among the customisable types, -1 when it is none of them. */
    static int getTypeIndex(String matchTypeId) {
        // For example, with type ids a, b and c in that order, the id b gives 1, which selects the
        // ODI list.
        List<ListItems> types = getMatchTypes();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).id != null && types.get(i).id.equals(matchTypeId)) {
                return i;
            }
        }
        return -1;
    }

    private static List<ListItems> getMatchTypes() {
        PushNotification push = GCMManager.getInstance().getPushGetResponse();
        // The match types are the third section, so fewer than three sections means there are no
        // types.
        if (push == null || push.notifications == null || push.notifications.size() < 3
                || push.notifications.get(2).list == null) {
            return new ArrayList<>();
        }
        return push.notifications.get(2).list;
    }

    private static String getTypeTitle(int typeIndex) {
        // -1 gives an empty title instead of an out-of-range get.
        return typeIndex == -1 ? "" : getMatchTypes().get(typeIndex).title;
    }

    private static List<ListItems> getAlerts(int typeIndex) {
        GCMManager manager = GCMManager.getInstance();
        // A fourth or later type in the feed falls to default and shows no alerts.
        switch (typeIndex) {
            case 0:
                return manager.mT20List;
            case 1:
                return manager.mODIList;
            case 2:
                return manager.mTestList;
            default:
                return new ArrayList<>();
        }
    }

    private void save(int typeIndex) {
        GCMManager manager = GCMManager.getInstance();
        // The cases mirror getAlerts, so Done saves the same list the dialog edited.
        switch (typeIndex) {
            case 0:
                manager.saveT20List(requireContext());
                break;
            case 1:
                manager.saveODIList(requireContext());
                break;
            case 2:
                manager.saveTestList(requireContext());
                break;
            default:
                break;
        }
    }
}
