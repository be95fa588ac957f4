/*
 * When invoked, binds the activity's content layout as an ActivityMainBinding by taking the first
 * child of the android.R.id.content container, so setContentView must already have run.
 */
package app.support

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.talnenor.universal.databinding.ActivityMainBinding

internal class ContentViewBinder(
    private val activity: AppCompatActivity
) : Function0<ViewBinding> {

    private val viewBinder: (View) -> ViewBinding = ActivityMainBinding::bind

    override fun invoke(): ViewBinding {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return viewBinder(rootView)
    }
}
