package app.promo.coupon

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.User

class ActionLambda(
    val target: Any?,
    val kind: Int,
    val data: Any?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Both kinds pass a string to target and return Unit: kind 0 the state's value, any other kind
     * the user's identifier.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val attributes = data as MutableState<*>
                val value = attributes.value as String
                (target as Function1<String, Unit>).invoke(value)
                Unit
            }
            else -> {
                val user = data as User
                val identifier = user.identifier
                (target as Function1<String, Unit>).invoke(identifier)
                Unit
            }
        }
    }
}
