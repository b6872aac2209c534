/*
 * JSON model of home-screen brand groups. Each group has a title, one image size shared by its
 * links, and the links themselves.
 */
package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

/**
 * Extra content of the original home screen: groups of brand links shown as image cards.
 */
data class OriginalHomeMeta(
    @SerializedName("brand_groups")
    val brandGroups: List<BrandGroup> = emptyList(),
) {
    data class BrandGroup(
        val title: String?,
        @SerializedName("image_size")
        val imageSize: ImageSize,
        val links: List<Link> = emptyList(),
    ) {
        /**
         * The size every link image of the group is drawn at, as a width to height ratio.
         */
        data class ImageSize(
            val width: Int,
            val height: Int,
        ) {
            val aspectRatio: Float
                get() = if (width > 0 && height > 0) width.toFloat() / height else 1f
        }

        data class Link(
            val title: String?,
            val url: String,
            @SerializedName("image_url")
            val imageUrl: String?,
        )
    }
}
