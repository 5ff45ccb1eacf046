package com.elnera.mengxiyou.zqbsdk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
