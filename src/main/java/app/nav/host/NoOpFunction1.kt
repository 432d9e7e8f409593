/*
 * Each instance ignores its argument beyond a type check by cast. Kind 0 expects a NavController
 * and any other kind a NavOptionsBuilder, and both return Unit. A wrong type throws
 * ClassCastException.
 */
package app.nav.host

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

/**
 * No-op lambdas: on a navigation controller for kind 0, on a navigation options builder otherwise.
 */
class NoOpFunction1(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as NavController
                return Unit
            }
            else -> {
                p1 as NavOptionsBuilder
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val NO_OP = NoOpFunction1(1, 0)

        /**
         * Applied to a NavOptionsBuilder, it changes nothing.
         */
        @JvmField
        val EMPTY_NAV_OPTIONS = NoOpFunction1(1, 1)
    }
}
