package sc.stamp.appmaker.template.ui.home

import E6.c_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import databinding.Home9Binding
import extension.setupPadding
import app.home.BaseHomeFragment
import app.home.Home9ActionRequest
import app.home.Home9MessageRequest
import app.home.HomeViewModel
import home.SpacingItemDecoration
import home.SpacingRule
import navigation.ScreenRouter
import sc.stamp.appmaker.template.R
import spacing.SpacingRules
import viewmodel.ViewModelFactories
import kotlin.math.roundToInt

/**
 * Fragment: 12-span grid with spacing decoration; the actions open the action screen, or the
 * message screen with a message text.
 */
internal class Home9Fragment : BaseHomeFragment() {
    private lateinit var binding: Home9Binding

    private val viewModel: HomeViewModel by viewModels { ViewModelFactories.of(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This local shadows the field, which is assigned only after vm and lifecycle owner are
        // set.
        val binding = Home9Binding.inflate(layoutInflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setupPadding()

        val adapter: c_2<*> = c_2()
        adapter.e = 12

        with(binding.contentList) {
            this.adapter = adapter
            // Span count comes from the value set above, 12 here. The span size lookup comes from
            // the same adapter, so per-item spans count against these 12.
            layoutManager =
                GridLayoutManager(context, adapter.e).apply {
                    spanSizeLookup = adapter.h
                }
            addItemDecoration(
                SpacingItemDecoration(
                    arrayOf<SpacingRule>(SpacingRules.DEFAULT),
                    (16f * context.resources.displayMetrics.density).roundToInt(),
                    12
                )
            )
        }

        bindViewModelEvents()
    }

    override fun onFirstAction() {
        ScreenRouter.of(this).navigate(Home9ActionRequest())
    }

    override fun onSecondAction() {
        ScreenRouter.of(this).navigate(Home9MessageRequest(getString(R.string.some_message_text)))
    }

    override fun getViewModel(): HomeViewModel = viewModel

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView assigns binding.
     */
    override fun getBinding(): ViewDataBinding = binding
}
