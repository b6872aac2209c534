package sc.stamp.appmaker.data

/**
 * A screen built from components on the server, shown by the component screen.
 */
data class Screen(
    val id: String,
    val title: String?,
)
