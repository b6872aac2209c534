/*
 * Gson model of one JSON:API page; links may be absent, which means there is no next page.
 */
package sc.stamp.appmaker.data.base

/**
 * A JSON:API document holding one page of resources. More pages follow while `links.next` is set.
 */
data class PagedResponse<T>(
    val data: List<Data<T>>,
    val links: Links? = null,
) {
    val hasNext: Boolean
        get() = links?.next != null

    data class Links(
        val next: String? = null,
    )
}
