package unnamed;

/**
 * Null-safe string comparison.
 */
public final class StringCompare {

    private StringCompare() {
    }

    /** Whether both are null, or both hold the same text (ignoring case when asked). */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
