/*
 * A plain enum with no fields, whose three constants match the modes of WebViewMode by name.
 */
package sc.stamp.appmaker.model.shopify

/**
 * Which Shopify web flow a state machine drives.
 */
enum class StateMachineType {
    SHOPPING,
    REGISTRATION,
    LOGIN,
}
