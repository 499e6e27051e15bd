// Stand-in for androidx.appcompat's SupportMenuInflater.
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Keeps the platform inflate, unlike SupportMenuInflater, which overrides it.
 */
public class ContextMenuInflater extends MenuInflater {
    public ContextMenuInflater(Context context) {
        super(context);
    }
}
