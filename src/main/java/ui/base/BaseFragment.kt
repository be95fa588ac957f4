package ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.ui.notice.NoticeProvider
import com.fullstory.FS

abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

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
