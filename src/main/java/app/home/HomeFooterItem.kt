/*
 * List row that inflates running_home_footer and binds the home view model and HomeModel through
 * data binding.
 */
package app.home

import android.view.View
import app.databinding.HomeFooterBinding
import app.items.ViewItem
import sc.stamp.appmaker.model.HomeModel

class HomeFooterItem(
    private val viewModel: HomeViewModel,
    private val data: HomeModel,
) : ViewItem<HomeFooterBinding>() {
    override val layoutId = R.layout.running_home_footer

    override fun bind(viewBinding: HomeFooterBinding) {
        viewBinding.setViewModel(viewModel)
        viewBinding.setData(data)
        // Applies the bound values now instead of on the next frame, so a reused row shows the new
        // data at once.
        viewBinding.executePendingBindings()
    }

    override fun createBinding(view: View): HomeFooterBinding {
        return HomeFooterBinding.bind(view)
    }
}
