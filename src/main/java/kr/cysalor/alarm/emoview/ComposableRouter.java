/*
 * Maps an integer kind to one of twenty-two composable entry points across the emoview, mainviews,
 * map and subscription packages, so one class can stand in for many small two-argument callbacks.
 * Each instance fixes kind and flags at construction. When invoke runs, it unpacks its two
 * arguments and forwards them, with flags, to the chosen function, then returns that function's
 * result.
 */
package kr.cysalor.alarm.emoview;

import kr.cysalor.alarm.mainviews.AQIViewKt;
import kr.cysalor.alarm.mainviews.AirAlarmSettingsKt;
import kr.cysalor.alarm.mainviews.AirTextKt;
import kr.cysalor.alarm.mainviews.GraphAndTitleViewKt;
import kr.cysalor.alarm.mainviews.MainImageKt;
import kr.cysalor.alarm.mainviews.MainViewKt;
import kr.cysalor.alarm.mainviews.MiscDataRowKt;
import kr.cysalor.alarm.mainviews.MiscDataViewKt;
import kr.cysalor.alarm.mainviews.NoDataViewKt;
import kr.cysalor.alarm.map.AirnowMapAnnotationViewKt;
import kr.cysalor.alarm.map.AirnowMapMultiAnnotationViewKt;
import kr.cysalor.alarm.subscription.SubscriptionArrowKt;
import kr.cysalor.alarm.subscription.SubscriptionEventBarViewKt;
import kr.cysalor.alarm.subscription.SubscriptionEventViewKt;
import kr.cysalor.alarm.subscription.SubscriptionViewKt;

public final class ComposableRouter implements y5.e_2 {
  /**
   * Picks the target in invoke. Values 0 to 20 each pick a specific function; every other value,
   * negatives included, falls to the subscription view preview.
   */
  public final int kind;

  /**
   * Passed unchanged as the first argument to every target.
   */
  public final int flags;

  public ComposableRouter(int flags, int kind) {
    super();
    this.kind = kind;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Both arguments are cast before dispatch, so the second must be a non-null Integer for every
    // kind, or the unboxing throws.
    K.n_2 composer = (K.n_2) composerArg;
    int changed = (Integer) changedArg;
    switch (kind) {
      // Example: new ComposableRouter(0, 5).invoke(c, 1) calls
      // GaugeViewKt.updatePreviewGaugeView(0, c, 1).
      case 0: return AnimatedImageKt.recomposePreview(flags, composer, changed);
      case 1: return EmoBackGroundKt.invokePreviewEmoBackground(flags, composer, changed);
      case 2: return EmoBottomViewKt.invokePreviewEmoBottomView(flags, composer, changed);
      case 3: return EmoBottomViewKt.invokeEmoBottomView(flags, composer, changed);
      case 4: return EmoViewKt.restartPreviewEmoView(flags, composer, changed);
      case 5: return GaugeViewKt.updatePreviewGaugeView(flags, composer, changed);
      case 6: return NiddleViewKt.restartPreviewNiddleView(flags, composer, changed);
      case 7: return AQIViewKt.recomposePreview(flags, composer, changed);
      case 8: return AirAlarmSettingsKt.recomposeAirAlarmSettings(flags, composer, changed);
      case 9: return AirTextKt.invokePreviewAirText(flags, composer, changed);
      case 10: return GraphAndTitleViewKt.previewGraphAndTitleViewAt(flags, composer, changed);
      case 11: return MainImageKt.previewMainImageUpdate(flags, composer, changed);
      case 12: return MainViewKt.recomposeMainView(flags, composer, changed);
      case 13: return MiscDataRowKt.invokePreviewMiscDataRow(flags, composer, changed);
      case 14: return MiscDataViewKt.restartPreviewMiscDataView(flags, composer, changed);
      case 15: return NoDataViewKt.invokePreviewNoDataView(flags, composer, changed);
      case 16: return AirnowMapAnnotationViewKt.invokePreviewAirnowMapAnnotationView(flags, composer, changed);
      case 17: return AirnowMapMultiAnnotationViewKt.invokePreviewAirAlarmMapMultiAnnotationView(flags, composer, changed);
      case 18: return SubscriptionArrowKt.previewSubscriptionArrowContent(flags, composer, changed);
      case 19: return SubscriptionEventBarViewKt.recomposePreview(flags, composer, changed);
      case 20: return SubscriptionEventViewKt.invokePreviewSubscriptionEventView(flags, composer, changed);
      // The default also catches kind 21 and above, so a new target must get its own case before
      // this line, not a number past it.
      default: return SubscriptionViewKt.previewSubscriptionViewLambda(flags, composer, changed);
    }
  }
}
