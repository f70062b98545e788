/*
 * Builds a multi-choice dialog from two lists held by GCMManager: every team, taken from the
 * second section of the push settings, and the favourites list. A team starts ticked when its id
 * is among the favourites, so ticks match by id and not by object. Each tick change edits the
 * shared favourites list at once. Done only saves that list and then tells the parent fragment, if
 * it implements NotifyDataListener.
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
 * Lists every team of the push settings, ticked when it is a favourite; ticking a team adds it to
 * the favourites and unticking takes it out. Done saves them and tells the settings screen.
 */
public class AddToFavoritesDialogFragment extends DialogFragment {

    /**
     * Only a parent fragment is told; a host activity that implements this is not called.
     */
    public interface NotifyDataListener {
        void notifyData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<ListItems> teams = getAllTeams();
        final List<ListItems> favorites = GCMManager.getInstance().mFavoriteTeamsList;
        String[] names = new String[teams.size()];
        boolean[] checked = new boolean[teams.size()];
        for (int i = 0; i < teams.size(); i++) {
            names[i] = teams.get(i).title;
            checked[i] = indexOfTeam(favorites, teams.get(i).id) != -1;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_favorite_team)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    int index = indexOfTeam(favorites, teams.get(which).id);
                    // The index check makes a repeated tick or untick do nothing, so a team is
                    // never added twice or removed when absent. The added object is the settings
                    // feed's own item, so setting isChecked marks it in both lists.
                    if (isChecked && index == -1) {
                        ListItems team = teams.get(which);
                        team.isChecked = true;
                        favorites.add(team);
                    } else if (!isChecked && index != -1) {
                        favorites.remove(index);
                    }
                })
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    GCMManager.getInstance().saveFavoriteTeamList(requireContext());
                    if (getParentFragment() instanceof NotifyDataListener) {
                        ((NotifyDataListener) getParentFragment()).notifyData();
                    }
                })
                .create();
    }

    private static List<ListItems> getAllTeams() {
        PushNotification push = GCMManager.getInstance().getPushGetResponse();
        // With fewer than two sections or no team list, the dialog shows no items.
        if (push == null || push.notifications == null || push.notifications.size() < 2
                || push.notifications.get(1).list == null) {
            return new ArrayList<>();
        }
        return push.notifications.get(1).list;
    }

    /**
     * Finds the first team whose id equals the given id, or returns -1. A team with a null id
     * never matches.
     */
    private static int indexOfTeam(List<ListItems> teams, String id) {
        for (int i = 0; i < teams.size(); i++) {
            if (teams.get(i).id != null && teams.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
