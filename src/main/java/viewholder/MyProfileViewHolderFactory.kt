package viewholder

import androidx.core.view.isVisible
import app.adapter.TypedViewHolder
import app.ui.model.SectionUi
import android.view.View
import com.talnenor.universal.databinding.ItemMyProfileBinding

/**
 * Makes the profile screen's rows: each shows a section's title and, when it has one, its
 * content, and a tap on the row hands its section to [onItemClick].
 */
class MyProfileViewHolderFactory(val onItemClick: (SectionUi) -> Unit) {

    abstract class BaseViewHolder<T>(view: View) : TypedViewHolder<T>(view)

    inner class MyProfileViewHolder(private val binding: ItemMyProfileBinding) :
        BaseViewHolder<SectionUi>(binding.root) {

        override fun bind(item: SectionUi, position: Int) {
            binding.tvProfileTitle.text = item.title
            binding.tvProfileContent.text = item.content
            binding.tvProfileContent.isVisible = !item.content.isNullOrEmpty()
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
