package com.ixbeza.activities;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
