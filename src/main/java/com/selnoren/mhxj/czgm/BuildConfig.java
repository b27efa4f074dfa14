package com.selnoren.mhxj.czgm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
