package app.nav.host

import K.X_2
import K.e_2
import kotlin.jvm.internal.Lambda

/**
 * Supplies a default value: an empty route for kind 0, otherwise a state holding "main".
 */
class DefaultRouteProvider(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 yields an empty route; any other kind builds the state holding "main".
            0 -> ""
            else -> e_2.L("main", X_2.f)
        }
    }

    companion object {
        /**
         * Shared instance with kind 0, so it always yields "".
         */
        @JvmField
        val DEFAULT = DefaultRouteProvider(0, 0)
    }
}
