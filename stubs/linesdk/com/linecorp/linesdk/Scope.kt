// Stand-in for com.linecorp.linesdk.Scope of the LINE SDK (not served by Maven Central).
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    companion object {
        @JvmField val PROFILE = Scope("profile")
        @JvmField val OPENID_CONNECT = Scope("openid")
        @JvmField val OC_EMAIL = Scope("email")
    }
}
