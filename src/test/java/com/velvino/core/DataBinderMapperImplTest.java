/*
 * Checks that DataBindingUtil inflates activity_shorts_play into the generated Impl class, and
 * that its playContainer field refers to the view that has the play_container id.
 */
package com.velvino.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.databinding.ActivityShortsPlayBinding;
import com.velvino.core.databinding.ActivityShortsPlayBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DataBindingUtil finds the app's mapper, which binds a data-binding layout to its Impl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    @Test
    public void dataBindingLayoutInflatesIntoItsImpl() {
        Application app = ApplicationProvider.getApplicationContext();
        // Inflation uses no parent and no attach, so the binding's root is the layout's own top
        // view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_shorts_play, null, false);
        assertTrue(binding instanceof ActivityShortsPlayBindingImpl);
        // assertSame needs the very same view object, not just a view with the same id.
        assertSame(binding.getRoot().findViewById(R.id.play_container), ((ActivityShortsPlayBinding) binding).playContainer);
    }
}
