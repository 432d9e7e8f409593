/*
 * Chooses, by kind, one of three zero-argument factories from the animated image and subscription
 * views and returns its result when invoke is called.
 */
package kr.cysalor.alarm.emoview;

import K.B_2;

import kr.cysalor.alarm.subscription.SubscriptionViewKt;

import l4.f_2;

public final class NullaryRouter implements y5.a_2 {
  public final int kind;

  public NullaryRouter(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return AnimatedImageKt.createOpenState();
      case 1: return SubscriptionViewKt.emptyContent();
      case 2: return SubscriptionViewKt.createItems();
      // Any kind other than 0, 1 or 2 lands here and yields null.
      default: {
        // the value is read but not used
        B_2 value = f_2.a;
        return null;
      }
    }
  }
}
