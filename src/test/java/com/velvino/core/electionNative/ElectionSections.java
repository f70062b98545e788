package com.velvino.core.electionNative;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import testsupport.Served;

/**
 * Opens an election section of the served core config in a core screen, as core's navigation
 * does (the section's screen, built from the section, in the content container; first loads are
 * posted up to half a second later), and reads what it shows.
 */
public final class ElectionSections {

    public static final String ELECTIONS = "Elections";

    private ElectionSections() {
    }

    /** Opens the section of that title; the factory gets the section, its position and the navigation position. */
    public static BaseActivity open(String sectionTitle, SectionScreen factory) {
        BaseActivity screen = coreScreen();
        List<Navigation> navigations = ConfigManager.getInstance().getConfiguration().getNavigation();
        for (int nav = 0; nav < navigations.size(); nav++) {
            if (!ELECTIONS.equals(navigations.get(nav).title)) {
                continue;
            }
            List<Section> sections = navigations.get(nav).section;
            for (int sec = 0; sec < sections.size(); sec++) {
                if (sectionTitle.equals(sections.get(sec).title)) {
                    screen.addContentFragment(factory.create(sections.get(sec), sec, nav));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    return screen;
                }
            }
        }
        throw new AssertionError("no section " + sectionTitle);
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

    /** Builds a section's screen as SectionPagerAdapterNew does for its type. */
    public interface SectionScreen {
        Fragment create(Section section, int sectionPosition, int navigationPosition);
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
