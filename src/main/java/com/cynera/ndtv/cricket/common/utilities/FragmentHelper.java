package com.cynera.ndtv.cricket.common.utilities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions on an activity's container. All of them commit allowing state loss, since
 * several are posted from handlers and network callbacks.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /** Adds the fragment over the container's content and puts the step on the back stack. */
    public static void addToBacksatackAndAdd(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Replaces the container's content and puts the step on the back stack. */
    public static void replaceAndAddContentFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Replaces the container's content without a back stack entry. */
    public static void replaceContentFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /** Replaces the container's content, untagged, without a back stack entry. */
    public static void replaceContentFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        replaceContentFragment(activity, containerId, fragment, null);
    }

    /** Replaces the container's content under the given tag, without a back stack entry. */
    public static void replaceContentFragmentByTag(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        replaceContentFragment(activity, containerId, fragment, tag);
    }

    /** Pops every back stack entry. */
    public static void clearBackStack(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Pops the top back stack entry; the tag names the caller's step and is only logged. */
    public static void popContentFragment(FragmentActivity activity, String tag) {
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            Log.d("FragmentHelper", "pop " + tag);
            manager.popBackStackImmediate();
        }
    }

    public static Fragment getFragment(FragmentActivity activity, int containerId) {
        return activity == null ? null : activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    public static Fragment findFragmentByTag(FragmentActivity activity, String tag) {
        return activity == null ? null : activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
