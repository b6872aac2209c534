/*
 * Renders an HTML string as Compose UI. `HtmlContent` parses the string into a tree rooted at a
 * div and starts `ComposableNodeContent` on it. That function sends text nodes to
 * `TextNodeContent`, a lone inline link to a ClickableText, and other elements to
 * `ElementContent`. `ElementContent` recurses into block children and gathers runs of inline
 * children into one AnnotatedString drawn by `ElementCouponStyle`. Style cascades down: each
 * element merges its own CSS over the style it received and passes the result on, and each
 * function opens its own restart group and registers a lambda that re-runs it with the same
 * arguments.
 */
@file:OptIn(InternalComposeApi::class)

package app.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.call
import coil.compose.AsyncImage
import sc.stamp.appmaker.model.composablehtml.css.CssStyle
import sc.stamp.appmaker.model.composablehtml.html.ComposableNode
import sc.stamp.appmaker.model.composablehtml.html.Element
import sc.stamp.appmaker.model.composablehtml.html.TextNode

/** Draws an [html] fragment as the content of one block; its links go to [bindings]. */
@Composable
fun HtmlContent(html: String, bindings: NodeBindings, modifier: Modifier = Modifier) {
    // Wrapped in a div so a fragment with several top-level nodes still has one root; `remember`
    // keyed on html parses again only when the string changes.
    val root = remember(html) { Element("div", emptyMap(), ComposableNode.parse(html)) }
    // Starts from the default style, which the parsed elements' own CSS then overrides.
    ComposableNodeContent(root, modifier, CssStyle.Default, bindings, currentComposer, 0, 0)
}

/** Draws one node of an HTML tree with the [style] inherited from its parents. */
fun ComposableNodeContent(
    node: ComposableNode,
    modifier: Modifier,
    style: CssStyle,
    bindings: NodeBindings,
    composer: Composer?,
    changed: Int,
    changedTwo: Int,
) {
    val restart = composer!!.startRestartGroup(1653206532)
    restart.call {
        when (node) {
            is TextNode -> TextNodeContent(node, style, modifier, currentComposer, 0)
            is Element -> if (!node.isBlock && node.tagName == "a" && node.attr("href") != null) {
                // An inline `a` with an href is drawn as its own clickable text: its children are
                // flattened by `inlineText` and its style merged over the inherited one. Every
                // click sends the href to `bindings.onLinkClick`, wherever in the text it lands.
                val merged = style.merge(node.style)
                val text = inlineText(node.children)
                ClickableText(text = text, modifier = modifier, style = merged.toTextStyle()) {
                    bindings.onLinkClick(node.attr("href")!!)
                }
            } else {
                // Other elements get `bindings` as the LocalUriHandler, so link annotations built
                // by `inlineText` inside them open through `bindings` too.
                CompositionLocalProvider(LocalUriHandler provides bindings) {
                    ElementContent(node, style, modifier, currentComposer, 0)
                }
            }
        }
    }
    // The restart lambda captures this node and its arguments, so an invalidated scope redraws the
    // same node.
    restart.endRestartGroup()?.updateScope(ComposableNodeLambda(node, modifier, style, bindings, changed, changedTwo) as (Composer, Int) -> Unit)
}

/**
 * Draws an element: an image for img, a rule for hr, and otherwise its children, block children
 * one under another and each run of inline children as one styled text.
 */
fun ElementContent(element: Element, style: CssStyle, modifier: Modifier, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-1208442125)
    restart.call {
        // Merged once, and the result is passed to every block child and inline run of this
        // element.
        val merged = style.merge(element.style)
        when (element.tagName) {
            "img" -> AsyncImage(model = element.attr("src"), contentDescription = element.attr("alt"), modifier = modifier.fillMaxWidth())
            "hr" -> Divider(modifier = modifier)
            else -> Column(modifier = modifier) {
                // Inline children collect here until a block child or the end. For example, text,
                // b, text, div, text draws as one styled text for the first three, then the div,
                // then one text for the last.
                val run = mutableListOf<ComposableNode>()
                // Does nothing for an empty run, so consecutive block children add no blank text
                // between them.
                val flush = @androidx.compose.runtime.Composable {
                    if (run.isNotEmpty()) {
                        ElementCouponStyle(inlineText(run.toList()), merged, Modifier, currentComposer, 0)
                        run.clear()
                    }
                }
                for (child in element.children) {
                    // Only block elements break a run; text nodes, inline elements and br join it.
                    if (child is Element && child.isBlock) {
                        flush()
                        // Block children recurse with the merged style and a fresh Modifier, so
                        // the caller's modifier applies only to this element's Column.
                        ElementContent(child, merged, Modifier, currentComposer, 0)
                    } else {
                        run += child
                    }
                }
                // Draws the run left after the last block child, which the loop itself never
                // draws.
                flush()
            }
        }
    }
    restart.endRestartGroup()?.updateScope(ElementContentLambda(element, style, modifier, changed) as (Composer, Int) -> Unit)
}

/** Draws a text node in [style]. */
fun TextNodeContent(node: TextNode, style: CssStyle, modifier: Modifier, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-496116425)
    restart.call {
        // A text node has no style of its own, so it is drawn in the inherited one.
        Text(text = node.text, modifier = modifier, style = style.toTextStyle())
    }
    restart.endRestartGroup()?.updateScope(TextNodeContentLambda(node, style, modifier, changed) as (Composer, Int) -> Unit)
}

/** Draws an inline run already built into [text], in [style]. */
fun ElementCouponStyle(text: AnnotatedString, style: CssStyle, modifier: Modifier, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(894735510)
    restart.call {
        // The spans in the text lay each inline element's style over this base style.
        Text(text = text, modifier = modifier, style = style.toTextStyle())
    }
    restart.endRestartGroup()?.updateScope(CouponListLambda(text, style, modifier, changed, 0) as (Composer, Int) -> Unit)
}

/**
 * Inline nodes as one styled text: each element's own style as a span, br as a line break, and an
 * a with an href as a link that the [LocalUriHandler] opens.
 */
private fun inlineText(nodes: List<ComposableNode>): AnnotatedString = buildAnnotatedString {
    // Nested inline elements push their span styles in turn, so inner styles apply over outer
    // ones.
    fun append(node: ComposableNode) {
        when (node) {
            is TextNode -> append(node.text)
            is Element -> when (node.tagName) {
                "br" -> append('\n')
                else -> {
                    // Only an `a` with an href becomes a link; other elements, and an `a` without
                    // one, only style their children.
                    val href = if (node.tagName == "a") node.attr("href") else null
                    // The link is pushed before the style and popped after it, so the whole styled
                    // child text falls inside the link range.
                    if (href != null) pushLink(LinkAnnotation.Url(href))
                    withStyle(node.style.toSpanStyle()) { node.children.forEach { append(it) } }
                    if (href != null) pop()
                }
            }
        }
    }
    // Top-level nodes are appended in order with no separator between them.
    nodes.forEach { append(it) }
}
