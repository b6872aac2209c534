/*
 * Two plain constants carrying no fields or behaviour beyond their names.
 */
package util

/** Whether an activity transition is for opening or for closing. */
enum class TransitionType {
    OPEN,
    CLOSE,
}
