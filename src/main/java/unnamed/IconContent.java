/*
 * Draws one icon with the stored description and tint as a composable lambda, and skips the group
 * when the composer says the body need not run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The icon content of an icon button or a navigation item. */
public final class IconContent implements Function2 {
    public final TextLayoutKey icon;
    public final String description;
    public final long tint;

    public IconContent(TextLayoutKey icon, String description, long tint) {
        this.icon = icon;
        this.description = description;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        // Bit 0 of changed goes to shouldExecute as is; a low-two-bit value of exactly 2 allows a
        // skip, and any other value makes the icon render.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Icon.render(icon, description, null, tint, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
