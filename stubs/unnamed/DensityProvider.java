// Stand-in for androidx.window's DensityCompatHelper.
package unnamed;

import android.content.Context;

public interface DensityProvider {
    float densityOf(Context context);
}
