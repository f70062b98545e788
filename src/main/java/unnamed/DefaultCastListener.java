/*
 * Memberless zzow implementation, shared through the single INSTANCE constant.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzow;

public final class DefaultCastListener implements zzow {

    public static final zzow INSTANCE = new DefaultCastListener();
}
