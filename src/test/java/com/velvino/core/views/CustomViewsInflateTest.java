/*
 * Inflates a generated edition-list binding with a plain Application, so the app's own start does
 * not run. Checks that the preferred-edition view is the Roboto text view class and that its
 * typeface matches one loaded from the packaged font asset.
 */
package com.velvino.core.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.databinding.FragmentEditionListBinding;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A core custom view inflates from a generated layout, set in its font from the packaged assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewsInflateTest {

    @Test
    public void robotoTextViewInflatesWithItsFont() {
        Application app = ApplicationProvider.getApplicationContext();
        FragmentEditionListBinding binding = FragmentEditionListBinding.inflate(LayoutInflater.from(app));
        assertEquals(RobotoRegularTextView.class, binding.preferredEdition.getClass());
        assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/Roboto-Regular.ttf"), binding.preferredEdition.getTypeface());
    }
}
