/*
 * Stand-in for Google Tag Manager (Container): the data layer keeps what is pushed to it; a container
 * load opens the bundled default container and reports its status.
 */
package com.google.android.gms.tagmanager;

public class Container {
    Container() {
    }
}
