/*
 * Shows shops as map markers and as a swipeable pager of cards with matching tabs, both fed by the
 * view model's shop list. Markers can only be placed once the map is ready and the shops are
 * known, so whichever arrives last adds them. A marker click, a card click or a selection event
 * from the view model all go through select. The search and location buttons store a rounded
 * centre on the view model and ask it to reload.
 */
package sc.stamp.appmaker.template.ui.shops

import android.Manifest
import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppConfig
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ShopsFragmentBinding
import di.viewModelFactory
import sc.stamp.appmaker.model.ShopModel
import sc.stamp.appmaker.template.R
import shop.map.ui.ShopActionHandler
import shop.map.ui.ShopEventHandler
import shop.map.ui.ShopItemView
import shop.map.ui.ShopMapComponents
import shop.map.ui.ShopMapViewModel
import shop.map.ui.ShopPagerFragmentArgs

/**
 * The shop map: a marker per shop, a pager of shop cards with a tab per shop below the map, and a
 * button that reloads the shops around the centre of the map.
 */
class ShopsFragment : Fragment(), OnMapReadyCallback {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: ShopsFragmentBinding

    private val viewModel: ShopMapViewModel by viewModels { viewModelFactory() }

    private val components = ShopMapComponents()

    /** Null until the map is ready. */
    var map: GoogleMap? = null

    /** One marker per shop, tagged with the shop's id. */
    val markers = mutableListOf<Marker>()

    /**
     * One view per shop, in list order; the pager adapter and the tab titles read it by position.
     */
    val cards = mutableListOf<ShopItemView>()

