/*
 * Turns inline CSS from HTML style attributes into Compose text styles. parse reads a declaration
 * string into a CssStyle, using the value parsers below. merge lays one style over another, so a
 * node's style can be built down the tree. toSpanStyle and toTextStyle then convert the result for
 * Compose text. Throughout, an Unspecified colour or size and a null field mean "not set", which
 * is how merge tells an inherited value from an overriding one.
 */
package sc.stamp.appmaker.model.composablehtml.css

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * The CSS properties an HTML node tree is drawn with. Unset values are Unspecified or null.
 */
data class CssStyle(
    val color: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
) {
    /**
     * This style with every value that [other] sets taking its place. A child node's style is its
     * parent's merged with its own.
     */
    fun merge(other: CssStyle?): CssStyle {
        // A node with no style of its own keeps this style unchanged.
        if (other == null) return this
        // Each field comes from other only when other sets it. Example: red text merged with
        // CssStyle(fontWeight = Bold) gives red bold text, and merged with a blue colour it turns
        // blue.
        return CssStyle(
            color = if (other.color != Color.Unspecified) other.color else color,
            backgroundColor = if (other.backgroundColor != Color.Unspecified) other.backgroundColor else backgroundColor,
            fontSize = if (other.fontSize.isSpecified) other.fontSize else fontSize,
            fontWeight = other.fontWeight ?: fontWeight,
            fontStyle = other.fontStyle ?: fontStyle,
            textDecoration = other.textDecoration ?: textDecoration,
            textAlign = other.textAlign ?: textAlign,
        )
    }

    /**
     * SpanStyle holds no alignment, so textAlign applies only through toTextStyle.
     */
    fun toSpanStyle(): SpanStyle = SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        background = backgroundColor,
        textDecoration = textDecoration,
    )

    /**
     * A null textAlign becomes TextAlign.Unspecified, which leaves alignment to the surrounding
     * style.
     */
    fun toTextStyle(): TextStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        background = backgroundColor,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified,
    )

    companion object {
        val Default = CssStyle()

        /**
         * Reads an inline style attribute, e.g. "color: #ff0000; font-size: 14px". Unknown
         * properties and values that can't be read are skipped.
         */
        fun parse(declarations: String?): CssStyle {
            if (declarations.isNullOrBlank()) return Default
            var style = Default
            // Declarations apply in order, so a later one for the same property replaces an
            // earlier one.
            for (declaration in declarations.split(';')) {
                // The empty default gives a piece without a colon an empty name, such as the piece
                // after a trailing semicolon, so that piece is skipped below. The value is
                // everything after the first colon. Both halves are lower-cased.
                val name = declaration.substringBefore(':', "").trim().lowercase()
                val value = declaration.substringAfter(':', "").trim().lowercase()
                if (name.isEmpty() || value.isEmpty()) continue
                // Each branch yields the updated style, or null for an unknown property or
                // unreadable value, and null keeps the style so far. Example: "color: #ff0000;
                // font-size: 14px" sets red and 14.sp, while "color: nonsense" leaves color unset.
                style = when (name) {
                    "color" -> parseColor(value)?.let { style.copy(color = it) }
                    "background-color", "background" -> parseColor(value)?.let { style.copy(backgroundColor = it) }
                    "font-size" -> parseFontSize(value)?.let { style.copy(fontSize = it) }
                    "font-weight" -> parseFontWeight(value)?.let { style.copy(fontWeight = it) }
                    "font-style" -> when (value) {
                        "italic", "oblique" -> style.copy(fontStyle = FontStyle.Italic)
                        "normal" -> style.copy(fontStyle = FontStyle.Normal)
                        else -> null
                    }
                    "text-decoration", "text-decoration-line" -> when {
                        // None can override the underline that the a tag implies once the two are
                        // merged.
                        value == "none" -> style.copy(textDecoration = TextDecoration.None)
                        else -> {
                            // Words are split on single spaces and unknown ones are dropped.
                            // "underline overline" gives Underline alone, and "underline
                            // line-through" combines both.
                            val lines = value.split(' ').mapNotNull {
                                when (it) {
                                    "underline" -> TextDecoration.Underline
                                    "line-through" -> TextDecoration.LineThrough
                                    else -> null
                                }
                            }
                            if (lines.isEmpty()) null else style.copy(textDecoration = TextDecoration.combine(lines))
                        }
                    }
                    "text-align" -> when (value) {
                        "left", "start" -> style.copy(textAlign = TextAlign.Start)
                        "right", "end" -> style.copy(textAlign = TextAlign.End)
                        "center" -> style.copy(textAlign = TextAlign.Center)
                        "justify" -> style.copy(textAlign = TextAlign.Justify)
                        else -> null
                    }
                    else -> null
                } ?: style
            }
            return style
        }

        private val namedColors = mapOf(
            "black" to Color.Black,
            "white" to Color.White,
            "red" to Color.Red,
            "green" to Color(0xFF008000),
            "blue" to Color.Blue,
            "gray" to Color(0xFF808080),
            "grey" to Color(0xFF808080),
            "yellow" to Color.Yellow,
            "transparent" to Color.Transparent,
        )

        private val rgbPattern = Regex("""rgba?\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+)\s*)?\)""")

        /** Reads #rgb, #rgba, #rrggbb, #rrggbbaa, rgb(), rgba() and a few colour names. */
        fun parseColor(value: String): Color? {
            // Names and the rgb( prefix match only in lower case, which parse already ensures.
            namedColors[value]?.let { return it }
            if (value.startsWith("#")) {
                val hex = value.substring(1)
                // Every form is widened to eight hex digits in rrggbbaa order, with ff (opaque)
                // when alpha is missing. #f00 becomes ff0000ff and #f008 becomes ff000088. Any
                // other length, or a non-hex digit below, gives null.
                val full = when (hex.length) {
                    3 -> hex.map { "$it$it" }.joinToString("") + "ff"
                    4 -> hex.map { "$it$it" }.joinToString("")
                    6 -> hex + "ff"
                    8 -> hex
                    else -> return null
                }
                val rgba = full.toLongOrNull(16) ?: return null
                // CSS puts alpha last, but Color(Long) wants it first, so the low byte moves to
                // the top and the rest shifts down. For ff0000ff this gives 0xff shl 24 or
                // 0xff0000 = 0xffff0000, which is opaque red.
                val argb = ((rgba and 0xFF) shl 24) or (rgba ushr 8)
                return Color(argb)
            }
            val match = rgbPattern.matchEntire(value) ?: return null
            val (r, g, b) = match.destructured
            // Group 4 is empty when no alpha is given. It then parses to null and falls back to
            // 1f, fully opaque.
            val alpha = match.groupValues[4].toFloatOrNull() ?: 1f
            // Channels are clamped, not rejected. rgb(300, 0, 0) gives red 255, and alpha 0.5
            // gives 127 of 255.
            return Color(
                red = r.toInt().coerceIn(0, 255),
                green = g.toInt().coerceIn(0, 255),
                blue = b.toInt().coerceIn(0, 255),
                alpha = (alpha.coerceIn(0f, 1f) * 255).toInt(),
            )
        }

        /** px and pt are read as sp; em scales the 14sp default. */
        private fun parseFontSize(value: String): TextUnit? = when {
            // There is no unit conversion: 12px and 12pt both give 12.sp.
            value.endsWith("px") -> value.removeSuffix("px").trim().toFloatOrNull()?.sp
            value.endsWith("pt") -> value.removeSuffix("pt").trim().toFloatOrNull()?.sp
            // 1.5em gives 21.sp. A value such as 1rem also ends in em, leaves 1r once the suffix
            // is removed, fails to parse and is skipped.
            value.endsWith("em") -> value.removeSuffix("em").trim().toFloatOrNull()?.let { (it * 14f).sp }
            else -> value.toFloatOrNull()?.sp
        }

        // A number from 1 to 1000 is taken as is, so 600 gives FontWeight(600), while 0, 1200 or
        // 550.5 is skipped. bolder and lighter are fixed weights here, not relative to the parent.
        private fun parseFontWeight(value: String): FontWeight? = when (value) {
            "bold", "bolder" -> FontWeight.Bold
            "normal" -> FontWeight.Normal
            "lighter" -> FontWeight.Light
            else -> value.toIntOrNull()?.takeIf { it in 1..1000 }?.let { FontWeight(it) }
        }
    }
}
