/*
 * One Robolectric test, run with a plain Application, that the generated binding for the home
 * layout inflates, finds its navigation list and has the drawer layout as its root, and that both
 * generated R classes give the layout the same id.
 */
package com.velvino.core.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources reach first-commit code: a binding class inflates its layout through R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    @Test
    public void bindingInflatesItsLayoutWithBothRClassesAgreeing() {
        Application app = ApplicationProvider.getApplicationContext();
        // Inflation goes through the ids the binding was generated with, so a mismatch shows up as
        // a failed inflate or a null view.
        ActivityHomeBinding binding = ActivityHomeBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.navigationList);
        assertEquals(com.velvino.core.R.id.drawer_layout, binding.getRoot().getId());
        // Code compiled against either R class must resolve the same layout, or it would inflate
        // the wrong resource.
        assertEquals(com.cynera.ndtv.cricket.R.layout.activity_home, com.velvino.core.R.layout.activity_home);
    }
}
