// Stand-in for com.linecorp.linesdk.auth.LineAuthenticationConfig of the LINE SDK (not served by Maven Central).
package com.linecorp.linesdk.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class LineAuthenticationConfig private constructor(val channelId: String) : Parcelable {
    class Builder(context: Context, private val channelId: String) {
        fun build(): LineAuthenticationConfig = LineAuthenticationConfig(channelId)
    }

    override fun describeContents(): Int = 0

    /**
     * Unlike the LINE SDK's config, this stub parcels only the channel id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
    }

    companion object CREATOR : Parcelable.Creator<LineAuthenticationConfig> {
        override fun createFromParcel(source: Parcel): LineAuthenticationConfig =
            LineAuthenticationConfig(source.readString().orEmpty())

        override fun newArray(size: Int): Array<LineAuthenticationConfig?> = arrayOfNulls(size)
    }
}
