/*
 * Adapts Groupie's BindableItem to a smaller contract: subclasses give a layout id, a binding
 * factory, a bind without position and a span size.
 */
package app.items

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A list row backed by a data binding: [layoutId] is inflated once per view type and
 * [createBinding] attaches the binding that [bind] fills.
 */
abstract class ViewItem<T : ViewDataBinding> : BindableItem<T>() {

    abstract val layoutId: Int

    abstract fun bind(viewBinding: T)

    abstract fun createBinding(view: View): T

    /**
     * By default an item spans the full span count, a whole row.
     */
    open fun getSpanSize(spanCount: Int): Int = spanCount

    override fun getLayout(): Int = layoutId

    /**
     * The position is dropped, so subclasses bind from their own data alone.
     */
    override fun bind(viewBinding: T, position: Int) = bind(viewBinding)

    override fun initializeViewBinding(view: View): T = createBinding(view)

    override fun getSpanSize(spanCount: Int, position: Int): Int = getSpanSize(spanCount)
}
