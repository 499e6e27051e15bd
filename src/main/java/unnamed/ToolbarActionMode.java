/*
 * Action mode backed by the owner's action bar context view: title, subtitle, custom view and the
 * title-optional flag go straight to that view. Its menu is an ActionMenu that reports item
 * selection and mode changes back here, and those are forwarded to the callback. finish drops the
 * callback so later menu events are ignored. finish and invalidate do nothing unless the owner's
 * current action mode is this instance.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuCallback {
    public final Context context;
    public final ActionMenu menu;
    /**
     * Set to null by finish; onMenuItemSelected and onMenuModeChange check for that.
     */
    public MergedDelegate callback;
    /**
     * Weak, so this mode does not keep the custom view alive.
     */
    public WeakReference customView;
    public final ActionBarController owner;

    public ToolbarActionMode(ActionBarController owner, Context context, MergedDelegate callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        ActionMenu actionMenu = new ActionMenu(context);
        actionMenu.showAsActionIfRoom = true;
        this.menu = actionMenu;
        // The menu calls back into this object for selections and mode changes.
        actionMenu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarController controller = this.owner;
        // A mode that is no longer current must not tear down the one that replaced it.
        if (controller.actionMode != this) {
            return;
        }
        // When the owner defers destruction, the mode and its callback are handed to the owner
        // instead of being destroyed now.
        if (!controller.deferDestroyActionMode) {
            this.callback.destroyActionMode(this);
        } else {
            controller.deferredDestroyMode = this;
            controller.deferredModeCallback = this.callback;
        }
        // A null callback marks this mode as finished for the menu callbacks.
        this.callback = null;
        controller.animateToMode(false);
        ActionBarContextView contextView = controller.contextView;
        if (contextView.close == null) {
            contextView.e();
        }
        // Restores the overlay's hide-on-scroll setting from the owner's flag.
        controller.overlayLayout.setHideOnContentScrollEnabled(controller.hideOnContentScroll);
        controller.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        MergedDelegate callback = this.callback;
        if (callback != null) {
            // The callback's target is cast to ActionModeCallback to handle the click; after
            // finish this returns false.
            return ((ActionModeCallback) callback.target).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.context);
    }

    @Override
    public final void onMenuModeChange(ActionMenu actionMenu) {
        // Mode changes are ignored after finish; otherwise the menu is prepared again and the
        // overflow menu shown if a presenter exists.
        if (this.callback != null) {
            invalidate();
            OverflowMenuPresenter presenter = this.owner.contextView.actionMenuPresenter;
            if (presenter != null) {
                presenter.showOverflowMenu();
            }
        }
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.owner.actionMode != this) {
            return;
        }
        ActionMenu actionMenu = this.menu;
        // Item-change dispatch is paused around prepare, and the finally block restores it even if
        // prepare throws.
        actionMenu.stopDispatchingItemsChanged();
        try {
            this.callback.prepareActionMode(this, actionMenu);
        } finally {
            actionMenu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.titleOptional;
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView returns null once the view is collected.
        this.customView = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int i) {
        // Resource ids are resolved through the owner's context, not this mode's context.
        setSubtitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // The inherited field and the context view are updated together.
        this.titleOptional = titleOptional;
        this.owner.contextView.setTitleOptional(titleOptional);
    }
}
