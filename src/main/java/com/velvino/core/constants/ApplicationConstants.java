/*
 * Groups constant namespaces as nested interfaces; none of them declares any member.
 */
package com.velvino.core.constants;

public interface ApplicationConstants {

    interface Constants {
    }

    interface Tags {
    }

    interface PreferenceKeys {
    }

    interface BundleKeys {
    }

    interface NavigationType {
    }

    interface SectionType {
    }

    interface HtmlTagTypes {
    }
}
