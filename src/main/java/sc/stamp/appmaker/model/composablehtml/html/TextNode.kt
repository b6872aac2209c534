package sc.stamp.appmaker.model.composablehtml.html

/**
 * Text between tags, with entities already decoded.
 */
data class TextNode(
    val text: String,
) : ComposableNode()
