// Stand-in for material3 LinearProgressIndicator(progress = { … }): a progress node holding the fraction.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicator {
    private ProgressIndicator() {
    }

    public static void linear(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gap, Object stopIndicator, Composer composer, int changed) {
        composer.leaf("progress", modifier).value = String.valueOf(progress.invoke());
    }
}
