/*
 * Check-in record read from JSON and passed between screens as a Parcelable, with its fields
 * written to the parcel in a fixed order.
 */
package sc.stamp.appmaker.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A check-in made by scanning a shop's code. Parcelable so the code reader can hand it back in its
 * result intent.
 */
data class Checkin(
    val id: String,
    @SerializedName("shop_id")
    val shopId: String? = null,
    @SerializedName("shop_name")
    val shopName: String? = null,
    @SerializedName("checked_in_at")
    val checkedInAt: Date? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shopId)
        parcel.writeString(shopName)
        // Write and read order must match field for field. A long cannot be null, so a missing
        // date is written as the NO_DATE sentinel.
        parcel.writeLong(checkedInAt?.time ?: NO_DATE)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val NO_DATE = Long.MIN_VALUE

        @JvmField
        val CREATOR: Parcelable.Creator<Checkin> = object : Parcelable.Creator<Checkin> {
            override fun createFromParcel(parcel: Parcel): Checkin = Checkin(
                id = parcel.readString().orEmpty(),
                shopId = parcel.readString(),
                shopName = parcel.readString(),
                checkedInAt = parcel.readLong().takeIf { it != NO_DATE }?.let(::Date),
            )

            override fun newArray(size: Int): Array<Checkin?> = arrayOfNulls(size)
        }
    }
}
