/*
 * Flattens a Data<Shop> wrapper from the API, through from, into the id and attributes that the
 * shop map works with.
 */
package sc.stamp.appmaker.model

import sc.stamp.appmaker.data.Shop
import sc.stamp.appmaker.data.base.Data

/**
 * A shop as the shop map shows it: its id (the tag of its marker) and its attributes.
 */
data class ShopModel(
    val id: String,
    val attributes: Shop,
) {
    companion object {
        fun from(data: Data<Shop>): ShopModel = ShopModel(data.id, data.attributes)
    }
}
