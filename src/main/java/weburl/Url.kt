/*
 * Trims and normalizes the input with java.net.URI, checks scheme and host, and compares by the
 * slash-trimmed string, so a URL with path "/x/" equals the same URL written with "/./x", both
 * printing path "/x" and hashing alike.
 */
package weburl

import java.net.URI

/**
 * An absolute http(s) URL. The constructor throws IllegalArgumentException for anything else;
 * toString gives the normalized form without a trailing slash.
 */
class Url(value: String) {
    private val uri: URI = URI(value.trim()).normalize()

    init {
        require(uri.scheme == "http" || uri.scheme == "https") { "Not a web URL: $value" }
        require(!uri.host.isNullOrEmpty()) { "No host in URL: $value" }
    }

    val host: String get() = uri.host

    override fun toString(): String = uri.toString().trimEnd('/')

    override fun equals(other: Any?): Boolean = other is Url && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()
}
