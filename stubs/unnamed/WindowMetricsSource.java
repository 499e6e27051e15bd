// Stand-in for androidx.window's WindowMetricsCalculator.
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public interface WindowMetricsSource {
    WindowMetrics resolveUiScale(Context context, DensityProvider densityProvider) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException;
}
