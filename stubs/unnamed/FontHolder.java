// Stand-in for an androidx-core font callback holder that ProxyTask kind 7 hands a Typeface.
package unnamed;

import android.graphics.Typeface;

public interface FontHolder {
    void setTypeface(Typeface typeface);
}
