package app.error

/** What an HTML node tree does when the user interacts with it: [onLinkClick] gets a link's href. */
class NodeBindings(val onLinkClick: (String) -> Unit = NoOpStringAction)
