package app.promo.coupon

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.User
import z.M_2
import z.r_2

class ActionLambda(
    val target: Any?,
    val kind: Int,
    val data: Any?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Kinds 0 and 1 pass a string to target and return Unit. Any other kind returns whether the
     * request was launched.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val attributes = data as MutableState<*>
                val value = attributes.value as String
                (target as Function1<String, Unit>).invoke(value)
                Unit
            }
            1 -> {
                val user = data as User
                val identifier = user.identifier
                (target as Function1<String, Unit>).invoke(identifier)
                Unit
            }
            else -> {
                val request = target as M_2
                val scope = data as CoroutineScope
                // The coroutine starts only when request.b() is true. The Boolean result tells the
                // caller which path ran.
                if (request.b()) {
                    scope.launch(block = r_2(request, null))
                    true
                } else {
                    false
                }
            }
        }
    }
}
