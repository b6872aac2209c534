/*
 * Account creation request body with a builder that checks the entered values. validate runs every
 * check and gathers all failures as string resources, so one call can report several. buildOrThrow
 * runs the same checks without the name rule, then turns an empty email or password into null
 * before building the body.
 */
package sc.stamp.appmaker.data.parameter

import android.content.Context
import android.util.Patterns
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import java.util.Date
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.data.type.Gender

/**
 * Request body of an account creation.
 */
data class CreateUserParameters(
    val data: Data,
) {
    sealed class Data {
        /**
         * Email and password are given together or not at all; without them the account is
         * created without sign-in credentials.
         */
        data class Full(
            val email: String?,
            val password: String?,
            val birthday: Date?,
            val gender: Gender?,
            @SerializedName("last_name")
            val lastName: String?,
            @SerializedName("first_name")
            val firstName: String?,
        ) : Data() {

            class Builder(
                private val email: String?,
                private val password: String?,
                private val birthday: Date?,
                private val gender: Gender?,
                private val lastName: String?,
                private val firstName: String?,
            ) {
                /**
                 * Checks the entered values; with requireName the last and first name must be
                 * filled in too.
                 */
                fun validate(requireName: Boolean): ValidationResult {
                    val errors = mutableListOf<Int>()
                    // A blank email counts as absent, but a whitespace-only password counts as
                    // given. The pair check fails when exactly one side is absent, for example an
                    // email with no password.
                    if (email.isNullOrBlank() != password.isNullOrEmpty()) {
                        errors += R.string.validation_email_password_pair
                    }
                    if (!email.isNullOrBlank() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        errors += R.string.validation_email_invalid
                    }
                    // Length counts characters, so with MIN_PASSWORD_LENGTH at 8 a 7-character
                    // password fails and an 8-character one passes.
                    if (!password.isNullOrEmpty() && password.length < MIN_PASSWORD_LENGTH) {
                        errors += R.string.validation_password_too_short
                    }
                    // Compared against the device clock at the moment of validation.
                    if (birthday != null && birthday.after(Date())) {
                        errors += R.string.validation_birthday_future
                    }
                    if (requireName && (lastName.isNullOrBlank() || firstName.isNullOrBlank())) {
                        errors += R.string.validation_name_required
                    }
                    return ValidationResult(errors)
                }

                /**
                 * Throws IllegalStateException when the values do not pass validate(false).
                 */
                fun buildOrThrow(): Full {
                    // The name rule is not applied here, so a caller that needs names must check
                    // validate(true) before building.
                    check(validate(false).isPass) { "Invalid user parameters" }
                    return Full(
                        email = email?.trim()?.takeIf { it.isNotEmpty() },
                        password = password?.takeIf { it.isNotEmpty() },
                        birthday = birthday,
                        gender = gender,
                        lastName = lastName,
                        firstName = firstName,
                    )
                }
            }
        }
    }

    /**
     * The failed checks, as message resources in the order they were found.
     */
    data class ValidationResult(
        @StringRes val errors: List<Int>,
    ) {
        val isPass: Boolean
            get() = errors.isEmpty()

        /**
         * Joins the messages with newlines in the order they were found; with no errors it returns
         * an empty string.
         */
        fun errorMsg(context: Context): String =
            errors.joinToString("\n") { context.getString(it) }
    }

    companion object {
        /**
         * Minimum password length in characters, used by validate.
         */
        const val MIN_PASSWORD_LENGTH = 8
    }
}
