/*
 * Stateless singleton function that returns null on every call, usable wherever a Function0<Any?>
 * is expected.
 */
package app.error

object NullProducer : Function0<Any?>
{
    override fun invoke(): Any? {
        return null
    }
}
