package app.error

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ButtonLambda(
    private val onClick: Function0<Unit>?,
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        if ((p2 and 11) != 2 || !composer.skipping) {
            // A null onClick falls back to DefaultActions.NO_OP, so the button always gets a
            // handler. The text is drawn by ButtonContentLambda kind 0.
            G.G_2.c(
                onClick ?: DefaultActions.NO_OP,
                null,
                null,
                null,
                Q.d_2.b(composer, -1080589271, ButtonContentLambda(0, text)),
                composer,
                0x30000000,
                510
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
