package reward

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnenor.universal.databinding.ItemDordaVanBinding

/**
 * Exposes the generated ItemDordaVanBinding.inflate as a function value through delegation.
 */
object DordaVanInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemDordaVanBinding by ItemDordaVanBinding::inflate
