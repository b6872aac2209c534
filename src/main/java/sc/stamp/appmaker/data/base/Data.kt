package sc.stamp.appmaker.data.base

/**
 * One JSON:API resource object: its id and type, with the payload under `attributes`.
 */
data class Data<T>(
    val id: String,
    val type: String,
    val attributes: T,
)
