/*
 * Stateless singleton function that ArticleCard passes to rememberPlaceholderPainter when it
 * builds its image placeholder.
 */
package app.error

/**
 * Supplies `null`.
 */
object NullSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
