// Stand-in for com.linecorp.linesdk.auth.internal.LineAuthenticationActivity of the LINE SDK (not
// served by Maven Central). Sign-in with LINE is not available here: it finishes as cancelled.
package com.linecorp.linesdk.auth.internal

import android.app.Activity
import android.os.Bundle

class LineAuthenticationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
