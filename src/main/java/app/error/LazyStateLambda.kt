package app.error

import androidx.compose.runtime.MutableState

/** Zero-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class LazyStateLambda(val kind: Int, val target: Any,) : Function0<Any?> {
    /**
     * Each branch casts target to the type its kind expects; any other pairing throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when(kind){
            0 -> {
                (target as MutableState<Boolean>).value = true
                Unit
            }
            else -> (target as () -> Any?).invoke()
        }
    }
}
