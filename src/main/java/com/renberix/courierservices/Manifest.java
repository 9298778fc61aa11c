/*
 * Holds permission name strings as constants, two under this app's own package and one platform
 * permission name.
 */
package com.renberix.courierservices;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.renberix.courierservices.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.renberix.courierservices.permission.MAPS_RECEIVE";
        public static final String WRITE_MEDIA_STORAGE="android.permission.WRITE_MEDIA_STORAGE";
    }
}
