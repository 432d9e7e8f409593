package app.nav.host

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

/**
 * No-op lambda taking a navigation controller, a route and a navigation options builder.
 */
class NoOpFunction3(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only checks argument types: a wrong type throws ClassCastException, and nothing is
     * navigated.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as NavController
        p2 as String
        p3 as Function1<*, *>
        return Unit
    }

    companion object {
        @JvmField
        val NO_OP = NoOpFunction3(3)
    }
}
