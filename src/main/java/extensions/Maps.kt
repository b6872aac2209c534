package extensions

/** The value under [key] when it is a String, otherwise null. */
fun Map<*, *>.getString(key: String): String? = this[key] as? String
