package sc.stamp.appmaker.template.ui.shops

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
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
 * The shop map: a marker per shop, a card per shop below the map, and a button that reloads the
 * shops around the centre of the map.
 */
class ShopsFragment : Fragment(), OnMapReadyCallback {

    lateinit var binding: ShopsFragmentBinding

    private val viewModel: ShopMapViewModel by viewModels { viewModelFactory() }

    private val components = ShopMapComponents()

    /** Null until the map is ready. */
    var map: GoogleMap? = null

    /** One marker per shop, tagged with the shop's id. */
    val markers = mutableListOf<Marker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { requireActivity().title = ShopPagerFragmentArgs.fromBundle(it).title }

        val containerId = binding.mapContainer.id
        val mapFragment = childFragmentManager.findFragmentById(containerId) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(containerId, it).commitNow()
            }
        mapFragment.getMapAsync(this)

        binding.mapActions.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.mapActions.setContent {
            Row(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                components.ActionButton(
                    stringResource(R.string.shops_search_this_area),
                    ::searchHere,
                    Modifier,
                    currentComposer,
                    0,
                )
                components.LocationButton(onClick = ::moveToSelectedLocation)
            }
        }

        val showError = ShopEventHandler(0, this)
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
            binding.errorLayout.root.isVisible = error != null
        }
        viewModel.shopMapItems.observe(viewLifecycleOwner) { shops ->
            showShopCards(shops)
            map?.let { addMarkers(it, shops) }
        }
        val selectShop = ShopActionHandler(0, this)
        viewModel.selectedShopMapItem.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { selectShop(it) }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMarkerClickListener { marker ->
            val shop = viewModel.shopMapItems.value?.firstOrNull { it.id == marker.tag }
            if (shop != null) {
                ShopActionHandler(0, this).invoke(shop)
            }
            true
        }
        viewModel.shopMapItems.value?.let { addMarkers(googleMap, it) }
    }

    override fun onDestroyView() {
        map = null
        markers.clear()
        super.onDestroyView()
    }

    private fun addMarkers(googleMap: GoogleMap, shops: List<ShopModel>) {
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
        shops.firstOrNull()?.let {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(it.attributes.latitude, it.attributes.longitude), viewModel.zoomLevel),
            )
        }
    }

    private fun showShopCards(shops: List<ShopModel>) {
        val list = binding.shopList
        list.removeAllViews()
        val selectShop = ShopActionHandler(0, this)
        shops.forEachIndexed { index, shop ->
            val item = ShopItemView(requireContext(), shop, index == 0)
            item.setOnClickListener { selectShop(shop) }
            list.addView(item)
        }
    }

    /** Reloads the shops nearest to the centre of the map. */
    private fun searchHere() {
        val target = map?.cameraPosition?.target ?: return
        viewModel.selectedLocation = LatLng(
            ShopMapViewModel.roundTo3Places(target.latitude),
            ShopMapViewModel.roundTo3Places(target.longitude),
        )
        viewModel.loadShops()
    }

    private fun moveToSelectedLocation() {
        val location = viewModel.selectedLocation ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, viewModel.zoomLevel))
    }
}
