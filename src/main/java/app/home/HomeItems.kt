/*
 * Chooses the list item class for a HomeModel from its type.
 */
package app.home

import app.items.ViewItem
import sc.stamp.appmaker.model.HomeModel

/** The list row that shows [data], chosen by its type. */
fun homeItem(viewModel: HomeViewModel, data: HomeModel): ViewItem<*> = when (data.type) {
    // The when has no else branch, so a new Type value will not compile until it gets a row here.
    HomeModel.Type.HEADER -> HomeHeaderItem(viewModel, data)
    HomeModel.Type.GRID -> HomeGridItem(viewModel, data)
    HomeModel.Type.SPACER -> HomeSpacerItem(viewModel, data)
    HomeModel.Type.FOOTER -> HomeFooterItem(viewModel, data)
}
