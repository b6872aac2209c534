/*
 * Builds a script path under a shop and platform folder, or takes a path exactly as given.
 */
package sc.stamp.appmaker.data

/**
 * Where a user script that a web view injects is stored, relative to the scripts root.
 */
sealed class UserScriptPath {
    abstract val path: String

    /** Runs as a page of the shop starts loading. */
    data class PreLoading(val shopName: String, val platform: String) : UserScriptPath() {
        override val path: String
            get() = "$shopName/$platform/pre_loading_hook.js"
    }

    /** Runs after every page of the shop finishes loading. */
    data class PostLoading(val shopName: String, val platform: String) : UserScriptPath() {
        override val path: String
            get() = "$shopName/$platform/post_loading_hook.js"
    }

    data class Custom(override val path: String) : UserScriptPath()
}
