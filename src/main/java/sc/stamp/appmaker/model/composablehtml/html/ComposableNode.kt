package sc.stamp.appmaker.model.composablehtml.html

/**
 * A node of an HTML fragment that Compose code draws: an [Element] with children, or a [TextNode].
 */
sealed class ComposableNode {

    companion object {
        private val voidTags = setOf("br", "hr", "img", "input", "meta", "link", "source", "wbr")
        private val attributePattern = Regex("""([^\s=/>]+)(?:\s*=\s*(?:"([^"]*)"|'([^']*)'|([^\s>]+)))?""")
        private val entities = mapOf(
            "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00A0",
        )
        private val entityPattern = Regex("""&(#x[0-9a-fA-F]+|#\d+|[a-zA-Z]+);""")

        /**
         * Reads an HTML fragment into its top-level nodes. It is lenient: a closing tag closes the
         * nearest open element of that name, unclosed elements end with the fragment, and comments
         * are dropped.
         */
        fun parse(html: String): List<ComposableNode> {
            val root = Builder("", emptyMap())
            val open = ArrayDeque<Builder>().apply { addLast(root) }
            var index = 0
            while (index < html.length) {
                val tagStart = html.indexOf('<', index)
                val textEnd = if (tagStart < 0) html.length else tagStart
                if (textEnd > index) {
                    open.last().children += TextNode(decodeEntities(html.substring(index, textEnd)))
                }
                if (tagStart < 0) break
                if (html.startsWith("<!--", tagStart)) {
                    val end = html.indexOf("-->", tagStart + 4)
                    index = if (end < 0) html.length else end + 3
                    continue
                }
                val tagEnd = html.indexOf('>', tagStart)
                if (tagEnd < 0) {
                    open.last().children += TextNode(decodeEntities(html.substring(tagStart)))
                    break
                }
                val tag = html.substring(tagStart + 1, tagEnd).trim()
                index = tagEnd + 1
                when {
                    tag.startsWith("/") -> {
                        val name = tag.substring(1).trim().lowercase()
                        val match = open.indexOfLast { it.tagName == name }
                        if (match > 0) {
                            while (open.size > match) {
                                val closed = open.removeLast()
                                open.last().children += closed.build()
                            }
                        }
                    }
                    tag.startsWith("!") || tag.startsWith("?") -> Unit
                    else -> {
                        val selfClosing = tag.endsWith("/")
                        val body = tag.removeSuffix("/").trim()
                        val name = body.takeWhile { !it.isWhitespace() }.lowercase()
                        if (name.isEmpty()) continue
                        val attributes = attributePattern.findAll(body.substring(name.length)).associate { match ->
                            val values = match.groupValues
                            values[1].lowercase() to decodeEntities(values[2].ifEmpty { values[3] }.ifEmpty { values[4] })
                        }
                        val builder = Builder(name, attributes)
                        if (selfClosing || name in voidTags) {
                            open.last().children += builder.build()
                        } else {
                            open.addLast(builder)
                        }
                    }
                }
            }
            while (open.size > 1) {
                val closed = open.removeLast()
                open.last().children += closed.build()
            }
            return root.children.toList()
        }

        private fun decodeEntities(text: String): String = entityPattern.replace(text) { match ->
            val name = match.groupValues[1]
            when {
                name.startsWith("#x") -> name.substring(2).toIntOrNull(16)?.let { String(Character.toChars(it)) }
                name.startsWith("#") -> name.substring(1).toIntOrNull()?.let { String(Character.toChars(it)) }
                else -> entities[name.lowercase()]
            } ?: match.value
        }
    }

    private class Builder(val tagName: String, val attributes: Map<String, String>) {
        val children = mutableListOf<ComposableNode>()

        fun build(): Element = Element(tagName, attributes, children.toList())
    }
}
