/*
 * Declared Started, Finished, Leave, so ordinals don't follow the order loads report them.
 */
package webview

/**
 * When a page load is reported: Leave when the WebView is about to navigate away to a URL,
 * Started when that page starts loading, Finished when it has loaded.
 */
enum class LoadingTiming {
    Started,
    Finished,
    Leave,
}
