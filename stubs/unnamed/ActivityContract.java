// Stand-in for androidx.activity.result.contract.ActivityResultContract; tag 1 =
// ActivityResultContracts.StartActivityForResult (input: the Intent to start).
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ActivityContract {
    public final byte tag;

    public ActivityContract(byte tag) {
        this.tag = tag;
    }

    /**
     * Ignores tag, so every contract acts as StartActivityForResult.
     */
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Outcome parseResult(int resultCode, Intent data) {
        return new Outcome(resultCode, data);
    }
}
