package app.error

import androidx.compose.runtime.Composer
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.jvm.functions.Function2
import G.J1_2
import G.d3_2
import ui.ButtonContents

/**
 * kind fixes how value is cast and how the two arguments are read. Kind 2 takes a Boolean instead
 * of a composer and flags.
 */
class MapContentLambda(
    private val kind: Int,
    private val value: Any?,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skip only when the flags equal 2 under mask 11 and the composer is skipping.
                if ((changed and 11) != 2 || !composer.skipping) {
                    d3_2.b(
                        value as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // The displayed text is read from value when the content runs, not when this
                    // lambda is built.
                    d3_2.b(
                        (value as J1_2).a(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val enabled = p2 as Boolean
                val settings = (value as Y3.a_2).b()
                // A RemoteException is rethrown as RuntimeRemoteException, the unchecked wrapper
                // from the Maps SDK.
                try {
                    (settings.x as Z3.e_2).Y0(enabled)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // The position is built from value, which must be a LatLng, or the cast
                    // throws.
                    A0.F_2.d(
                        K5.y0_2(value as LatLng),
                        0.0f,
                        0L,
                        false,
                        false,
                        0L,
                        0.0f,
                        null,
                        null,
                        null,
                        false,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // value must be the click handler. The label is the fixed
                    // ButtonContents.LABEL, not something carried by this lambda.
                    val content = ButtonContents.LABEL
                    @Suppress("UNCHECKED_CAST")
                    G.G_2.c(
                        value as Function0<Unit>,
                        null,
                        null,
                        null,
                        content,
                        composer,
                        0x30000000,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
