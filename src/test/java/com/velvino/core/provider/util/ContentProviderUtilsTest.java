/*
 * A Robolectric test of ContentProviderUtils read status on the running NdtvApplication. An id
 * starts unread and is read after it is marked, a second mark leaves it read, another id stays
 * unread, and marking the empty id does not make it read.
 */
package com.velvino.core.provider.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvino.core.NdtvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Read status: a story opened once stays read; other stories and empty ids are unread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class ContentProviderUtilsTest {

    @Test
    public void openedStoriesStayRead() {
        NdtvApplication app = NdtvApplication.getApplication();
        assertFalse(ContentProviderUtils.IsItemRead(app, "read-status-1"));
        ContentProviderUtils.updateReadStatus(app, "read-status-1");
        // The duplicate mark must neither fail nor undo the first one.
        ContentProviderUtils.updateReadStatus(app, "read-status-1");
        assertTrue(ContentProviderUtils.IsItemRead(app, "read-status-1"));
        assertFalse(ContentProviderUtils.IsItemRead(app, "read-status-2"));
        ContentProviderUtils.updateReadStatus(app, "");
        assertFalse(ContentProviderUtils.IsItemRead(app, ""));
    }
}
