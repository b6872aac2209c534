/*
 * Keeps the element, style, modifier and flags of one ElementContent call and repeats that call
 * each time invoke gets a composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import sc.stamp.appmaker.model.composablehtml.css.CssStyle
import sc.stamp.appmaker.model.composablehtml.html.Element

/**
 * Restart entry for ElementContent: renders an Element with its CssStyle.
 */
class ElementContentLambda : Function2<Composer?, Int, Unit> {
    private val kind: Int
    private val element: Any?
    private val modifier: Modifier
    /**
     * Holds the CssStyle; invoke casts it back.
     */
    private val content: Any?
    private val changed: Int

    /**
     * This is the only constructor, so kind is always 0 here.
     */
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

    /**
     * The incoming Int is ignored; element and content are cast back to Element and CssStyle. The
     * call takes the style before the modifier, the reverse of the constructor order, and bit 0 of
     * changed is forced on.
     */
    override fun invoke(composer: Composer?, p2: Int) {
        @Suppress("UNCHECKED_CAST")
        ElementContent(
            element as Element,
            content as CssStyle,
            modifier,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
