/*
 * Holds one zzcrl, created when the class loads and returned to every caller of getSharedInstance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcrl;

public final class SharedInstanceHolder {
    private static final zzcrl sharedInstance = new zzcrl();
    public static zzcrl getSharedInstance() {
        return sharedInstance;
    }
}
