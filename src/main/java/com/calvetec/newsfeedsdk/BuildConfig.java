package com.calvetec.newsfeedsdk;

/**
 * Build constants of the news-feed SDK; the feed item bindings take an instance as a variable.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calvetec.newsfeedsdk";
  public static final String BUILD_TYPE = "release";
}
