/*
 * One-method contract; each implementation decides how the given URL string opens.
 */
package web

/** Something that can open a link. */
interface LinkHandler {
    fun openUrl(url: String)
}
