/*
 * Mutable holder of one public boolean, which the constructor sets initially.
 */
package unnamed;

public final class Toggle {
    
    public boolean enabled;
    
    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }
}
