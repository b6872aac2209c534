/*
 * Lists the HomeModel items from the shared HomeViewModel as Groupie items in a RecyclerView on a
 * grid that takes each item's span size from the adapter. onCreateView inflates and stores the
 * binding, and onViewCreated then wires the adapter, grid and data observer, so it depends on that
 * order. Each list posted to viewModel.data is mapped through homeItem and handed to the adapter,
 * and the two action hooks route through ScreenRouter.
 */
package sc.stamp.appmaker.template.ui.home

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import databinding.Home6FragmentBinding
import extension.setupPadding
import app.home.BaseHomeFragment
import app.home.HomeToAuthAction
import app.home.HomeToShopsAction
import home.Home6PagerAdapter
import app.home.HomeViewModel
import app.home.homeItem
import sc.stamp.appmaker.model.HomeModel
import navigation.ScreenRouter
import sc.stamp.appmaker.template.R
import viewmodel.ViewModelFactories

/**
 * Fragment: a two-column grid of home content; the first action goes to auth and the second goes
 * to shops with a message text.
 */
internal class Home6Fragment : BaseHomeFragment() {
    private lateinit var binding: Home6FragmentBinding

    /**
     * The getter is renamed on the JVM because a property named viewModel would otherwise compile
     * to a getViewModel() method that clashes with the override below.
     */
    @get:JvmName("homeViewModel")
    private val viewModel: HomeViewModel by viewModels { ViewModelFactories.of(this) }

    lateinit var pagerAdapter: Home6PagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = Home6FragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setupPadding()

        val adapter: GroupAdapter<*> = GroupieAdapter()
        adapter.spanCount = 2
        // Giving the grid the adapter's spanSizeLookup lets each item claim its own share of the
        // two spans instead of always taking one cell.
        val layoutManager = GridLayoutManager(requireContext(), adapter.spanCount)
            .apply { spanSizeLookup = adapter.spanSizeLookup }

        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view does not stack a second observer.
        viewModel.data.observe(viewLifecycleOwner, Observer(::observeData))
        bindViewModelEvents()
    }

    override fun onFirstAction() {
        ScreenRouter.of(this).navigate(HomeToAuthAction())
    }

    override fun onSecondAction() {
        ScreenRouter.of(this).navigate(HomeToShopsAction(getString(R.string.some_message_text)))
    }

    private fun observeData(models: List<HomeModel>) {
        (binding.recyclerView.adapter as? GroupAdapter<*>)?.update(models.map { homeItem(viewModel, it) })
    }

    override fun getViewModel(): HomeViewModel = viewModel

    override fun getBinding(): Home6FragmentBinding = binding
}
