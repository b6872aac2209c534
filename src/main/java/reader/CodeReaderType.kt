/*
 * Enum of scan purposes; check-in is the sole constant.
 */
package reader

/**
 * What a code read in CodeReaderActivity is used for.
 */
enum class CodeReaderType {
    CHECKIN,
}
