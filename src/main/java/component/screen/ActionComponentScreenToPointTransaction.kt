/*
 * Defines a single NavDirections action with a constant action id and an arguments Bundle pairing
 * the supplied title with a fixed tracking label, under the string keys "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToPointTransaction(
    val title: String,
) : NavDirections {
    val trackingScreen: String = "ポイントカード利用履歴"

    override val actionId: Int get() = 2131230791

    override val arguments: Bundle
        get() {
            // No Bundle is kept between reads; each access returns a newly filled one.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    /**
     * With trackingScreen constant for the class, equality effectively compares title only; the
     * identity check first skips field comparison when both references match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToPointTransaction) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToPointTransaction(title=$title, trackingScreen=$trackingScreen)"
}
