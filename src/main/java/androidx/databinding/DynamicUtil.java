package androidx.databinding;

/**
 * Unboxing helpers the binding classes call on nullable values.
 */
public class DynamicUtil {
    /** A null value reads as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
