package com.draravex.christmashiddenobjects;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
