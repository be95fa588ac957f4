/*
 * Implements an action mode that works directly on an ActionBarContextView: title, subtitle and
 * custom view calls are forwarded to that view, while a MenuBuilder created from the view's
 * context holds the mode's menu. As a MenuBuilder.Callback, it passes item selections and menu
 * mode changes on to the supplied ActionModeCallback. invalidate re-runs the callback's prepare
 * step, and finish reports destruction to the callback once.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionMode2 implements MenuBuilder.Callback {
   /**
    * Receives prepare, item click and destroy calls for the whole life of the mode.
    */
   public ActionMode2.ActionModeCallback callback;
   public MenuBuilder menu;
   public Context context;
   public ActionBarContextView contextView;
   /**
    * Set by the first finish call so later calls do nothing.
    */
   public boolean finished;
   /**
    * Only a weak reference is kept, so the mode does not keep a detached custom view alive;
    * getCustomView can then return null.
    */
   public WeakReference<View> customViewRef;

   public StandaloneActionMode(Context context, ActionBarContextView view, ActionMode2.ActionModeCallback callback) {
      this.context = context;
      this.contextView = view;
      this.callback = callback;
      MenuBuilder menuBuilder = new MenuBuilder(view.getContext());
      // show menu items as actions if there is room
      menuBuilder.l = 1;
      this.menu = menuBuilder;
      menuBuilder.e = this;
   }

   @Override
   public final void invalidate() {
      // Each call runs onPrepareActionMode again against the same menu instance, so the callback
      // can update items in place.
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
      return this.callback.onActionItemClicked((ActionMode2)this, menuItem);
   }

   @Override
   public final void onMenuModeChange(MenuBuilder menuBuilder) {
      // The callback gets to prepare the menu before the context view's presenter is touched.
      this.invalidate();
      ActionMenuPresenter presenter = this.contextView.e;
      // The context view may have no presenter yet, in which case only the prepare step runs.
      if (presenter != null) {
         presenter.o();
      }

   }

   @Override
   public final void finish() {
      // The flag makes finish idempotent, so onDestroyActionMode runs at most once however many
      // times finish is called.
      if (!this.finished) {
         this.finished = true;
         this.callback.onDestroyActionMode((ActionMode2)this);
      }
   }

   @Override
   public final View getCustomView() {
      View view;
      if (this.customViewRef != null) {
         Reference ref = this.customViewRef;
         if (ref != null) {
            // Returns null if the referenced view has since been garbage collected.
            view = (View)ref.get();
            return view;
         }
      }

      view = null;
      return view;
   }

   @Override
   public final Menu getMenu() {
      return (Menu)this.menu;
   }

   @Override
   public final MenuInflater getMenuInflater() {
      // A new inflater is built on each call from the context view's context, not from the context
      // passed to the constructor.
      return (MenuInflater)(new ActionModeMenuInflater(this.contextView.getContext()));
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public final CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public final boolean isTitleOptional() {
      return this.contextView.t;
   }

   @Override
   public final void setCustomView(View view) {
      this.contextView.setCustomView(view);
      // A null view clears the stored reference, so getCustomView returns null afterwards.
      if (view != null) {
         WeakReference<View> ref = new WeakReference<>(view);
         this.customViewRef = ref;
      } else {
         this.customViewRef = null;
      }

   }

   @Override
   public final void setSubtitle(int resId) {
      // String resources are resolved with the constructor's context, not the view's.
      String subtitle = this.context.getString(resId);
      this.contextView.setSubtitle((CharSequence)subtitle);
   }

   @Override
   public final void setSubtitle(CharSequence v) {
      this.contextView.setSubtitle(v);
   }

   @Override
   public final void setTitle(int resId) {
      String title = this.context.getString(resId);
      this.contextView.setTitle((CharSequence)title);
   }

   @Override
   public final void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }

   @Override
   public final void setTitleOptional(boolean optional) {
      // The flag is stored in the base class as well as applied to the view.
      super.titleOptional = optional;
      this.contextView.setTitleOptional(optional);
   }
}
