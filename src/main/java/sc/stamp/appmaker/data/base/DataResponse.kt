package sc.stamp.appmaker.data.base

/**
 * A JSON:API document holding a single resource.
 */
data class DataResponse<T>(
    val data: Data<T>,
)
