/*
 * Header row of the home list: inflates running_home and binds the view model and HomeModel
 * through data binding.
 */
package app.home

import android.view.View
import app.databinding.HomeHeaderBinding
import app.items.ViewItem
import sc.stamp.appmaker.model.HomeModel

class HomeHeaderItem(
    private val viewModel: HomeViewModel,
    private val data: HomeModel,
) : ViewItem<HomeHeaderBinding>() {
    override val layoutId = R.layout.running_home

    override fun bind(viewBinding: HomeHeaderBinding) {
        viewBinding.setViewModel(viewModel)
        // executePendingBindings flushes both variables immediately rather than waiting for the
        // next frame.
        viewBinding.setData(data)
        viewBinding.executePendingBindings()
    }

    override fun createBinding(view: View): HomeHeaderBinding {
        return HomeHeaderBinding.bind(view)
    }
}
