/*
 * Has a single value, so every caller passes UNSPECIFIED.
 */
package app.auth

/**
 * What AuthActivity opens on. UNSPECIFIED lets the user choose between logging in and creating an
 * account.
 */
enum class AuthType {
    UNSPECIFIED,
}
