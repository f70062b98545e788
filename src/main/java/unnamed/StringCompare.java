package unnamed;

/** Null-safe string comparison. */
public final class StringCompare {

    private StringCompare() {
    }

    /** True when both are null, or both hold the same text (ignoring case when ignoreCase). */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
