/*
 * Turns a click into a call of a two-argument function, reading its values from Compose state only
 * when clicked. The public constructors set the mode: kind 0 passes a coupon and the typed code,
 * and kind 1 passes a gender and a date read from two states.
 */
package coupon.ui

import androidx.compose.runtime.MutableState
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.template.ui.account.ProfileGenderDateHandler
import java.util.Date

class CouponActionLambda private constructor(
    private val kind: Int,
    private val onClickCoupon: Function2<*, *, *>,
    private val state: MutableState<*>,
    private val target: Any,
) : () -> Unit {

    /**
     * The handler must also be a two-argument function, because invoke casts it to one taking a
     * gender and a date.
     */
    constructor(
        handler: ProfileGenderDateHandler,
        genderState: MutableState<Gender>,
        dateState: MutableState<Date>,
    ) : this(1, handler, genderState, dateState)

    constructor(
        onClickCoupon: (UserCoupon, String) -> Unit,
        coupon: UserCoupon,
        couponIdState: MutableState<String>,
    ) : this(0, onClickCoupon, couponIdState, coupon)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // The state is read here rather than at construction, so text typed since this
                // object was built is sent.
                val couponId = state.value as String
                (onClickCoupon as (UserCoupon, String) -> Unit).invoke(target as UserCoupon, couponId)
            }
            else -> {
                // In this mode target is the date state itself, so both values are current at
                // click time and may be null.
                val gender = state.value as Gender?
                val date = (target as MutableState<*>).value as Date?
                (onClickCoupon as (Gender?, Date?) -> Unit).invoke(gender, date)
            }
        }
    }
}
