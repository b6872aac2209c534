package util

import java.security.MessageDigest

/** The SHA-256 digest of this string's UTF-8 bytes, as lower-case hex. */
fun String.createHash(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
