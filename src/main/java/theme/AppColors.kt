package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's palette: eight fixed greys and the three colours taken from the Android theme. */
@Immutable
data class AppColors(
    val textSecondary: Color = Color(0xFF4D4D4D),
    val disabled: Color = Color(0xFFB3B3B3),
    val placeholder: Color = Color(0xFFA0A0A0),
    val textPrimary: Color = Color(0xFF333333),
    val gray: Color = Color(0xFF969696),
    val border: Color = Color(0xFFCBCBCB),
    val divider: Color = Color(0xFFE7E7E7),
    val surface: Color = Color(0xFFF2F2F2),
    val primary: Color = Color(0xFF333333),
    val error: Color = Color(0xFFF44336),
    val text: Color = Color(0xFF333333),
)
