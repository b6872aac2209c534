/*
 * Shows the HomeModel list from the shared HomeViewModel as Groupie items in a RecyclerView, using
 * the same binding, observer and navigation flow as the grid variants. onViewCreated sets only the
 * adapter and assigns no layout manager or span count in code. The binding must be set in
 * onCreateView before onViewCreated reads it, and each emission of viewModel.data replaces the
 * adapter's contents through homeItem.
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
import databinding.Home7FragmentBinding
import extension.setupPadding
import app.home.BaseHomeFragment
import home.Home7PagerAdapter
import app.home.HomeToAuthAction
import app.home.HomeToShopsAction
import app.home.HomeViewModel
import app.home.homeItem
import sc.stamp.appmaker.model.HomeModel
import navigation.ScreenRouter
import sc.stamp.appmaker.template.R
import viewmodel.ViewModelFactories

internal class Home7Fragment : BaseHomeFragment() {
    private lateinit var binding: Home7FragmentBinding

    /**
     * The renamed getter keeps the property's JVM accessor from clashing with the getViewModel()
     * override.
     */
    @get:JvmName("homeViewModel")
    private val viewModel: HomeViewModel by viewModels { ViewModelFactories.of(this) }

    lateinit var pagerAdapter: Home7PagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = Home7FragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setupPadding()

        val adapter: GroupAdapter<*> = GroupieAdapter()

        with(binding.recyclerView) {
            this.adapter = adapter
        }

        viewModel.data.observe(viewLifecycleOwner, Observer(::observeData))
        bindViewModelEvents()
    }

    override fun onFirstAction() {
        ScreenRouter.of(this).navigate(HomeToAuthAction())
    }

    override fun onSecondAction() {
        ScreenRouter.of(this).navigate(HomeToShopsAction(getString(R.string.some_message_text)))
    }

    /**
     * The safe cast means that if the adapter is replaced with another type, updates are skipped;
     * Groupie's update diffs the new items against the current ones.
     */
    private fun observeData(models: List<HomeModel>) {
        (binding.recyclerView.adapter as? GroupAdapter<*>)?.update(models.map { homeItem(viewModel, it) })
    }

    override fun getViewModel(): HomeViewModel = viewModel

    override fun getBinding(): Home7FragmentBinding = binding
}
