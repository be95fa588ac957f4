package reward

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnenor.universal.databinding.ItemDordaVanBinding

/**
 * Same delegation as DordaVanInflater, producing the same binding type.
 */
object RewardItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemDordaVanBinding by ItemDordaVanBinding::inflate
