/*
 * Sign-in request body carrying an email and a password, both required.
 */
package sc.stamp.appmaker.data.parameter

/**
 * Request body of a sign-in.
 */
data class LoginUserParameters(
    val data: Data,
) {
    sealed class Data {
        data class Email(
            val email: String,
            val password: String,
        ) : Data()
    }
}
