/*
 * The first argument is cast to NavController and the second to String, then Unit is returned
 * without using either. Both kinds behave the same, and a wrong type throws ClassCastException.
 */
package app.nav.host

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

/**
 * No-op lambdas taking a navigation controller and a route.
 */
class NoOpFunction2(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as NavController
                p2 as String
                return Unit
            }
            else -> {
                p1 as NavController
                p2 as String
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val NO_OP = NoOpFunction2(2, 0)

        /**
         * It differs from NO_OP only in kind, which changes no behaviour.
         */
        @JvmField
        val NO_OP_ALTERNATE = NoOpFunction2(2, 1)
    }
}
