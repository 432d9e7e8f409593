package kr.cysalor.alarm.subscription;

import android.content.Context;

import k5.a_2;

public final class OsmMapViewViewModel_Factory implements X4.c_2 {
  private final a_2 contextProvider;

  public OsmMapViewViewModel_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OsmMapViewViewModel get() {
    return newInstance((Context) contextProvider.get());
  }

  public static OsmMapViewViewModel_Factory create(a_2 contextProvider) {
    return new OsmMapViewViewModel_Factory(contextProvider);
  }

  public static OsmMapViewViewModel newInstance(Context context) {
    return new OsmMapViewViewModel(context);
  }
}
