package com.h2b.hunminjeongemLite;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
