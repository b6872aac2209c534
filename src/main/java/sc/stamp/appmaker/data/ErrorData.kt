package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

/**
 * One error object of an API error response, or an error made on the device with only a message.
 */
data class ErrorData(
    val code: String?,
    @SerializedName("detail")
    val message: String?,
    val title: String?,
    val status: String?,
)