    /**
     * Registered while the fragment is constructed, as the result API requires; a grant runs
     * loadShopsNearHere again, and a denial does nothing.
     */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) loadShopsNearHere()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopsFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { requireActivity().title = ShopPagerFragmentArgs.fromBundle(it).title }

        val containerId = binding.mapContainer.id
        // After recreation the child manager has already restored the map fragment, so it is
        // reused instead of adding a second one; a new one is added with commitNow so it is in
        // place before getMapAsync.
        val mapFragment = childFragmentManager.findFragmentById(containerId) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(containerId, it).commitNow()
            }
        // onMapReady is called later, once the map can be used.
        mapFragment.getMapAsync(this)

        binding.mapActions.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.mapActions.setContent {
            Row(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Called with the current composer and change flags directly, not as a composable
                // call.
                components.ActionButton(
                    stringResource(R.string.shops_search_this_area),
                    ::searchHere,
                    Modifier,
                    currentComposer,
                    0,
                )
                components.LocationButton(onClick = ::loadShopsNearHere)
            }
        }

        val pager = binding.shopPager.viewPager
        // Pages are the prebuilt card views, not views inflated per position.
        pager.adapter = ShopCardAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = viewModel.selectPage(position)
        })
        // The mediator rebuilds its tabs when the adapter reports a change; a shop without a name
        // gives an empty tab label.
        TabLayoutMediator(binding.shopPager.tabLayout, pager) { tab, position ->
            tab.text = cards[position].binding.shop?.attributes?.name
        }.attach()
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadShops() }
        binding.retryButton.setOnClickListener { viewModel.loadShops() }
        viewModel.refreshing.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }

        // Receives every error value, including null when the error clears.
        val showError = ShopEventHandler(0, this)
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
            binding.errorLayout.root.isVisible = error != null
            binding.retryButton.isVisible = error != null
        }
        viewModel.shopMapItems.observe(viewLifecycleOwner) { shops ->
            showShopCards(shops)
            // Without a ready map only the cards update; onMapReady places the markers later.
            map?.let { addMarkers(it, shops) }
        }
        // The event is consumed once, so a recreated view does not select the same shop again.
        viewModel.selectedShopMapItem.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { select(it) }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Looks the shop up by the id stored in the marker's tag; returning true suppresses the
        // map's default marker handling, even when no shop matches.
        googleMap.setOnMarkerClickListener { marker ->
            val shop = viewModel.shopMapItems.value?.firstOrNull { it.id == marker.tag }
            if (shop != null) {
                select(shop)
            }
            true
        }
        // Places markers for shops that loaded before the map was ready.
        viewModel.shopMapItems.value?.let { addMarkers(googleMap, it) }
    }

    override fun onDestroyView() {
        // Drops the map and marker references with the view, so nothing touches the old map; cards
        // stay until the next shop list replaces them.
        map = null
        markers.clear()
        super.onDestroyView()
    }

    private fun addMarkers(googleMap: GoogleMap, shops: List<ShopModel>) {
        // Old markers are removed first so repeated loads do not stack them; a null marker is
        // skipped.
        markers.forEach { it.remove() }
        markers.clear()
        for (shop in shops) {
            val position = LatLng(shop.attributes.latitude, shop.attributes.longitude)
            val marker = googleMap.addMarker(MarkerOptions().position(position).title(shop.attributes.name))
            if (marker != null) {
                marker.tag = shop.id
                markers.add(marker)
            }
        }
        // The camera moves to the first shop at the view model's zoom; an empty list leaves it
        // where it is.
        shops.firstOrNull()?.let {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(it.attributes.latitude, it.attributes.longitude), viewModel.zoomLevel),
            )
        }
    }

    private fun showShopCards(shops: List<ShopModel>) {
        // Rebuilt from scratch for every list; only the first card gets true as the third
        // argument.
        cards.clear()
        shops.forEachIndexed { index, shop ->
            val item = ShopItemView(requireContext(), shop, index == 0)
            item.setOnClickListener { select(shop) }
            cards.add(item)
        }
        binding.shopPager.viewPager.adapter?.notifyDataSetChanged()
    }

    /** Makes the shop's card the current one and, with a map, centres the map on its marker. */
    private fun select(shop: ShopModel) {
        // Is -1 when no card shows this shop, and then no card is marked current.
        val index = cards.indexOfFirst { it.binding.shop?.id == shop.id }
        cards.forEachIndexed { i, card -> card.binding.setIsCurrent(i == index) }
        binding.shopPager.viewPager.currentItem = index
        ShopActionHandler(0, this).invoke(shop)
    }

    private inner class ShopCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Pages always mirror cards, so notifyDataSetChanged must follow any change to that list.
         */
        override fun getItemCount() = cards.size

        /**
         * Each holder is an empty full-size frame; ViewPager2 requires pages that fill it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) },
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A view can have only one parent, so the card is detached from its previous holder
            // before being added here.
            val card = cards[position]
            (card.parent as? ViewGroup)?.removeView(card)
            (holder.itemView as ViewGroup).run {
                removeAllViews()
                addView(card)
            }
        }
    }

    /** Reloads the shops nearest to the centre of the map. */
    private fun searchHere() {
        // Does nothing before the map is ready; the centre is rounded to three decimals, e.g.
        // 35.68149 becomes 35.681, and stored before the reload is requested.
        val target = map?.cameraPosition?.target ?: return
        viewModel.selectedLocation = LatLng(
            ShopMapViewModel.roundTo3Places(target.latitude),
            ShopMapViewModel.roundTo3Places(target.longitude),
        )
        viewModel.loadShops()
    }

    /** Reloads the shops nearest to the device's last known position, asking for the permission first. */
    private fun loadShopsNearHere() {
        // Without the permission, the request is launched and the method returns; the grant
        // callback calls it again.
        if (!AppConfig.permissions().isLocationGranted()) return locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = requireContext().getSystemService(LocationManager::class.java)!!
        // Takes the newest last known fix across enabled providers; with none, nothing reloads.
        val last = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: return
        val location = LatLng(ShopMapViewModel.roundTo3Places(last.latitude), ShopMapViewModel.roundTo3Places(last.longitude))
        viewModel.selectedLocation = location
        viewModel.loadShops()
        // The reload runs even without a map; only the camera move needs one.
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, viewModel.zoomLevel))
    }
}
