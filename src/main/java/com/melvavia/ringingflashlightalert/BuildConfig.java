package com.melvavia.ringingflashlightalert;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
