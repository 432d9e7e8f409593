/*
 * Captures the arguments of a NiddleViewKt.restartNiddleView call so that call can be repeated
 * later through the two-argument invoke.
 */
package kr.cysalor.alarm.emoview;

import X.p_2;

public final class NiddleViewLambda implements y5.e_2 {
  public final long stamp;

  public final p_2 params;

  public final float ratio;

  public final int count;

  public final int flags;

  public NiddleViewLambda(float ratio, int count, int flags, long stamp, p_2 params) {
    super();
    this.stamp = stamp;
    this.params = params;
    this.ratio = ratio;
    this.count = count;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object forceArg) {
    K.n_2 composer = (K.n_2) composerArg;
    int force = (Integer) forceArg;
    // The argument order changes here: stamp and params come first, even though the constructor
    // takes ratio, count and flags first.
    return NiddleViewKt.restartNiddleView(stamp, params, ratio, count, flags, composer, force);
  }
}
