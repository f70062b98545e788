/*
 * Stand-in for Google Tag Manager (TagManager): the data layer keeps what is pushed to it; a container
 * load opens the bundled default container and reports its status.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;

public final class TagManager {
    private static TagManager instance;

    private final Context context;
    private final DataLayer dataLayer = new DataLayer();

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context.getApplicationContext());
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
    }

    /** No saved or network container can be had, so the default container resource is loaded. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        Status status;
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            status = Status.RESULT_SUCCESS;
        } catch (Resources.NotFoundException | IOException e) {
            status = new Status(Status.RESULT_INTERNAL_ERROR.getStatusCode(), "No default container: " + e.getMessage());
        }
        return PendingResults.immediatePendingResult(new ContainerHolder(new Container(), status));
    }
}
