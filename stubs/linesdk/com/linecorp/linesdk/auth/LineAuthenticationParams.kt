// Stand-in for com.linecorp.linesdk.auth.LineAuthenticationParams of the LINE SDK (not served by Maven Central).
package com.linecorp.linesdk.auth

import android.os.Parcel
import android.os.Parcelable
import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) : Parcelable {
    class Builder {
        private var scopes: List<Scope> = emptyList()
        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }
        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(scopes.map { it.code })
    }

    companion object CREATOR : Parcelable.Creator<LineAuthenticationParams> {
        /**
         * Reading back drops the written scope codes and always gives empty scopes, where the
         * SDK's class restores its scopes.
         */
        override fun createFromParcel(source: Parcel): LineAuthenticationParams =
            LineAuthenticationParams(emptyList())

        override fun newArray(size: Int): Array<LineAuthenticationParams?> = arrayOfNulls(size)
    }
}
