// Stand-in for foundation's Modifier.background and Compose's Color.compositeOver (R8 holder hx); the app's shared widgets join it.
package unnamed;

public final class Widgets {
    private Widgets() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier;
    }

    /** compositeOver: fg over bg (colours packed with ARGB in the high word). */
    public static long compositeOver(long fg, long bg) {
        long f = fg >>> 32, b = bg >>> 32;
        float fa = (f >>> 24) / 255f, ba = (b >>> 24) / 255f;
        float a = fa + ba * (1f - fa);
        if (a == 0f) return 0L;
        long out = Math.round(a * 255f) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float fc = ((f >> shift) & 0xFF), bc = ((b >> shift) & 0xFF);
            out |= (long) Math.round((fc * fa + bc * ba * (1f - fa)) / a) << shift;
        }
        return out << 32;
    }

    // ---- the app's shared widgets ----

    /** Screen header: the title, and a muted subtitle when there is one. */
    public static void header(String title, String subtitle, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1421586130);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        Modifier base = modifier == null ? Sizing.fillWidth : modifier;
        Nodes.column(composer, new StyledDp(2.0F, new SpacedByAlignment((byte) 1)), Connectivity.paddingEach(base, 16.0F, 16.0F, 16.0F, 8.0F, 0));
        Text.render(title, null, theme.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.heading, composer, 0, 0, 131066);
        if (subtitle != null) {
            composer.startReplaceGroup(-1421581002);
            Text.render(subtitle, null, theme.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, composer, 0, 0, 131066);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1421579436);
            composer.end(false);
        }
        composer.end(true);
        composer.endRestartGroup();
    }

    /**
     * Filled accent button. Mask bits (R8 $default): 2 modifier, 3 enabled (true), 4 large (false);
     * large is the sign-in screen's tall button.
     */
    public static void primaryButton(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, boolean large, Composer composer, int changed, int mask) {
        composer.startRestartGroup(1739417519);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        Modifier m = (mask & 4) != 0 ? null : modifier;
        boolean on = (mask & 8) != 0 || enabled;
        boolean tall = (mask & 16) == 0 && large;
        if (tall) {
            m = Sizing.height(m == null ? ModifierRoot.INSTANCE : m, 52.0F);
        }
        Button.render(onClick, m, on, theme.accent, 0xFF17242CL,
                ComposableLambda.remember(1739421855, new ButtonLabel(text, 0xFF17242CL, TextStyles.title), composer), composer, 0);
        composer.endRestartGroup();
    }

    /** Outlined button. Mask bits (R8 $default): 2 modifier, 3 enabled (true). */
    public static void secondaryButton(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int mask) {
        composer.startRestartGroup(-263271845);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        Modifier m = (mask & 4) != 0 ? null : modifier;
        boolean on = (mask & 8) != 0 || enabled;
        Modifier outlined = new BorderModifierNodeElement(1.0F, new SolidColor(theme.border), RoundedShape.of(8.0F));
        Button.render(onClick, m == null ? outlined : m.then(outlined), on, Colors.Transparent, theme.text,
                ComposableLambda.remember(-263267509, new ButtonLabel(text, theme.text, TextStyles.title), composer), composer, 0);
        composer.endRestartGroup();
    }

    /** Text-only button. Mask bits (R8 $default): 2 modifier, 3 color (the accent). */
    public static void textButton(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier, long color, Composer composer, int changed, int mask) {
        composer.startRestartGroup(-1112733092);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        long c = (mask & 8) != 0 ? theme.accent : color;
        ArrayUtils.button(onClick, (mask & 4) != 0 ? null : modifier, true, null, null, null,
                ComposableLambda.remember(-1112728756, new ButtonLabel(text, c, TextStyles.body), composer), composer, 0, 4);
        composer.endRestartGroup();
    }

    /** Icon-only button; the description names it. */
    public static void iconButton(TextLayoutKey icon, String contentDescription, kotlin.jvm.functions.Function0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1993214377);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        StateFactory.iconButton(onClick, modifier, true, null, null,
                ComposableLambda.remember(-1993210041, new IconContent(icon, contentDescription, theme.textSecondary), composer), composer, 0, 4);
        composer.endRestartGroup();
    }

    /** Hairline separator; strong uses the text colour. Mask bits (R8 $default): 0 modifier, 1 strong (false). */
    public static void divider(Modifier modifier, boolean strong, Composer composer, int changed, int mask) {
        composer.startRestartGroup(1376263005);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        Modifier m = (mask & 1) != 0 || modifier == null ? Sizing.fillWidth : modifier;
        boolean s = (mask & 2) == 0 && strong;
        Nodes.box(composer, background(Sizing.height(m, 1.0F), s ? theme.text : theme.border, ModifierKit.rectangle));
        composer.end(true);
        composer.endRestartGroup();
    }

    /** Card container on the surface colour with a hairline border; content is a ColumnScope body. */
    public static void card(Modifier modifier, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-1567915432);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        Modifier base = modifier == null ? Sizing.fillWidth : modifier;
        Card.render(base.then(new BorderModifierNodeElement(1.0F, new SolidColor(theme.border), RoundedShape.of(8.0F))), theme.surface, content, composer, 0);
        composer.endRestartGroup();
    }

    /** Small status dot: Ok accent, Warn warning, Bad danger, Unknown faint. */
    public static void statusDot(Severity severity, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-718310262);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
        long color;
        switch (severity) {
            case Ok:
                color = theme.accent;
                break;
            case Warn:
                color = theme.warning;
                break;
            case Bad:
                color = theme.danger;
                break;
            default:
                color = theme.textFaint;
                break;
        }
        Modifier base = modifier == null ? ModifierRoot.INSTANCE : modifier;
        Nodes.box(composer, background(Sizing.width(Sizing.height(base, 8.0F), 8.0F), color, RoundedShape.of(4.0F)));
        composer.end(true);
        composer.endRestartGroup();
    }
}
