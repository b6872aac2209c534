/*
 * Setter callback that writes its argument into one MutableState: kinds 0 to 3 expect a String,
 * and any other kind expects a Gender.
 */
package app.promo.coupon

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.type.Gender

class FieldSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value of another type, or null, fails the cast before the assignment, so the state
            // keeps its old value.
            0 -> state.value = value as String
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            else -> state.value = value as Gender
        }
    }
}
