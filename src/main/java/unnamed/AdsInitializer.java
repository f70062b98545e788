/*
 * Captures a context and three ad objects at construction, then on each zzbX call passes the
 * context, adConfig.zza, adRequest.zzC as a string and adParams.zzf to zzs.zzm().zzg.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.internal.ads.zzdcg;
import com.google.android.gms.internal.ads.zzeyy;
import com.google.android.gms.internal.ads.zzezq;

public final class AdsInitializer implements zzdcg {
    private final Context context;
    private final zzcgm adConfig;
    private final zzeyy adRequest;
    private final zzezq adParams;

    @Override // com.google.android.gms.internal.ads.zzdcg
    public final void zzbX() {
        // zzC is turned into a string here, so a null zzC throws NullPointerException before zzg
        // runs.
        zzs.zzm().zzg(context,
        adConfig.zza,
        adRequest
        .zzC.toString(), adParams
        .zzf);
    }

    public AdsInitializer(Context context, zzcgm adConfig, zzeyy adRequest, zzezq adParams) {
        this.context = context;
        this.adConfig = adConfig;
        this.adRequest = adRequest;
        this.adParams = adParams;
    }
}
