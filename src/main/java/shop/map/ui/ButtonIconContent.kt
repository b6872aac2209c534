/*
 * Defines a row-scoped composable that draws the GPS-fixed drawable as an icon, to be used as the
 * content lambda of a button row.
 */
package shop.map.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.R

/**
 * The null contentDescription means accessibility services do not announce the icon.
 */
internal val ButtonIconContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.baseline_gps_fixed_24),
        contentDescription = null,
        modifier = Modifier.padding(10.dp)
    )
}
