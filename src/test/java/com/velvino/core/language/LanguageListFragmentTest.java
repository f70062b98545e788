/*
 * Opens the Language and Edition entries of the Cricket menu through CoreSections and checks the
 * served lists and the confirmation sheet a tapped language opens. The tap test climbs from the
 * label to its clickable row and idles the main looper so the sheet's transaction runs. The last
 * two tests clear the stored language config, add a list to a host and remove it at once. They
 * then wait for the config download to be stored, so a reply arriving after the list is gone runs
 * in the test.
 */
package com.velvino.core.language;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.velvino.core.NdtvApplication;
import com.velvino.core.edition.EditionListFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;

/** The language and edition sections list the served languages and editions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageListFragmentTest {

    @Test
    public void languagesAndEditionsAreListed() {
        Fragment languages = CoreSections.open("Cricket", "Language");
        View languageScreen = languages.requireView();
        Served.await(() -> CoreScreens.withText(languageScreen, "English") != null);
        assertTrue(CoreScreens.texts(languageScreen).contains("हिन्दी"));

        // Edition is opened in the same activity that hosts the language list.
        View editionScreen = CoreSections.section((BaseActivity) languages.requireActivity(), "Edition").requireView();
        Served.await(() -> CoreScreens.withText(editionScreen, "India") != null);
        assertTrue(CoreScreens.texts(editionScreen).contains("World"));
    }

    @Test
    public void aTappedLanguageOpensItsConfirmationSheet() {
        Fragment languages = CoreSections.open("Cricket", "Language");
        Served.await(() -> CoreScreens.withText(languages.requireView(), "हिन्दी") != null);
        View row = CoreScreens.withText(languages.requireView(), "हिन्दी");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling the main looper runs the pending transaction that adds the sheet.
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is added to the language list's child fragment manager under the tag
        // ModalBottomSheet; the label checked is text in the tapped language.
        Fragment sheet = languages.getChildFragmentManager().findFragmentByTag("ModalBottomSheet");
        assertTrue(CoreScreens.texts(sheet.requireView()).contains("रद्द करें"));
    }

    /** An open confirmation sheet is recreated by the system, after a rotation or a restore, through its no-argument constructor. */
    @Test
    public void theSystemCanRecreateALanguageSheet() {
        // FragmentFactory.instantiate uses the public no-argument constructor, as the system does
        // on restore, and throws if that constructor is missing.
        assertTrue(new FragmentFactory().instantiate(LanguageSelectionBottomSheet.class.getClassLoader(),
                LanguageSelectionBottomSheet.class.getName()) instanceof LanguageSelectionBottomSheet);
    }

    @Test
    public void anEditionListLeftBeforeItsConfigArrivesDoesNotCrash() {
        CoreScreens.servedConfig();
        PreferencesManager prefs = PreferencesManager.getInstance(NdtvApplication.getApplication());
        prefs.saveLanguageConfig(null); // none stored: the list downloads it
        Fragment editions = EditionListFragment.Companion.newInstance(0, false, "Edition");
        BaseActivity host = CoreScreens.host(editions);
        // commitNow removes the list at once, before its download can answer.
        host.getSupportFragmentManager().beginTransaction().remove(editions).commitNow();

        // The stored config appearing shows that the download finished and was saved after the
        // list was removed.
        Served.await(() -> prefs.getLanguageConfig() != null);
    }

    @Test
    public void aLanguageListLeftBeforeItsConfigArrivesDoesNotCrash() {
        CoreScreens.servedConfig();
        PreferencesManager prefs = PreferencesManager.getInstance(NdtvApplication.getApplication());
        prefs.saveLanguageConfig(null); // none stored: the list downloads it
        Fragment languages = LanguageListFragment.Companion.newInstance(0, false, "", "Language");
        BaseActivity host = CoreScreens.host(languages);
        // The language list gets the same treatment as the edition list above: it is removed
        // before its download answers.
        host.getSupportFragmentManager().beginTransaction().remove(languages).commitNow();

        Served.await(() -> prefs.getLanguageConfig() != null);
    }
}
