package sc.stamp.appmaker.template.ui.home

import E6.c_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import databinding.Home6Binding
import extension.setupPadding
import app.home.BaseHomeFragment
import app.home.Home6ActionRequest
import app.home.Home6MessageRequest
import home.Home6PagerAdapter
import app.home.HomeViewModel
import navigation.ScreenRouter
import sc.stamp.appmaker.template.R
import viewmodel.ViewModelFactories

/**
 * Fragment: a two-column grid of home content; the first action opens the action screen and the
 * second opens the message screen with a message text.
 */
internal class Home6Fragment : BaseHomeFragment() {
    private lateinit var binding: Home6Binding

    /**
     * Built lazily on first access by the factory and scoped to this fragment, so it survives view
     * recreation and configuration changes.
     */
    private val viewModel: HomeViewModel by viewModels { ViewModelFactories.of(this) }

    lateinit var pagerAdapter: Home6PagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = Home6Binding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Bindings follow the view lifecycle, so layout observers stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setupPadding()

        val adapter: c_2<*> = c_2()
        adapter.e = 2
        // The grid takes its span count from the value set just above, so changing one changes
        // both: 2 columns here.
        val layoutManager = GridLayoutManager(requireContext(), adapter.e)
            .apply { spanSizeLookup = adapter.h }

        with(binding.contentList) {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        // Bound to the view lifecycle so a recreated view does not add a second observer.
        viewModel.data.observe(viewLifecycleOwner, Observer(::observeData))
        bindViewModelEvents()
    }

    override fun onFirstAction() {
        ScreenRouter.of(this).navigate(Home6ActionRequest())
    }

    override fun onSecondAction() {
        ScreenRouter.of(this).navigate(Home6MessageRequest(getString(R.string.some_message_text)))
    }

    override fun getViewModel(): HomeViewModel = viewModel

    override fun getBinding(): Home6Binding = binding
}
