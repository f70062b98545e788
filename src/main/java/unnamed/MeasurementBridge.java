/*
 * Adapts a zzfv app object to MeasurementCompatBase. The constructor caches the zzia returned by
 * app.zzq(), and most methods forward straight to it. The timestamp, the ad-unit exposure calls
 * and logEvent go through app's own accessors on each call instead. Service results are returned
 * as produced, apart from getUserProperties, which rebuilds them into a map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzkv;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge extends MeasurementCompatBase {
    
    private final zzfv app;
    
    /**
     * Fetched once in the constructor. Every method except getTimestamp, beginAdUnitExposure,
     * endAdUnitExposure and logEvent uses this cached reference.
     */
    private final zzia service;
    
    public MeasurementBridge(@NonNull zzfv app) {
        // The base class receives null. app is checked before any call on it, so a null app fails
        // with NullPointerException before zzq() runs.
        super(null);
        Preconditions.checkNotNull(app);
        this.app = app;
        service = app.zzq();
    }
    
    @Override
    public final Boolean getBooleanProperty() {
        return service.zzi();
    }
    
    @Override
    public final Double getDoubleProperty() {
        return service.zzj();
    }
    
    @Override
    public final Integer getIntProperty() {
        return service.zzl();
    }
    
    @Override
    public final Long getLongProperty() {
        return service.zzm();
    }
    
    @Override
    public final String getStringProperty() {
        return service.zzr();
    }
    
    @Override
    public final Map<String, Object> getUserProperties(boolean includeInternal) {
        // Entries whose zza() value is null are dropped, and the map is keyed by each entry's zzb
        // field. With duplicate names, ArrayMap.put keeps the later entry's value.
        List<zzkv> properties = service.zzt(includeInternal);
        Map<String, Object> filteredProperties = new ArrayMap<>(properties.size());
        for (zzkv property : properties) {
            Object valueObj = property.zza();
            if (valueObj != null) {
                String name = property.zzb;
                Object value = valueObj;
                filteredProperties.put(name, value);
            }
        }
        return filteredProperties;
    }
    
    @Override
    public final int validateName(String string) {
        // zzh is called only for its effect; the method returns 25 for every input, whatever zzh
        // did.
        service.zzh(string);
        return 25;
    }
    
    @Override
    public final long getTimestamp() {
        return app.zzv().zzq();
    }
    
    @Override
    public final Object getPropertyByIndex(int index) {
        // Index 0 gives the string property, 1 the long, 2 the double and 3 the integer. Any other
        // value, negatives included, gives the boolean; for example, 7 returns
        // getBooleanProperty().
        Object property;
        switch (index) {
            case 0:
                property = getStringProperty();
                break;
            case 1:
                property = getLongProperty();
                break;
            case 2:
                property = getDoubleProperty();
                break;
            case 3:
                property = getIntProperty();
                break;
            default:
                property = getBooleanProperty();
                break;
        }
        return property;
    }

    @Override
    public final String getAppId() {
        return service.zzo();
    }

    @Override
    public final String getAppInstanceId() {
        return service.zzp();
    }

    @Override
    public final String getGmpAppId() {
        return service.zzq();
    }

    /**
     * Returns the same service.zzo() value as getAppId.
     */
    @Override
    public final String getAppName() {
        return service.zzo();
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String eventName, String transactionId) {
        return service.zzs(eventName, transactionId);
    }

    @Override
    public final Map<String, Object> getFilteredUserProperties(String origin, String name, boolean includeInternal) {
        return service.zzu(origin, name, includeInternal);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        // Both exposure methods stamp the call with app.zzav().elapsedRealtime() read at call
        // time, and differ only in calling zzd versus zze.
        long elapsed = app.zzav().elapsedRealtime();
        app.zzd().zzd(adUnitId, elapsed);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // Looks the service up through app.zzq() on each call rather than using the cached field.
        app.zzq().zzz(origin, name, bundle);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        long elapsed = app.zzav().elapsedRealtime();
        app.zzd().zze(adUnitId, elapsed);
    }

    @Override
    public final void setConditionalProperty(String name, String value, Bundle bundle) {
        service.zzD(name, value, bundle);
    }

    @Override
    public final void logEventAtTime(String origin, String name, Bundle bundle, long time) {
        // Forwards the caller's time, with the two flags fixed at true and false.
        service.zzE(origin, name, bundle, true, false, time);
    }

    @Override
    public final void registerEventListener(zzgw listener) {
        service.zzJ(listener);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        service.zzP(parameters);
    }

    @Override
    public final void setEventInterceptor(zzgv interceptor) {
        service.zzU(interceptor);
    }

    @Override
    public final void unregisterEventListener(zzgw listener) {
        service.zzaa(listener);
    }
}
