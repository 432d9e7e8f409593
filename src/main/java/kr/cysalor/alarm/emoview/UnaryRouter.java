/*
 * Routes a one-argument callback to one of three handlers in the background, bottom and emo views.
 * Every handler receives the two stored c0_2 values ahead of the incoming argument.
 */
package kr.cysalor.alarm.emoview;

import K.c0_2;

import Q0.k_2;

public final class UnaryRouter implements y5.c_2 {
  public final int kind;

  public final c0_2 firstArg;

  public final c0_2 secondArg;

  public UnaryRouter(c0_2 firstArg, c0_2 secondArg, int kind) {
    super();
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object invoke(Object arg) {
    // The argument is cast to k_2 before dispatch; kind 2, and any other kind above 1 or below 0,
    // goes to EmoViewKt.
    k_2 coordinates = (k_2) arg;
    switch (kind) {
      case 0: return EmoBackGroundKt.onBackgroundPositioned(firstArg, secondArg, coordinates);
      case 1: return EmoBottomViewKt.onBottomViewPositioned(firstArg, secondArg, coordinates);
      default: return EmoViewKt.onEmoViewPositioned(firstArg, secondArg, coordinates);
    }
  }
}
