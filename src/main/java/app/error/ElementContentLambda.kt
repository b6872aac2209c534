package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import sc.stamp.appmaker.model.composablehtml.css.CssStyle
import sc.stamp.appmaker.model.composablehtml.html.Element

/**
 * One class serves two callers. Kind 0 renders an Element with its CssStyle, and kind 1 calls
 * m0.f0_2.b with a layout state and child content.
 */
class ElementContentLambda : Function2<Composer?, Int, Unit> {
    private val kind: Int
    private val element: Any?
    private val modifier: Modifier
    /**
     * Holds the CssStyle for kind 0 and the child composable for kind 1. invoke casts it back
     * according to kind.
     */
    private val content: Any?
    private val changed: Int

    constructor(
        element: Element,
        style: CssStyle,
        modifier: Modifier,
        changed: Int,
    ) {
        this.kind = 0
        this.element = element
        this.modifier = modifier
        this.content = style
        this.changed = changed
    }

    constructor(
        layoutState: m0.h0_2,
        modifier: Modifier,
        content: Function2<Composer, Int, Unit>,
        changed: Int,
    ) {
        this.kind = 1
        this.element = layoutState
        this.modifier = modifier
        this.content = content
        this.changed = changed
    }

    override fun invoke(composer: Composer?, p2: Int) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> ElementContent(
                element as Element,
                content as CssStyle,
                modifier,
                composer,
                updateChangedFlags(changed or 0x1)
            )
            else -> m0.f0_2.b(
                element as m0.h0_2,
                modifier,
                content as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 0x1)
            )
        }
    }
}
