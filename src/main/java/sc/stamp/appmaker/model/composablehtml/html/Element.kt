/*
 * Models one HTML tag for Compose drawing. tagStyle gives the look a tag implies, and the lazily
 * built style lays the inline style attribute over it, once per element. isBlock tells callers
 * whether the tag starts its own block. The parent's style is not included; callers merge it in.
 */
package sc.stamp.appmaker.model.composablehtml.html

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import sc.stamp.appmaker.model.composablehtml.css.CssStyle

/**
 * A tag with its attributes and child nodes. The tag name and attribute names are lower case.
 */
data class Element(
    val tagName: String,
    val attributes: Map<String, String> = emptyMap(),
    val children: List<ComposableNode> = emptyList(),
) : ComposableNode() {

    /**
     * The style the tag itself implies (bold for b, a larger size for headings, …) with the inline
     * style attribute on top.
     */
    val style: CssStyle by lazy { tagStyle(tagName).merge(CssStyle.parse(attributes["style"])) }

    /**
     * Membership is by exact lower-case name. img counts as a block, while span, a and b are
     * inline.
     */
    val isBlock: Boolean
        get() = tagName in blockTags

    /**
     * Lower-casing name lets callers look up an attribute in any case, so attr("HREF") finds href.
     */
    fun attr(name: String): String? = attributes[name.lowercase()]

    private companion object {
        val blockTags = setOf(
            "p", "div", "section", "article", "header", "footer", "ul", "ol", "li", "blockquote",
            "h1", "h2", "h3", "h4", "h5", "h6", "hr", "table", "tr", "img",
        )

        /**
         * Example: h2 gives bold at 20.sp, and <h2 style="font-size: 30px"> stays bold but drops
         * to 30.sp because the inline size wins. Tags not listed get Default, so only their style
         * attribute counts.
         */
        fun tagStyle(tagName: String): CssStyle = when (tagName) {
            "b", "strong" -> CssStyle(fontWeight = FontWeight.Bold)
            "i", "em", "cite" -> CssStyle(fontStyle = FontStyle.Italic)
            "u", "ins" -> CssStyle(textDecoration = TextDecoration.Underline)
            "s", "strike", "del" -> CssStyle(textDecoration = TextDecoration.LineThrough)
            "a" -> CssStyle(textDecoration = TextDecoration.Underline)
            "small" -> CssStyle(fontSize = 12.sp)
            "h1" -> CssStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
            "h2" -> CssStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
            "h3" -> CssStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
            "h4", "h5", "h6" -> CssStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
            else -> CssStyle.Default
        }
    }
}
