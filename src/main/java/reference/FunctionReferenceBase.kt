/*
 * Gives hand-written bound method references value equality, hashing and a fixed string form.
 */
package reference

/**
 * Base of the bound function references written out as classes (`fragment::method`): it holds the
 * bound [receiver] and the referenced method, and two references are equal when they name the same
 * method on the same receiver, as Kotlin's own function references are.
 */
abstract class FunctionReferenceBase(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>?,
    val name: String,
    val signature: String,
    val flags: Int,
) {
    override fun equals(other: Any?): Boolean =
        other is FunctionReferenceBase && other.javaClass == javaClass && receiver == other.receiver &&
            owner == other.owner && name == other.name && signature == other.signature

    /**
     * Leaves out the receiver and the class, which equals also checks. Equal references therefore
     * still hash alike, and two bindings of one method on different receivers share a hash but are
     * not equal.
     */
    override fun hashCode(): Int = ((owner?.hashCode() ?: 0) * 31 + name.hashCode()) * 31 + signature.hashCode()

    override fun toString(): String = "function $name (Kotlin reflection is not available)"
}
