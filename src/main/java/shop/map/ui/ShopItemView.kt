/*
 * Wraps the shop map item layout in a FrameLayout and binds one shop and its current-shop flag at
 * construction.
 */
package shop.map.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.ShopMapItemBinding
import sc.stamp.appmaker.model.ShopModel

class ShopItemView @JvmOverloads constructor(
    context: Context,
    model: ShopModel,
    isCurrent: Boolean
) : FrameLayout(context, null) {

    val binding: ShopMapItemBinding = run {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent set to true makes this view the parent of the layout.
        ShopMapItemBinding.inflate(inflater, this, true).apply {
            setIsCurrent(isCurrent)
            setShop(model)
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Clicks register on the card, not on the frame.
        binding.cardView.setOnClickListener(listener)
    }
}
