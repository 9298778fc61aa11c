package com.renberix.courierservices;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
