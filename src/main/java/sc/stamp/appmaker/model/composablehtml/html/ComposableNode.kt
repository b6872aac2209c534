/*
 * Converts an HTML string into a tree of Element and TextNode values. It parses the string with
 * Jsoup, then copies each node's tag name, attributes and children recursively.
 */
package sc.stamp.appmaker.model.composablehtml.html

import org.jsoup.Jsoup
import org.jsoup.nodes.Node

/**
 * A node of an HTML fragment that Compose code draws: an [Element] with children, or a [TextNode].
 */
sealed class ComposableNode {
    companion object {
        /** The top-level nodes of an HTML fragment; comments and other node kinds are dropped. */
        fun parse(html: String): List<ComposableNode> = Jsoup.parseBodyFragment(html).body().childNodes().mapNotNull(::from)

        /**
         * Jsoup's TextNode.text() gives decoded text with its whitespace normalised. Any other
         * node kind returns null, and its whole subtree is dropped with it.
         */
        private fun from(node: Node): ComposableNode? = when (node) {
            is org.jsoup.nodes.TextNode -> TextNode(node.text())
            is org.jsoup.nodes.Element -> Element(
                node.normalName(),
                node.attributes().associate { it.key to it.value },
                node.childNodes().mapNotNull(::from),
            )
            else -> null
        }
    }
}
