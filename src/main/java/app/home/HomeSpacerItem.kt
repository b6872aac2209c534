/*
 * Spacer row for the home list that binds the view model, HomeModel and a padding value into
 * running_home_spacer.
 */
package app.home

import android.view.View
import app.databinding.HomeSpacerBinding
import app.items.ViewItem
import sc.stamp.appmaker.model.HomeModel

class HomeSpacerItem(
    private val viewModel: HomeViewModel,
    private val data: HomeModel,
) : ViewItem<HomeSpacerBinding>() {
    private val withPadding: Boolean = false

    override val layoutId = R.layout.running_home_spacer

    override fun bind(viewBinding: HomeSpacerBinding) {
        // Padding is the medium_padding dimension only when withPadding is set and a context is
        // reachable; otherwise it is 0f.
        val padding = if (withPadding) {
            viewBinding.root.context?.resources?.getDimension(R.dimen.medium_padding) ?: 0f
        } else 0f
        viewBinding.setViewModel(viewModel)
        viewBinding.setData(data)
        viewBinding.setPadding(padding)
        viewBinding.executePendingBindings()
    }

    override fun createBinding(view: View): HomeSpacerBinding {
        return HomeSpacerBinding.bind(view)
    }
}
