package app.error

import java.security.cert.Certificate
import java.security.cert.X509Certificate

/** Zero-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class LazyStateLambda(val kind: Int, val target: Any,) : Function0<Any?> {
    /**
     * Each branch casts target to the type its kind expects; any other pairing throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when(kind){
            0 -> {
                (target as J.s0_2<Boolean>).value = true
                Unit
            }
            1 -> {
                (target as F.F_2).f()
                true
            }
            2 -> {
                (target as D.t0_2).i()
                Unit
            }
            3 -> {
                (target as G.u_2).let { state ->
                    var value: Any? = state.n.value
                    // A non-null n.value is returned as is; otherwise the value is derived from
                    // c() and b().
                    if (value == null) {
                        val doubleValue = state.c()
                        // When c() is NaN, g.value is returned unchanged.
                        if (!doubleValue.isNaN()) {
                            value = state.g.value
                            val contentHash = state.b()
                            // The test below reduces to: an entry exists and differs from
                            // doubleValue. A missing entry or an exact match keeps g.value.
                            val matchedValue = contentHash[value] as Float?
                            if ((matchedValue == null || matchedValue != doubleValue) && matchedValue != null) {
                                // The last argument is true when the stored value is below
                                // doubleValue, and false when it is above.
                                value = if (matchedValue < doubleValue) G.n_2.a(
                                    contentHash,
                                    doubleValue,
                                    true
                                ) else G.n_2.a(contentHash, doubleValue, false)
                            }
                        } else {
                            value = state.g.value
                        }
                    }
                    value
                }
            }
            4 -> {
                (target as H7.g_2).let { connection ->
                    (connection.e!!.a() as Iterable<Certificate>).let { iterable ->
                        val collection = ArrayList<X509Certificate>(if (iterable is Collection<*>) iterable.size else 10)
                        // Every certificate must be an X509Certificate, or the cast throws.
                        for (element in iterable) collection.add(element as X509Certificate)
                        return@let collection
                    }
                }
            }
            // Returns target's result unchanged.
            5 -> (target as () -> Any?).invoke()
            6 -> {
                (target as androidx.lifecycle.i_2).let { owner -> owner.m = null }
            }
            else -> {
                (target as m0.h0_2).let { owner ->
                    val layoutState = owner.a()
                    // All entries are marked first, whether or not the call below runs.
                    for (entry in layoutState.e.entries) {
                        (entry.value as m0.z_2.b_2).d = true
                    }
                    if (!layoutState.a.s0.c_4) {
                        androidx.compose.ui.node.e_2.U(layoutState.a, false, 3)
                    }
                }
            }
        }
    }
}
