/*
 * Grid cell for the home list that binds the view model and HomeModel into running_home_grid_item,
 * taking half the row.
 */
package app.home

import android.view.View
import app.databinding.HomeGridBinding
import app.items.ViewItem
import sc.stamp.appmaker.model.HomeModel

class HomeGridItem(
    private val viewModel: HomeViewModel,
    private val data: HomeModel
) : ViewItem<HomeGridBinding>() {

    override val layoutId = R.layout.running_home_grid_item

    override fun getSpanSize(spanCount: Int): Int {
        // Integer division: 4 spans gives 2, so two cells share a row, while an odd count such as
        // 3 gives 1.
        return spanCount.div(2)
    }

    override fun bind(viewBinding: HomeGridBinding) {
        viewBinding.setViewModel(viewModel)
        viewBinding.setData(data)
        viewBinding.executePendingBindings()
    }

    override fun createBinding(view: View): HomeGridBinding {
        return HomeGridBinding.bind(view)
    }
}
