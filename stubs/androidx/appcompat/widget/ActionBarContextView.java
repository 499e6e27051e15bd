// Stand-in for androidx.appcompat's ActionBarContextView: its close button, menu presenter and titleOptional flag; e() is initForMode's reset.
package androidx.appcompat.widget;

import android.view.View;
import unnamed.OverflowMenuPresenter;

public class ActionBarContextView {
    public Object close;
    public OverflowMenuPresenter actionMenuPresenter;
    public boolean titleOptional;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;

    public void e() {
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }
}
