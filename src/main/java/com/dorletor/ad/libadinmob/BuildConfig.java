package com.dorletor.ad.libadinmob;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
