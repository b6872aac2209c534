/*
 * A text-change callback that writes into Compose state: kind 0 stores the string itself, and any
 * other kind replaces the User in the state with a copy whose phone is the new text.
 */
package coupon.ui

import androidx.compose.runtime.MutableState
import sc.stamp.appmaker.data.User

class StateSetter(
    private val state: MutableState<*>,
    private val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        when (kind) {
            0 -> (state as MutableState<String>).value = value
            else -> {
                val userState = state as MutableState<User>
                userState.value = userState.value.copy(phone = value)
            }
        }
    }
}
