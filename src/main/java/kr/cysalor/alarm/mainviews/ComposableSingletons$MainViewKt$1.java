/*
 * Draws a vector named "Filled.MoreVert" that is made of three closed shapes. The typed invoke
 * takes the vector from the static field t3.a_2.c, building and storing it there when that field
 * is null. It then passes the vector, with a null second argument, to e0_2.a. The boxed invoke
 * only casts the composer and unboxes the flags. A masked $changed of 2 together with a true y()
 * leads to M() instead of drawing.
 */
package kr.cysalor.alarm.mainviews;

import C2.m_2;

import H.e0_2;

import K.r_2;

import e0.T_2;

import java.util.ArrayList;

import k0.G_2;
import k0.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MainViewKt$1 implements Function2 {
    public static final ComposableSingletons$MainViewKt$1 INSTANCE;

    static {
        ComposableSingletons$MainViewKt$1 $instance = new ComposableSingletons$MainViewKt$1();
        INSTANCE = $instance;
    }

    public ComposableSingletons$MainViewKt$1() {
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((K.n_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(K.n_2 $composer, int $changed) {
        if ((($changed & 0x0000000b) != 0x00000002) || !((r_2) $composer).y()) {
            f_2 imageVector = t3.a_2.c;
            // The vector is built on first use and cached afterwards
            if (imageVector == null) {
                k0.e_2 builder = new k0.e_2("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = G_2.a;
                T_2 SolidColor = new T_2(e0.u_2.b);
                m_2 pathBuilder = new m_2(4);
                // Shapes are written into the builder's list b. Each shape is a k0.n_2 at x 12 (y
                // 8, then 10, then 16), one k0.s_2, three d calls on the same builder, and the
                // shared close node.
                ArrayList nodes = pathBuilder.b;
                nodes.add(new k0.n_2(12.0f, 8.0f));
                nodes.add(new k0.s_2(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
                pathBuilder.d(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.d(-2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.d(0.9f, 2.0f, 2.0f, 2.0f);
                // A single close node, k0.j_2.c, is appended after each of the three shapes
                // instead of creating new ones.
                k0.j_2 close = k0.j_2.c;
                nodes.add(close);
                nodes.add(new k0.n_2(12.0f, 10.0f));
                nodes.add(new k0.s_2(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f));
                pathBuilder.d(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.d(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.d(-0.9f, -2.0f, -2.0f, -2.0f);
                nodes.add(close);
                nodes.add(new k0.n_2(12.0f, 16.0f));
                nodes.add(new k0.s_2(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f));
                pathBuilder.d(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.d(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.d(-0.9f, -2.0f, -2.0f, -2.0f);
                nodes.add(close);
                // k0.e_2.a takes the list and the color object only after all three shapes are
                // listed. b() then yields the vector that is stored in the static field.
                k0.e_2.a(builder, nodes, SolidColor);
                imageVector = builder.b();
                t3.a_2.c = imageVector;
            }
            e0_2.a(imageVector, null, null, (long) 0, $composer, 48, 12);
        } else {
            (((r_2) $composer)).M();
        }
    }
}
