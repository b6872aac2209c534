/*
 * Caches one point card as a Gson JSON string in its own preferences file, so get, save and purge
 * all act on a single key.
 */
package sc.stamp.appmaker.data.source

import android.content.Context
import json.GsonProvider
import sc.stamp.appmaker.data.PointCard

/** The member's point card as last loaded, kept as JSON so it can be shown offline. */
class PointCardLocalDataSource(context: Context) {
    private val prefs = context.getSharedPreferences("point_card", Context.MODE_PRIVATE)
    /**
     * Reads the shared Gson from GsonProvider on each use instead of keeping its own copy.
     */
    private val gson get() = GsonProvider.getInstance().getGson()

    /**
     * Returns null when nothing was saved yet or after purge.
     */
    fun get(): PointCard? = prefs.getString(KEY_POINT_CARD, null)?.let { gson.fromJson(it, PointCard::class.java) }

    fun save(pointCard: PointCard) {
        prefs.edit().putString(KEY_POINT_CARD, gson.toJson(pointCard)).apply()
    }

    fun purge() {
        prefs.edit().remove(KEY_POINT_CARD).apply()
    }

    private companion object {
        const val KEY_POINT_CARD = "point_card"
    }
}
