/*
 * Dispatches a view click to one of four targets, chosen by the kind number given with the target.
 * Kind 0 opens the rewards view's callback, kind 1 runs the redeem field's click handler, kind 2
 * runs an ActionHolder's action, and any other kind runs an ActionWrapper's action.
 */
package app.rewards;

import android.view.View;

import com.talnenor.universal.widget.hutrewards.CustomUserLevelHutRewardsView;
import com.talnenor.universal.widget.textfield.CustomRedeemTextField;

import actions.ActionHolder;
import actions.ActionWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RewardsClickListener implements android.view.View.OnClickListener {
   public final Object target;
   public final int kind;

   @Override
   public final void onClick(View view) {
      // kind tells which type target has
      switch(this.kind) {
      case 0: {
         CustomUserLevelHutRewardsView rewardsView = (CustomUserLevelHutRewardsView)this.target;
         Intrinsics.checkNotNullParameter(rewardsView, "this$0");
         Function0<Unit> onOpenRewards = rewardsView.getOnOpenRewards();
         // The rewards callback is optional, and with none set the click is ignored.
         if (onOpenRewards != null) {
            onOpenRewards.invoke();
         }
         break;
      }
      case 1:
         CustomRedeemTextField.onRedeemClicked((CustomRedeemTextField)this.target);
         break;
      case 2: {
         ActionHolder holder = (ActionHolder)this.target;
         Intrinsics.checkNotNullParameter(holder, "this$0");
         holder.action.invoke();
         break;
      }
      // Every kind other than 0, 1 and 2 lands here, so the target must then be an ActionWrapper
      // or the cast throws ClassCastException.
      default: {
         ActionWrapper wrapper = (ActionWrapper)this.target;
         Intrinsics.checkNotNullParameter(wrapper, "this$0");
         wrapper.action.invoke();
      }
      }

   }

   /**
    * The caller must pair each target with the matching kind, because onClick casts target by kind
    * alone.
    */
   public RewardsClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
