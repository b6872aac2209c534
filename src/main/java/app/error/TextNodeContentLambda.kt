/*
 * Keeps the node, style, modifier and flags of one TextNodeContent call and repeats it whenever
 * invoke receives a composer; the incoming Int is ignored and bit 0 of changed is forced on before
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import sc.stamp.appmaker.model.composablehtml.css.CssStyle
import sc.stamp.appmaker.model.composablehtml.html.TextNode

class TextNodeContentLambda(
    private val node: TextNode,
    private val style: CssStyle,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p2: Int) = TextNodeContent(
        node,
        style,
        modifier,
        composer,
        updateChangedFlags(changed or 0x1)
    )
}
