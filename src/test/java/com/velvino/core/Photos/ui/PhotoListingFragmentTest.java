/*
 * Checks that the core Photos section lists its albums, that an album opens its photo pages, and
 * that a tap on a Taboola slot in the list is logged as an analytics event. The tests run on a
 * 1000dp-high screen. Served.start runs once for the class, and each test opens the section
 * through CoreSections and waits for text through Shown.
 */
package com.velvino.core.Photos.ui;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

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
        // The wait ends when "Final day in pictures" is shown, and the texts on screen are
        // returned, so the second album can be checked too.
        List<String> shown = Shown.await(albums.getView(), "Final day in pictures");
        assertTrue(shown.toString(), shown.contains("Fans at the stadium"));

        RecyclerView list = albums.getView().findViewById(R.id.recycler_view);
        // The first view holder may not exist yet, so it is awaited before its item view is
        // clicked.
        CricketShell.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        // The album page is looked up among the activity's fragments, not the list's child
        // fragments.
        Fragment album = CricketShell.await(() -> albums.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(opened -> opened instanceof AlbumDetailFragment).findFirst().orElse(null));
        List<String> photo = Shown.await(album.getView(), "The last ball of the match.");
        assertTrue(photo.toString(), photo.contains("Staff photographer"));
    }

    @Test
    public void aTapOnTheListsTaboolaWidgetIsReported() {
        PhotoListingFragment albums = (PhotoListingFragment) CoreSections.open("Videos", "Photos");
        Shown.await(albums.getView(), "Final day in pictures");
        // A feed item typed "taboola_photo_listing" is appended to the fragment's list, so the
        // adapter binds a PhotoVideoAdsItemHolder for it.
        PhotoFeedItem slot = new PhotoFeedItem();
        slot.type = "taboola_photo_listing";
        albums.getMAllPhotoItemList().add(slot);
        RecyclerView list = albums.getView().findViewById(R.id.recycler_view);
        // Notifying the insertion at the last index makes the list create the new slot's view
        // holder.
        list.getAdapter().notifyItemInserted(albums.getMAllPhotoItemList().size() - 1);

        PhotoVideoAdsItemHolder ad = (PhotoVideoAdsItemHolder) CricketShell.await(
                () -> list.findViewHolderForAdapterPosition(albums.getMAllPhotoItemList().size() - 1));
        // Logs are cleared so that only events from this tap are searched.
        ShadowLog.clear();
        ad.taboolaViewItemClickHandler("http://localhost:8765/core/photos/a201.html", false);
        // The event is checked in the "FirebaseAnalytics" log tag: a message that starts with
        // tap_event and names PhotosTaboolaAd.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("tap_event") && log.msg.contains("PhotosTaboolaAd")));
    }
}
