/*
 * Checks an object against a zzrg schema fixed at construction. The outcome is 1 for a pass, 0 for
 * a fail, and -1 when zzaaj is thrown.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaaj;
import com.google.android.gms.internal.ads.zzaao;
import com.google.android.gms.internal.ads.zzrg;
import com.google.android.gms.internal.ads.zzzy;

public final class SchemaValidator implements ObjectValidator {
    private final zzrg schema;

    @Override
    public final int validate(Object root) {
        zzrg schema = this.schema;
        // Any root that is not a zzzy throws ClassCastException here, and that exception is not
        // caught.
        zzzy impl = (zzzy) root;
        // The value is read but not used.
        int ignored = zzaao.zza;
        int result = -1;
        try {
            if (impl.zzc(schema)) {
                return 1;
            }
            result = 0;
        }
        catch (zzaaj e) {
        }
        return result;
    }

    public SchemaValidator(zzrg schema) {
        this.schema = schema;
    }
}
