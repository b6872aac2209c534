/*
 * Draws content on a full-size box painted with the Material theme's background colour.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills the screen with the theme's background colour and draws content on it.
 */
@Composable
fun BackgroundScreen(content: @Composable () -> Unit) {
    // Uses MaterialTheme rather than AppTheme, so the colour is the one Scaffold's base light or
    // dark colours supply.
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        content()
    }
}
