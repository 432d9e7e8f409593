package kr.cysalor.alarm.emoview;

import X4.c_2;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;

public final class EmoViewViewModel_Factory implements c_2 {
  private final k5.a_2 ggsdataProvider;

  private final k5.a_2 contextProvider;

  public EmoViewViewModel_Factory(k5.a_2 ggsdataProvider,
      k5.a_2 contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmoViewViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get(), (Context) contextProvider.get());
  }

  public static EmoViewViewModel_Factory create(k5.a_2 ggsdataProvider,
      k5.a_2 contextProvider) {
    return new EmoViewViewModel_Factory(ggsdataProvider, contextProvider);
  }

  public static EmoViewViewModel newInstance(GGSdata ggsdata, Context context) {
    return new EmoViewViewModel(ggsdata, context);
  }
}
