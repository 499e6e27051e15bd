/*
 * Lays out a market product card as one padded column of text lines and a buy button, with strings
 * from CatalogItem and colours from ThemeColors. Each optional field adds its line only when it is
 * non-null, and the regular and first-period prices appear only when a first-period price exists.
 * The from and first prices are formatted through string resources using the Context, and the
 * button calls the given onClick.
 */
package unnamed;

import android.content.Context;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Body of a market product card: name, blurb, prices (from, regular and first-period), unit and
 * the buy button. A selected card gets an accent border.
 */
public final class ProductCardContent implements Function2 {
    public final CatalogItem item;
    public final ThemeColors theme;
    public final Function0 onClick;
    public final boolean selected;
    public final Context context;

    public ProductCardContent(CatalogItem item, ThemeColors theme, Function0 onClick, boolean selected, Context context) {
        this.item = item;
        this.theme = theme;
        this.onClick = onClick;
        this.selected = selected;
        this.context = context;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        // The usual two-argument skip rule applies: only a low-two-bit value of exactly 2 lets the
        // composer skip the body.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier padded = Connectivity.paddingAll(Sizing.fillWidth, 16.0F);
        // The border sits before the padding in the chain, so it is drawn at the card's outer edge
        // with the 16 padding inside it; the 8 corner radius is the border's shape.
        Modifier modifier = selected ? new BorderModifierNodeElement(1.5F, new SolidColor(theme.accent), RoundedShape.of(8.0F)).then(padded) : padded;
        Nodes.column(composer, new StyledDp(6.0F, new SpacedByAlignment((byte) 1)), modifier);
        Text.render(item.name, null, theme.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131066);
        if (item.blurb != null) {
            Text.render(item.blurb, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131066);
        }
        if (item.fromPrice != null) {
            // The from price is a copy of the mono style at 22 sp in bold.
            TextStyle price = TextStyle.copy(TextStyles.mono, Dimensions.sp(22), FontWeights.Bold, null, 0L, 0L, null, 131232);
            Text.render(context.getString(R.string.market_from, item.fromPrice), null, theme.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, price,
                    composer, 0, 0, 131066);
        }
        if (item.firstPrice != null) {
            // A regular price on its own, with no first-period price, is never shown.
            if (item.regularPrice != null) {
                Text.render(item.regularPrice, null, theme.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131066);
            }
            Text.render(context.getString(R.string.market_first, item.firstPrice), null, theme.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.body, composer, 0, 0, 131066);
        }
        if (item.unit != null) {
            Text.render(item.unit, null, theme.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, composer, 0, 0, 131066);
        }
        Widgets.primaryButton(context.getString(R.string.market_buy), onClick, null, true, false, composer, 0, 28);
        // end(true) closes the column node opened by Nodes.column.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
