/*
 * Profile update request body whose secondary constructors fill every field not given from an
 * existing user.
 */
package sc.stamp.appmaker.data.parameter

import com.google.gson.annotations.SerializedName
import java.util.Date
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.type.Gender

/**
 * Request body of a profile update.
 */
data class UpdateUserParameters(
    val data: Data,
) {
    sealed class Data {
        /**
         * The profile fields sent on update. Built from a user, each field not given keeps the
         * user's current value.
         */
        data class Profile(
            @SerializedName("last_name")
            val lastName: String?,
            @SerializedName("first_name")
            val firstName: String?,
            val phone: String?,
            val birthday: Date?,
            val gender: Gender?,
        ) : Data() {
            /**
             * Each parameter defaults to the user's own value, so Profile(user, phoneNumber =
             * newPhone) changes only the phone. Passing null explicitly sends null instead.
             */
            constructor(
                user: User,
                phoneNumber: String? = user.phone,
                lastName: String? = user.lastName,
                firstName: String? = user.firstName,
                birthday: Date? = user.birthday,
                gender: Gender? = user.gender,
            ) : this(
                lastName = lastName,
                firstName = firstName,
                phone = phoneNumber,
                birthday = birthday,
                gender = gender,
            )

            /**
             * For when birthday and gender are both known: both must be non-null, and the other
             * fields come from user.
             */
            constructor(
                user: User,
                birthDate: Date,
                gender: Gender,
            ) : this(user, birthday = birthDate, gender = gender)
        }
    }
}
