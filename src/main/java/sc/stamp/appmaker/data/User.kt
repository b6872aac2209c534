/*
 * Member profile read from JSON with snake_case names. It is written to and read from parcels by
 * hand, field by field, in one fixed order.
 */
package sc.stamp.appmaker.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import sc.stamp.appmaker.data.type.Gender

/**
 * The signed-in member's profile. Parcelable so it can travel in intents and navigation arguments.
 */
data class User(
    val identifier: String,
    val email: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name_kana")
    val lastNameKana: String? = null,
    @SerializedName("first_name_kana")
    val firstNameKana: String? = null,
    val birthday: Date? = null,
    val gender: Gender? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    val prefecture: String? = null,
    val address: String? = null,
    val phone: String? = null,
) : Parcelable {

    /**
     * Each write here has a matching read at the same position in createFromParcel. Adding,
     * removing or reordering a field on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(email)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(lastNameKana)
        parcel.writeString(firstNameKana)
        // A long cannot carry null, so a missing birthday is written as NO_DATE and read back as
        // null.
        parcel.writeLong(birthday?.time ?: NO_DATE)
        // Stored by constant name and turned back with valueOf, which throws
        // IllegalArgumentException for a name that no Gender constant has.
        parcel.writeString(gender?.name)
        parcel.writeString(postalCode)
        parcel.writeString(prefecture)
        parcel.writeString(address)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val NO_DATE = Long.MIN_VALUE

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = User(
                identifier = parcel.readString().orEmpty(),
                email = parcel.readString(),
                lastName = parcel.readString(),
                firstName = parcel.readString(),
                lastNameKana = parcel.readString(),
                firstNameKana = parcel.readString(),
                birthday = parcel.readLong().takeIf { it != NO_DATE }?.let(::Date),
                gender = parcel.readString()?.let(Gender::valueOf),
                postalCode = parcel.readString(),
                prefecture = parcel.readString(),
                address = parcel.readString(),
                phone = parcel.readString(),
            )

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
