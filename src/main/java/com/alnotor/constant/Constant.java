/*
 * Compile-time constants for analytics and ad SDK set-up. Java inlines them into the classes that
 * read them, so a change needs those classes recompiled.
 */
package com.alnotor.constant;

/**
 * The game's own keys. These are placeholders: set the game's real values before a release.
 */
public class Constant {

    // Umeng analytics app key and channel.
    public static final String UM_APP_KEY = "your-umeng-app-key";
    public static final String CHANNEL = "your-channel";

    // Ad SDK channel id and app id.
    public static final int GDT_AD_CHANNEL = 999;
    public static final String GDT_APP_ID = "your-gdt-app-id";
}
