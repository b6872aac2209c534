/*
 * Uses the same 12-span grid setup as the other spaced home layout: the adapter's spanSizeLookup
 * sets each item's width in columns, SpacingItemDecoration adds the gaps, and viewModel.data
 * updates flow through homeItem into the adapter. onCreateView must store the binding before
 * onViewCreated uses it for the swipe layout padding and the RecyclerView. The action hooks
 * navigate with HomeToAuthAction and HomeToShopsAction, and the latter carries a string resource.
 */
package sc.stamp.appmaker.template.ui.home

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import databinding.Home9FragmentBinding
import extension.setupPadding
import app.home.BaseHomeFragment
import app.home.HomeToAuthAction
import app.home.HomeToShopsAction
import app.home.HomeViewModel
import app.home.homeItem
import home.SpacingItemDecoration
import home.SpacingRule
import navigation.ScreenRouter
import sc.stamp.appmaker.model.HomeModel
import sc.stamp.appmaker.template.R
import spacing.SpacingRules
import viewmodel.ViewModelFactories
import kotlin.math.roundToInt

internal class Home9Fragment : BaseHomeFragment() {
    private lateinit var binding: Home9FragmentBinding

    /**
     * The JVM getter rename avoids a signature clash with getViewModel() below.
     */
    @get:JvmName("homeViewModel")
    private val viewModel: HomeViewModel by viewModels { ViewModelFactories.of(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = Home9FragmentBinding.inflate(layoutInflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setupPadding()

        val adapter: GroupAdapter<*> = GroupieAdapter()
        adapter.spanCount = 12

        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager =
                GridLayoutManager(context, adapter.spanCount).apply {
                    spanSizeLookup = adapter.spanSizeLookup
                }
            // Spacing is 16 dp in pixels, so density 2.0 gives 32 px and 1.5 gives 24 px; 12
            // equals the span count set above.
            addItemDecoration(
                SpacingItemDecoration(
                    arrayOf<SpacingRule>(SpacingRules.DEFAULT),
                    (16f * context.resources.displayMetrics.density).roundToInt(),
                    12
                )
            )
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed even while
        // the fragment survives.
        viewModel.data.observe(viewLifecycleOwner, Observer(::observeData))
        bindViewModelEvents()
    }

    override fun onFirstAction() {
        ScreenRouter.of(this).navigate(HomeToAuthAction())
    }

    override fun onSecondAction() {
        ScreenRouter.of(this).navigate(HomeToShopsAction(getString(R.string.some_message_text)))
    }

    override fun getViewModel(): HomeViewModel = viewModel

    /**
     * If the adapter is not a GroupAdapter, the cast yields null and the list is dropped.
     */
    private fun observeData(models: List<HomeModel>) {
        (binding.recyclerView.adapter as? GroupAdapter<*>)?.update(models.map { homeItem(viewModel, it) })
    }

    override fun getBinding(): ViewDataBinding = binding
}
