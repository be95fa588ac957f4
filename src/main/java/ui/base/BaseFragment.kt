package ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.tabs.TabSelectionListener
import app.ui.notice.NoticeProvider
import com.fullstory.FS

abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId), TabSelectionListener {

    private var navigatorController: NavController? = null

    /**
     * A navigator moves through the activity's NavController that MainActivity hands it with
     * setNavigator; a screen moves through its own.
     */
    val navController: NavController
        get() = navigatorController ?: findNavController()

    fun navController(): NavController = navController

    override fun setNavigator(navController: NavController) {
        navigatorController = navController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view recreation attaches the presenter again, once per owner.
        if (this is NoticeProvider) {
            ownerList().owners.forEach {
                presenter().attach(this, it)
            }
        }

        // Unmask the view for FullStory session recording
        FS.unmask(view)
    }
}
