package com.velvino.core.Photos.ui;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.CoreSections;
import testsupport.CricketShell;
import testsupport.Served;
import testsupport.Shown;

/** The Photos section lists the served albums; an album opens its photo pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp")
public class PhotoListingFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void albumsListAndAnAlbumOpensItsPhotos() {
        Fragment albums = CoreSections.open("Videos", "Photos");
        List<String> shown = Shown.await(albums.getView(), "Final day in pictures");
        assertTrue(shown.toString(), shown.contains("Fans at the stadium"));

        RecyclerView list = albums.getView().findViewById(R.id.recycler_view);
        CricketShell.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Fragment album = CricketShell.await(() -> albums.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(opened -> opened instanceof AlbumDetailFragment).findFirst().orElse(null));
        List<String> photo = Shown.await(album.getView(), "The last ball of the match.");
        assertTrue(photo.toString(), photo.contains("Staff photographer"));
    }
}
