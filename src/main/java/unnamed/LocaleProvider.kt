package unnamed

import java.util.Locale

/**
 * Gives Telemetry the app's language tag. Built with a view model for that; built with a tag byte
 * it is only the browser's no-op infoLoader hook.
 */
class LocaleProvider : () -> Unit {
    constructor(@Suppress("UNUSED_PARAMETER") vm: ProxyViewModel)

    constructor(@Suppress("UNUSED_PARAMETER") tag: Byte)

    /** The first app locale (AppCompatDelegate.getApplicationLocales), else the default locale. */
    fun locale(): String {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        val first = if (appLocales.isEmpty()) null else appLocales.get(0)
        return (first ?: Locale.getDefault()).toLanguageTag()
    }

    override fun invoke() {}
}
