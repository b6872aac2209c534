package sc.stamp.appmaker.model.composablehtml.html

/**
 * A node of an HTML fragment that Compose code draws: an [Element] with children, or a [TextNode].
 */
sealed class ComposableNode
