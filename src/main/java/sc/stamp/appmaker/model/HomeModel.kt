/*
 * Holds one home block as read from JSON. image_url maps to imageUrl through SerializedName, and
 * fields the block doesn't carry stay null.
 */
package sc.stamp.appmaker.model

import com.google.gson.annotations.SerializedName

/**
 * One block of the home screen list; its type decides which home item shows it.
 */
data class HomeModel(
    val type: Type,
    val title: String? = null,
    val text: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val link: String? = null,
) {
    enum class Type {
        @SerializedName("header")
        HEADER,

        @SerializedName("grid")
        GRID,

        @SerializedName("spacer")
        SPACER,

        @SerializedName("footer")
        FOOTER,
    }
}
