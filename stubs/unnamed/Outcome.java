// Stand-in for androidx.activity.result.ActivityResult.
package unnamed;

import android.content.Intent;

public final class Outcome {
    public final int resultCode;
    public final Intent data;

    public Outcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
