/*
 * Holds button content lambdas that can be reused instead of rebuilt at each call.
 */
package ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sc.stamp.appmaker.template.R

/**
 * Fixed contents of buttons.
 */
object ButtonContents {
    /**
     * One shared instance gives every button the string resource R.string.ok as its label.
     */
    val LABEL: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
}
