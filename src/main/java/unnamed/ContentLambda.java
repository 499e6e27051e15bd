/*
 * Compose content bodies that take a scope, a Composer and a change mask. invoke skips the whole
 * body when shouldExecute declines; otherwise it dispatches on kind to one of four private
 * renderers, each of which casts the four stored slots to the types its kind expects. Click
 * actions live in the composer's remembered slots and are rebuilt only when a value they capture
 * reports a change. Each startReplaceGroup is closed by end(false), and each layout opened by
 * Nodes.column, Nodes.box or Nodes.centered is closed by a later end(true), in reverse order of
 * opening.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zallelin.client.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scoped content bodies of the main screen; kind picks the one that runs.
 * 1 (UiState, ThemeColors, view model, Activity): the market list inside its PullToRefreshBox.
 * 3 (chip items, ThemeColors, the card's own service list, onSelect): the AI-service chips of a
 * FlowRow.
 * 4 (ProfileItem, ProbeResult, Context, ThemeColors): the facts line of an IP card (FlowRow).
 * 5 (view model, UiState, Activity, selected-tab state): the Scaffold content, routing to the tab.
 */
public final class ContentLambda implements Function3 {
    /**
     * These slots are read by the renderer for kind, in the per-kind order of the class comment. A
     * mismatch fails with ClassCastException at that renderer's first cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    public ContentLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear, so 16
        // gives false while 0 and 17 give true. If shouldExecute declines, skipToGroupEnd keeps
        // this group's earlier output and no renderer runs.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
                market(composer);
                break;
            case 3:
                chips(composer);
                break;
            case 4:
                facts(composer);
                break;
            // Any kind other than 1, 3 or 4 renders the tab content, so kind 5 and every unlisted
            // value land here.
            default:
                tabs(composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows one of four states: a spinner while market is null with no error, an error with retry
     * when it is null and marketError is set, a message for an empty list, else one card per item.
     * Each state has its own replace-group key, so switching states replaces the old slots instead
     * of reusing them.
     */
    private void market(Composer composer) {
        UiState uiState = (UiState) first;
        ThemeColors theme = (ThemeColors) second;
        ProxyViewModel viewModel = (ProxyViewModel) third;
        Activity activity = (Activity) fourth;
        List market = uiState.market;
        if (market == null && !uiState.marketError) {
            // Nothing loaded yet: a centred spinner.
            composer.startReplaceGroup(-1826336417);
            Nodes.centered(composer, Sizing.fillSize);
            CircularProgressIndicator.render(null, theme.accent, composer, 0);
            // The first end closes the node opened by Nodes.centered and the second closes the
            // replace group, mirroring the order in which they were opened.
            composer.end(true);
            composer.end(false);
        } else if (market == null) {
            composer.startReplaceGroup(-1826330950);
            // The same language choice as renderMarketTab: zh, ru, else en.
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            String marketLanguage = "zh";
            if (!Intrinsics.areEqual(language, "zh")) {
                marketLanguage = "ru";
                if (!Intrinsics.areEqual(language, "ru")) {
                    marketLanguage = "en";
                }
            }
            // The retry action captures the view model and the language, so a change to either
            // rebuilds it. Using | instead of || lets both checks run on every pass, which keeps
            // the composer's slot reads in the same order.
            boolean retryChanged = composer.changedInstance(viewModel) | composer.changed(marketLanguage);
            Object onRetry = composer.rememberedValue();
            // Sentinel.EMPTY marks a slot that was never written, so the first composition always
            // builds the action.
            if (retryChanged || onRetry == Sentinel.EMPTY) {
                onRetry = new CheckAction(viewModel, marketLanguage, (byte) 27);
                composer.updateRememberedValue(onRetry);
            }
            message(composer, theme, Ui.stringResource(R.string.market_error, composer), Ui.stringResource(R.string.br_retry, composer), (Function0) onRetry, false);
            composer.end(false);
        } else if (market.isEmpty()) {
            composer.startReplaceGroup(-1826322031);
            message(composer, theme, Ui.stringResource(R.string.market_empty, composer), null, null, false);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1826318530);
            // The list fills its space and scrolls vertically with a remembered scroll state, then
            // gets 16 of padding on every side; items sit 12 apart.
            Modifier list = Connectivity.paddingAll(Connectivity.verticalScroll(Sizing.fillSize, Connectivity.rememberScrollState(composer)), 16.0F);
            Nodes.column(composer, new StyledDp(12.0F, new SpacedByAlignment((byte) 1)), list);
            for (Object element : market) {
                CatalogItem item = (CatalogItem) element;
                // One group per product key, so a product keeps its slots when the list changes.
                composer.startReplaceGroup(item.key.hashCode());
                // The buy action is rebuilt when the view model, the activity or the item reports
                // a change.
                boolean buyChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity) | composer.changed(item);
                Object onBuy = composer.rememberedValue();
                if (buyChanged || onBuy == Sentinel.EMPTY) {
                    onBuy = new BuyAction(viewModel, activity, item);
                    composer.updateRememberedValue(onBuy);
                }
                ProxyScreens.renderChoiceSheet(item, false, (Function0) onBuy, composer, 0);
                composer.end(false);
            }
            composer.end(true);
            composer.end(false);
        }
    }

    /**
     * A centred message with an optional button below it (secondary, or primary when primary is
     * set). Shared by the market and the IPs list.
     */
    static void message(Composer composer, ThemeColors theme, String text, String buttonLabel, Function0 onClick, boolean primary) {
        // A full-size column with 24 of padding on every side and children 12 apart; it stays open
        // until the end(true) at the bottom.
        Nodes.column(composer, new StyledDp(12.0F, new SpacedByAlignment((byte) 1)), Connectivity.paddingAll(Sizing.fillSize, 24.0F));
        Text.render(text, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131066);
        // The two branches use different group keys, so turning the button on or off swaps groups
        // rather than misaligning slots. The empty else group keeps the structure balanced.
        if (buttonLabel != null) {
            composer.startReplaceGroup(1316146557);
            if (primary) {
                Widgets.primaryButton(buttonLabel, onClick, null, true, false, composer, 0, 28);
            } else {
                Widgets.secondaryButton(buttonLabel, onClick, null, true, composer, 0, 12);
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(1316152990);
            composer.end(false);
        }
        composer.end(true);
    }

    /**
     * Draws one bordered, clickable chip per AiService in first, in list order, each inside a
     * group keyed by its id hash.
     */
    private void chips(Composer composer) {
        List items = (List) first;
        ThemeColors theme = (ThemeColors) second;
        Function1 onSelect = (Function1) fourth;
        for (Object element : items) {
            AiService service = (AiService) element;
            composer.startReplaceGroup(service.id.hashCode());
            long color;
            // Availability has three values: TRUE gives theme.text, FALSE gives theme.danger, and
            // null gives theme.textMuted.
            if (Intrinsics.areEqual(service.available, Boolean.TRUE)) {
                color = theme.text;
            } else if (Intrinsics.areEqual(service.available, Boolean.FALSE)) {
                color = theme.danger;
            } else {
                color = theme.textMuted;
            }
            boolean selectChanged = composer.changedInstance(onSelect) | composer.changed(service);
            Object onClick = composer.rememberedValue();
            if (selectChanged || onClick == Sentinel.EMPTY) {
                onClick = new ChipAction(onSelect, service);
                composer.updateRememberedValue(onClick);
            }
            // A 1-wide border in theme.border with shape RoundedShape.of(4), made clickable with
            // onClick, then padded by 8 and 3.
            Modifier chip = Connectivity.padding(ModifierKit.clickable(new BorderModifierNodeElement(1.0F, new SolidColor(theme.border), RoundedShape.of(4.0F)), false, null, null,
                    (Function0) onClick, 15), 8.0F, 3.0F);
            Nodes.box(composer, chip);
            Text.render((String) new TypeConverter((byte) 1).invoke(service), null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption,
                    composer, 0, 0, 131066);
            // end(true) closes the chip's box and end(false) closes the per-service group.
            composer.end(true);
            composer.end(false);
        }
    }

    /**
     * Emits fact lines in a fixed order: the protocol in upper case, the exit IP when it differs
     * from the profile's IP, latency, purity level, check time, and then at most one warning or
     * error line. With info null, only the protocol appears, plus the purity level when one is
     * known.
     */
    private void facts(Composer composer) {
        ProfileItem row = (ProfileItem) first;
        ProbeResult info = (ProbeResult) second;
        Context context = (Context) third;
        ThemeColors theme = (ThemeColors) fourth;
        SubscriptionState profile = row.profile;
        fact(composer, profile.protocol.toUpperCase(Locale.ROOT), theme.textMuted);
        // A null exit IP, or one equal to profile.ip, is left out, so this line only ever shows a
        // differing exit address.
        if (info != null && info.exitIp != null && !info.exitIp.equals(profile.ip)) {
            fact(composer, info.exitIp, theme.textMuted);
        }
        if (info != null) {
            fact(composer, context.getString(R.string.fact_latency, info.durationMs), theme.textMuted);
        }
        // The level from row.details wins and profile.purity is the fallback; with neither, the
        // purity line is skipped.
        String level = row.details != null ? row.details.level : null;
        if (level == null && profile.purity != null) {
            level = profile.purity.level;
        }
        if (level != null) {
            fact(composer, context.getString(R.string.fact_purity, level), theme.textMuted);
        }
        if (info != null) {
            // checkedAt is read as milliseconds since the epoch and shown in the default locale's
            // short time style.
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(info.checkedAt));
            fact(composer, context.getString(R.string.fact_checked, time), theme.textMuted);
            // geo_mismatch gets a fixed warning text in theme.warning. Any other non-null code is
            // described by Strings.describeFailure in theme.danger, and a null code adds nothing.
            if ("geo_mismatch".equals(info.errorCode)) {
                fact(composer, context.getString(R.string.mismatch_warn), theme.warning);
            } else if (info.errorCode != null) {
                fact(composer, Strings.describeFailure(context, info), theme.danger);
            }
        }
    }

    private static void fact(Composer composer, String text, long color) {
        Text.render(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131066);
    }

    /**
     * Renders the selected tab inside a full-size box. IPS, MARKET and TICKETS each have their own
     * group key, and every other value falls through to the Me tab.
     */
    private void tabs(Composer composer) {
        ProxyViewModel viewModel = (ProxyViewModel) first;
        UiState uiState = (UiState) second;
        Activity activity = (Activity) third;
        MutableState selectedTab = (MutableState) fourth;
        Nodes.box(composer, Sizing.fillSize);
        TabState tab = (TabState) selectedTab.getValue();
        switch (tab) {
            case IPS: {
                composer.startReplaceGroup(-1542011930);
                // Only the IPs tab gets an action: a TabAction holding selectedTab and MARKET,
                // rebuilt only when the state object itself changes.
                boolean tabChanged = composer.changed(selectedTab);
                Object onAction = composer.rememberedValue();
                if (tabChanged || onAction == Sentinel.EMPTY) {
                    onAction = new TabAction(selectedTab, TabState.MARKET);
                    composer.updateRememberedValue(onAction);
                }
                ProxyScreens.renderIpsTab(viewModel, uiState, activity, (Function0) onAction, composer, 0);
                composer.end(false);
                break;
            }
            case MARKET:
                composer.startReplaceGroup(-1542008394);
                ProxyScreens.renderMarketTab(viewModel, uiState, activity, composer, 0);
                composer.end(false);
                break;
            case TICKETS:
                composer.startReplaceGroup(-1542006118);
                ProxyScreens.renderTicketsTab(viewModel, uiState, activity, composer, 0);
                composer.end(false);
                break;
            default:
                composer.startReplaceGroup(-1542004040);
                ProxyScreens.renderMeTab(viewModel, uiState, activity, composer, 0);
                composer.end(false);
                break;
        }
        composer.end(true);
    }
}
