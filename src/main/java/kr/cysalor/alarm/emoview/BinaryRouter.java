/*
 * Packs the arguments of one of two composable calls into an object whose two-argument invoke
 * replays that call later. The kind field picks the target, and left, right and extra carry its
 * parameters.
 */
package kr.cysalor.alarm.emoview;

import k0.f_2;

import kr.cysalor.alarm.data.EmoData;
import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.PMsize;
import kr.cysalor.alarm.mainviews.MiscDataRowKt;

public final class BinaryRouter implements y5.e_2 {
  public final int kind;

  public final Object left;

  public final Object right;

  public final Object extra;

  public final int changed;

  public BinaryRouter(int changed, int kind, Object left, Object right, Object extra) {
    super();
    this.kind = kind;
    this.left = left;
    this.right = right;
    this.extra = extra;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object forceArg) {
    // Kind 0 expects left as EmoData, right as GGSdata and extra as PMsize. Any other kind expects
    // left as f_2 and right and extra as Strings, so a kind that does not match the stored objects
    // fails with ClassCastException.
    switch (kind) {
      case 0: {
        K.n_2 composer = (K.n_2) composerArg;
        int force = (Integer) forceArg;
        PMsize size = (PMsize) extra;
        return EmoBackGroundKt.invokeEmoBackground((EmoData) left, (GGSdata) right, size, changed, composer, force);
      }
      default: {
        K.n_2 composer = (K.n_2) composerArg;
        int force = (Integer) forceArg;
        String text = (String) extra;
        return MiscDataRowKt.invokeMiscDataRow((f_2) left, (String) right, text, changed, composer, force);
      }
    }
  }
}
