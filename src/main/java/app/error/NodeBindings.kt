/*
 * Sends every URI opened through it to one callback, by default NoOpStringAction.
 */
package app.error

import androidx.compose.ui.platform.UriHandler

/**
 * What an HTML node tree does when the user interacts with it: [onLinkClick] gets a link's href.
 * As the tree's [UriHandler] it opens the links of inline text too.
 */
class NodeBindings(val onLinkClick: (String) -> Unit = NoOpStringAction) : UriHandler {
    /**
     * There is no scheme check: the string reaches onLinkClick unchanged.
     */
    override fun openUri(uri: String) = onLinkClick(uri)
}
