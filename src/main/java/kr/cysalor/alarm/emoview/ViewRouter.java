/*
 * Holds the arguments of one of three composable calls and replays the chosen call when its
 * two-argument invoke runs. Each call takes four objects plus changed and defaults. Kind 0
 * restarts the emo view base, kind 1 recomposes the map view, and any other kind renders the
 * widget's loading content. In every branch, changed and defaults pass through untouched.
 */
package kr.cysalor.alarm.emoview;

import A1.q_2;

import H1.c_2;

import X.p_2;

import android.content.Context;

import kr.cysalor.alarm.data.EmoData;
import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.subscription.MapViewKt;
import kr.cysalor.alarm.subscription.OsmMapViewViewModel;
import kr.cysalor.alarm.widget.AirAlarmWidget;

public final class ViewRouter implements y5.e_2 {
  public final int kind;

  public final Object left;

  public final Object right;

  public final Object extra;

  public final Object extra2;

  public final int changed;

  public final int defaults;

  public ViewRouter(Object left, Object right, Object extra, Object extra2, int changed,
      int defaults, int kind) {
    super();
    this.kind = kind;
    this.left = left;
    this.right = right;
    this.extra = extra;
    this.extra2 = extra2;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object forceArg) {
    // Each branch casts left, right, extra and extra2 to different types, so the constructor's
    // objects must match the kind or a ClassCastException follows. For example, kind 1 needs a
    // String, an l5.l_2, a p_2 and an OsmMapViewViewModel.
    switch (kind) {
      case 0: {
        K.n_2 composer = (K.n_2) composerArg;
        int force = (Integer) forceArg;
        p_2 modifier = (p_2) extra;
        return EmoViewKt.restartEmoViewBase((GGSdata) left, (EmoData) right, modifier, (Context) extra2, changed, defaults, composer, force);
      }
      case 1: {
        K.n_2 composer = (K.n_2) composerArg;
        int force = (Integer) forceArg;
        return MapViewKt.recomposeOsmMapView((String) left, (l5.l_2) right, (p_2) extra, (OsmMapViewViewModel) extra2, changed, defaults, composer,
            force);
      }
      default: {
        K.n_2 composer = (K.n_2) composerArg;
        int force = (Integer) forceArg;
        return AirAlarmWidget.appWidgetLoadingContent((AirAlarmWidget) left, (q_2) right, (c_2) extra, (y5.e_2) extra2, changed, defaults, composer, force);
      }
    }
  }
}
