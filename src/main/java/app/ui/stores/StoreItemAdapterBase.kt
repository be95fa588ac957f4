/*
 * Binds app.adapter.PagingDataAdapter, imported as SelectableListAdapter, to SizeUi items.
 */
package app.ui.stores

import app.adapter.PagingDataAdapter as SelectableListAdapter
import app.ui.model.SizeUi

abstract class StoreItemAdapterBase : SelectableListAdapter<SizeUi>()
