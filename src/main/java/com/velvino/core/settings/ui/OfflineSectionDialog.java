/*
 * Shows a multi-choice dialog of offline section titles and, when OK is pressed, stores the
 * checked flags in preferences under one key. newInstance puts the flags and titles in the
 * arguments, and onCreateDialog reads them back. The item listener edits the flag array in place
 * and the OK button stores that array; Cancel stores nothing.
 */
package com.velvino.core.settings.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.velvino.core.R;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;

public class OfflineSectionDialog extends AppCompatDialogFragment {
    /**
     * Copies each item's title into a string array in list order, so checkedItem must hold one
     * flag per item; index i of both arrays refers to the same section.
     */
    public static OfflineSectionDialog newInstance(boolean[] checkedItem, ArrayList<OfflineSectionsItem> items){
        OfflineSectionDialog dialog = new OfflineSectionDialog();
        Bundle bundle = new Bundle();
        bundle.putBooleanArray("checkedItem",checkedItem);
        String[] array=new String[items.size()];
        for (int i=0;i<items.size();i++){
            array[i]=items.get(i).getTitle();
        }
        bundle.putStringArray("sectionArray",array);
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final boolean[] checkedItems= getArguments().getBooleanArray("checkedItem");
        final String[] sectionArray= getArguments().getStringArray("sectionArray");
        AlertDialog.Builder builder = null;
        // Uses the platform Material alert theme from Lollipop on, and the app's DialogStyle
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(),
                    android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        }
        builder
                .setTitle(R.string.select_sections)
                .setMultiChoiceItems(sectionArray, checkedItems,new DialogInterface.OnMultiChoiceClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean b) {
                        // Each tap updates the shared flag array in place; the edits reach
                        // preferences only if OK is pressed.
                        checkedItems[position]=b;
                    }
                })
                .setPositiveButton(R.string.anonymous_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                          // Stores the whole flag array under "offline_checked_section_array",
                          // replacing the earlier selection.
                          PreferencesManager.getInstance(getActivity().getApplicationContext()).storeArray(checkedItems,"offline_checked_section_array",getActivity());
                    }
                })
                .setNegativeButton(R.string.anonymous_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        return builder.create();
    }
}
