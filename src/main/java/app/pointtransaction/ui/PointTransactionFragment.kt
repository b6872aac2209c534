/*
 * A fragment whose whole view comes from scaffoldView, with PointTransactionUi.showScreen as the
 * content it draws.
 */
package app.pointtransaction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import theme.scaffoldView

/** The member's point history. */
class PointTransactionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        scaffoldView { PointTransactionUi.showScreen() }
}
