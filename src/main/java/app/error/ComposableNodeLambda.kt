/*
 * Stores the arguments of one ComposableNodeContent call and repeats that call whenever invoke
 * receives a composer, so the node is drawn again with the same modifier, style and bindings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import sc.stamp.appmaker.model.composablehtml.css.CssStyle
import sc.stamp.appmaker.model.composablehtml.html.ComposableNode

class ComposableNodeLambda(
    private val node: ComposableNode,
    private val modifier: Modifier,
    private val style: CssStyle,
    private val bindings: NodeBindings,
    private val changed: Int,
    private val changedTwo: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored; changed gets bit 0 forced on before updateChangedFlags, and
     * changedTwo is passed unchanged.
     */
    override fun invoke(composer: Composer?, p2: Int) {
        ComposableNodeContent(
            node,
            modifier,
            style,
            bindings,
            composer,
            updateChangedFlags(changed or 0x1),
            changedTwo
        )
    }
}
