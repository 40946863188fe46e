package com.torlerex;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
