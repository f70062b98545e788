/*
 * Immutable holder of a count, an enabled flag and a limit, all set once by the constructor.
 */
package unnamed;

public final class ConfigSnapshot {
    
    private final int count;
    private final boolean enabled;
    private final int limit;
    
    public ConfigSnapshot(int count, boolean enabled, int limit) {
        this.count = count;
        this.enabled = enabled;
        this.limit = limit;
    }
    
    /**
     * Accessors are static and take the snapshot as an argument, so a null snapshot throws
     * NullPointerException.
     */
    public static int getCount(ConfigSnapshot snapshot) {
        return snapshot.count;
    }
    
    public static int getLimit(ConfigSnapshot snapshot) {
        return snapshot.limit;
    }
    
    public static boolean isEnabled(ConfigSnapshot snapshot) {
        return snapshot.enabled;
    }
}
