// Stand-in for com.linecorp.linesdk.auth.LineLoginApi of the LINE SDK (not served by Maven Central).
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity

object LineLoginApi {
    @JvmStatic
    fun getLoginIntent(context: Context, config: LineAuthenticationConfig, params: LineAuthenticationParams): Intent =
        Intent(context, LineAuthenticationActivity::class.java)
            .putExtra("authentication_config", config)
            .putExtra("authentication_params", params)
}
