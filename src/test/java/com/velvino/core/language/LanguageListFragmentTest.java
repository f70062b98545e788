package com.velvino.core.language;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.NdtvApplication;
import com.velvino.core.edition.EditionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.CoreScreens;
import testsupport.Served;

/** K8: the language and edition sections list the served languages and editions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class LanguageListFragmentTest {

    @Test
    public void languagesAndEditionsAreListed() {
        CoreScreens.servedConfig();
        FragmentActivity languages = CoreScreens.host(LanguageListFragment.Companion.newInstance(1, false, null, "Language"));
        View languageScreen = languages.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.withText(languageScreen, "English") != null);
        assertTrue(CoreScreens.texts(languageScreen).contains("हिन्दी"));

        FragmentActivity editions = CoreScreens.host(EditionListFragment.Companion.newInstance(1, false, "Edition"));
        View editionScreen = editions.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.withText(editionScreen, "India") != null);
        assertTrue(CoreScreens.texts(editionScreen).contains("World"));
    }
}
