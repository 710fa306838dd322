package com.milalor.cannon.hero.must.die;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
