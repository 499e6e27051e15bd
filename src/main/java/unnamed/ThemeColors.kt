package unnamed

/**
 * The app palette as ARGB colour values, provided to composables through
 * ThemeLocals.ThemeColorsLocal. The field order is fixed: callers that still read the
 * minified letters rely on a = background, b = surface, c = text, d = textSecondary,
 * e = textMuted, f = textFaint, g = border, h = accent, i = fieldBackground, j = track,
 * k = danger, l = warning.
 */
data class ThemeColors(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val text: Long,
    @JvmField val textSecondary: Long,
    @JvmField val textMuted: Long,
    @JvmField val textFaint: Long,
    @JvmField val border: Long,
    @JvmField val accent: Long,
    @JvmField val fieldBackground: Long,
    @JvmField val track: Long,
    @JvmField val danger: Long,
    @JvmField val warning: Long,
) {
    companion object {
        @JvmField
        val Light = ThemeColors(
            background = 0xFFEEF2F4L,
            surface = 0xFFFFFFFFL,
            text = 0xFF17242CL,
            textSecondary = 0xFF3D4B52L,
            textMuted = 0xFF5B6A72L,
            textFaint = 0xFF7F8D93L,
            border = 0x2E17242CL,
            accent = 0xFFA0E800L,
            fieldBackground = 0x2E17242CL,
            track = 0x2E17242CL,
            danger = 0xFFB3373FL,
            warning = 0xFF8A5A00L,
        )

        @JvmField
        val Dark = ThemeColors(
            background = 0xFF17242CL,
            surface = 0xFF1F2F38L,
            text = 0xFFE3EAEDL,
            textSecondary = 0xFFC2CDD1L,
            textMuted = 0xFF93A3ABL,
            textFaint = 0xFF7F8D93L,
            border = 0x26E3EAEDL,
            accent = 0xFFA0E800L,
            fieldBackground = 0x26E3EAEDL,
            track = 0x26E3EAEDL,
            danger = 0xFFF08A8FL,
            warning = 0xFFE3B35AL,
        )
    }
}
