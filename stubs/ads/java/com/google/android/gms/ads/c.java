package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (the SDK is not served): it carries nothing.
 */
public final class c {
}
