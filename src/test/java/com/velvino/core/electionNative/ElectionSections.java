package com.velvino.core.electionNative;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;

/**
 * Opens an election section of the served core config as core's navigation does, and reads what
 * it shows.
 */
public final class ElectionSections {

    public static final String ELECTIONS = "Elections";

    private ElectionSections() {
    }

    /**
     * Opens the election section of that title as the user does: from core's story page (a core
     * story link), Home, then the drawer's Elections entry and the section's tab. The page the
     * section pager created for it.
     */
    public static Fragment open(String sectionTitle) {
        BaseActivity page = CoreScreens.storyPage();
        CoreScreens.tap(page, "Home");
        CoreScreens.tap(page, ELECTIONS);
        return CoreSections.section(page, sectionTitle);
    }

    /** A core screen with core's navigation, once the served config is in. */
    public static BaseActivity coreScreen() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BaseActivity.class);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        screen.setContentView(R.layout.activity_home);
        screen.setIsDetailPage(true);
        screen.launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        return screen;
    }

    /** The texts of the shown text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Writes the live-push document that the "sse" config entry names, as the server would. */
    public static void push(Map<String, Object> document) {
        FirebaseFirestore.getInstance(FirebaseApp.getInstance("firestoreFirebase"))
                .collection("election").document("live").set(document);
    }
}
