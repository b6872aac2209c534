/*
 * An article card's content: title, label, and optional image and link URLs.
 */
package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

data class Article(
    val title: String,
    val label: String,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val url: String? = null,
)
