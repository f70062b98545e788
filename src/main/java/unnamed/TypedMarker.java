/*
 * Memberless implementation of zzov with the type argument zzft.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzft;
import com.google.android.gms.internal.cast.zzov;

public final class TypedMarker implements zzov<zzft> {}
