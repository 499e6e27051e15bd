/*
 * Draws one subscription card as a composable body called with a composer and change flags. The
 * card is a column holding a header row (Strings.flagEmoji text, an optional AI badge, the place
 * and kind text, and days remaining) and an ip row with a renew button for expired entries. After
 * these come either unavailable notices or a flow of details with AI service tags and a profiles
 * note, then a spacer and a footer row of action buttons beside an overflow menu. Click handlers
 * are remembered in the composer and rebuilt only when the objects they capture change instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Everything the card shows comes from these final fields. expandedState is the only one the card
 * writes, through the two remembered menu setters.
 */
public final class SubscriptionCard implements Function2 {

    public final SubscriptionState subscription;
    public final ThemeColors palette;
    public final ProxyViewModel navigator;
    public final Activity activity;
    /**
     * May be null. Where the AI tags are rendered, a null account or geo is handled as a missing
     * summary.
     */
    public final ProbeResult aiAccount;
    public final String tier;
    public final Context context;
    /**
     * When null, the header shows no days text. An expired card still reads it for the renew
     * button color.
     */
    public final Integer daysLeft;
    /**
     * Sets the renew button, the weight of the days text, part of its color choice, and is passed
     * on to the popup content.
     */
    public final boolean expired;
    public final ProfileItem settings;
    public final MutableState expandedState;

    public SubscriptionCard(SubscriptionState subscription, ThemeColors palette,
                            ProxyViewModel navigator, Activity activity,
                            ProbeResult aiAccount, String tier,
                            Context context, Integer daysLeft, boolean expired,
                            ProfileItem settings, MutableState expandedState) {
        this.subscription = subscription;
        this.palette = palette;
        this.navigator = navigator;
        this.activity = activity;
        this.aiAccount = aiAccount;
        this.tier = tier;
        this.context = context;
        this.daysLeft = daysLeft;
        this.expired = expired;
        this.settings = settings;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        String type = subscription.productKind;
        Composer composer = (Composer) composerObj;
        // The change mask arrives boxed. Its low two bits are the only part this body reads.
        int changed = ((Integer) changedObj).intValue();
        // The body runs only when composer.shouldExecute allows it. Otherwise
        // composer.skipToGroupEnd() skips the whole card.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Column measure policy built from a 6f StyledDp. The node it configures stays open
            // until the final end(true).
            Placement column = RememberPlacement.columnPolicy(
                    new StyledDp(6f, new SpacedByAlignment((byte) 1)),
                    composer, 6
            );
            // Each node repeats the same steps in the same order: key, locals, startReusableNode(), create or
            // reuse, then the modifier, locals, key and apply updaters. The composer matches these
            // by call position, so reordering them breaks recomposition.
            int compositeKey1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap ambients1 = composer.currentCompositionLocalMap();
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier node1 = Composables.materialize(composer, root);
            composer.startReusableNode();
            NodeFactory nodeFactory = LayoutNodes.FACTORY;
            // inserting is true while the composer inserts, so a new node comes from the factory. Otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodes.setMeasurePolicy;
            // The first node writes policy, locals and key hash directly and calls markReused
            // before setting the modifier. The later nodes write the key hash through
            // Templates.updateKeyHash but keep the same order.
            Ui.set(setPolicy, composer, column);
            NodeSetter setLocals = UiNodes.setLocalMap;
            Ui.set(setLocals, composer, ambients1);
            NodeSetter setHash = UiNodes.setKeyHash;
            Ui.set(setHash, composer, Integer.valueOf(compositeKey1));
            Ui.markReused(composer);
            NodeSetter setModifier = UiNodes.setModifier;
            Ui.set(setModifier, composer, node1);

            CrossAlignment centerAlign = UiNodes.centerVertically;
            StyledDp spacingPadding = new StyledDp(8f, new SpacedByAlignment((byte) 1));
            // Header row policy remembered by its spacing and centerAlign. This row stays open
            // until the end(true) after the days text.
            RowPolicy row = RememberCache.rememberKey(spacingPadding, centerAlign, composer, 54);

            int compositeKey2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap ambients2 = composer.currentCompositionLocalMap();
            Modifier node2 = Composables.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, row);
            Ui.set(setLocals, composer, ambients2);
            Templates.updateKeyHash(compositeKey2, composer, setHash, composer);
            Ui.set(setModifier, composer, node2);

            // First header item: the text from Strings.flagEmoji(tier) at 15 sp, with no modifier
            // or color.
            Text.render(
                    Strings.flagEmoji(tier),
                    null,
                    0L,
                    Dimensions.sp(15),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    24576,
                    0,
                    262126
            );

            // type holds subscription.productKind, read at the top. The AI badge, the AI click
            // handler and the empty tag fallback all compare it to "ai_isp".
            boolean isAiIsp = Intrinsics.areEqual(type, "ai_isp");
            Context ctx = context;
            if (isAiIsp) {
                // Each branch opens its own keyed group with startReplaceGroup(). Both branches must be closed by
                // the same end(false), or later groups shift.
                composer.startReplaceGroup(-1881721912);
                // getClass() dereferences context, so a null context fails here before any
                // getString call.
                ctx.getClass();
                String variant = subscription.tier;
                Number resId = null;
                if (variant != null) {
                    // hashCode() only narrows the candidates. Each case confirms with equals(), so
                    // a different string with a matching hash leaves resId null.
                    switch (variant.hashCode()) {
                        case -1357935714:
                            if (variant.equals("claude")) {
                                resId = Integer.valueOf(R.string.ai_tier_claude);
                            }
                            break;
                        case -1249537483:
                            if (variant.equals("gemini")) {
                                resId = Integer.valueOf(R.string.ai_tier_gemini);
                            }
                            break;
                        case -1192243223:
                            if (variant.equals("gpt-grok")) {
                                resId = Integer.valueOf(R.string.ai_tier_gpt_grok);
                            }
                            break;
                    }
                }
                String variantLabel = resId == null ? null : ctx.getString(resId.intValue());
                String badgeLabel = ctx.getString(R.string.kind_ai);
                // Example: tier "gemini" gives the kind_ai text, " · ", then the ai_tier_gemini
                // text. A null or unknown tier leaves variantLabel null, and the badge shows
                // kind_ai alone.
                String fullLabel = variantLabel == null ? badgeLabel : badgeLabel + " · " + variantLabel;
                ProxyScreens.renderAiTagBadge(fullLabel, composer, 0);
            } else {
                composer.startReplaceGroup(1796199392);
            }
            composer.end(false);

            // Place text comes from city and countryCode and is joined with the kind label as
            // "place · kind". It is drawn muted with a WeightModifier(1f, true).
            String priceLabel = Strings.placeName(ctx, subscription.city, subscription.countryCode);
            String statusLabel = Strings.kindLabel(ctx, subscription);
            String priceStatus = Templates.concat(priceLabel, " · ", statusLabel);
            TextStyle bodyStyle = TextStyles.body;

            Text.render(
                    priceStatus,
                    new WeightModifier(1f, true),
                    palette.textMuted,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    bodyStyle,
                    composer,
                    0,
                    24960,
                    110584
            );

            String daysLabel;
            long color;
            Integer days = daysLeft;
            boolean expiredState = expired;
            Context daysCtx = ctx;
            // With no day count, an empty replace group still opens and closes, so this slot keeps
            // a group either way.
            if (days != null) {
                composer.startReplaceGroup(1796541167);
                int dayCount = days.intValue();
                // Example: -1 shows the expired text, 0 shows expires today, and 5 shows the
                // days_left plural for quantity 5 with 5 as its format argument.
                if (dayCount < 0) {
                    daysLabel = daysCtx.getString(R.string.expired);
                    daysLabel.getClass();
                } else if (dayCount == 0) {
                    daysLabel = daysCtx.getString(R.string.expires_today);
                    daysLabel.getClass();
                } else {
                    daysLabel = daysCtx.getResources().getQuantityString(
                            R.plurals.days_left, dayCount, days);
                    daysLabel.getClass();
                }
                // Counts of 3 or less, including negatives, take palette.danger before the expired
                // check. palette.warning is used only when an expired card has more than 3 days.
                if (days.intValue() <= 3) {
                    color = palette.danger;
                } else if (expiredState) {
                    color = palette.warning;
                } else {
                    color = palette.textMuted;
                }
                // Weight depends on expired alone. Example: 5 days and expired draws warning in
                // bold, while 2 days and not expired draws danger at normal weight.
                Text.render(
                        daysLabel,
                        null,
                        color,
                        0L,
                        expiredState ? FontWeights.Bold : FontWeights.Normal,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        24576,
                        114618
                );
                composer.end(false);
            } else {
                composer.startReplaceGroup(1796852128);
                composer.end(false);
            }
            // Closes the header row node.
            composer.end(true);

            // Second row: items start-aligned by ArrayUtils.start and centered by centerAlign. It
            // holds the ip text and, for expired cards, the renew button.
            RowPolicy infoRow = RememberCache.rememberKey(ArrayUtils.start, centerAlign, composer, 48);
            int compositeKey3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap ambients3 = composer.currentCompositionLocalMap();
            Modifier node3 = Composables.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, infoRow);
            Ui.set(setLocals, composer, ambients3);
            Templates.updateKeyHash(compositeKey3, composer, setHash, composer);
            Ui.set(setModifier, composer, node3);

            SubscriptionState subState = subscription;
            String info = subState.ip;
            TextStyle titleStyle = TextStyles.mono;
            Text.render(
                    info,
                    new WeightModifier(1f, true),
                    palette.text,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    composer,
                    0,
                    0,
                    131064
            );

            ProxyViewModel nav = navigator;
            Activity act = activity;
            // Compared with rememberedValue() to detect a slot that holds no callback yet, so each
            // handler below is built on first composition.
            SentinelValue empty = Sentinel.EMPTY;
            if (expiredState) {
                composer.startReplaceGroup(-1012302959);
                String renewText = Ui.stringResource(R.string.renew, composer);
                // The non-short-circuit | makes all three changedInstance() checks run every time. Skipping one
                // would shift the composer's recorded inputs.
                boolean actChanged = composer.changedInstance(nav) | composer.changedInstance(act) | composer.changedInstance(subState);
                Object renewCallback = composer.rememberedValue();
                // Rebuilt when nav, act or subState differs by instance from the last run, so the
                // handler captures the current objects.
                if (actChanged || renewCallback == empty) {
                    renewCallback = new RenewAction(nav, act, subState, (byte) 0);
                    composer.updateRememberedValue(renewCallback);
                }
                Function0 block = (Function0) renewCallback;
                // Reaching here with daysLeft null makes days.getClass() throw, so an expired card
                // needs a day count.
                days.getClass();
                // Example: 2 days gives a danger-colored renew button, and 10 days gives warning.
                long buttonColor = days.intValue() <= 3 ? palette.danger : palette.warning;
                Widgets.textButton(
                        renewText,
                        block,
                        null,
                        buttonColor,
                        composer,
                        0,
                        4
                );
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1011972375);
                composer.end(false);
            }
            // Closes the ip row.
            composer.end(true);

            // When isUnavailable() is true, the unavailable texts replace the flow layout and entries. The
            // footer makes the same check again.
            boolean unavailable = subState.isUnavailable();
            // Read here but used only in the available branch and the footer, where its loading
            // flag gates the buttons.
            ProfileItem accountSettings = settings;
            if (unavailable) {
                composer.startReplaceGroup(2071125925);
                String unavailText = Ui.stringResource(R.string.unavailable, composer);
                Text.render(
                        unavailText,
                        null,
                        palette.danger,
                        0L,
                        FontWeights.Bold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        1572864,
                        0,
                        131002
                );
                String unavailNote = Ui.stringResource(R.string.unavailable_note, composer);
                Text.render(
                        unavailNote,
                        null,
                        palette.textSecondary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        131066
                );
                composer.end(false);
            } else {
                composer.startReplaceGroup(2071423742);
                ProbeResult account = aiAccount;
                // Flow of detail items built with 14f and 2f StyledDp spacings. Its content lambda
                // is remembered under a fixed key and captures settings, the account, context and
                // palette.
                FlowLayout.flowRow(
                        null,
                        new StyledDp(14f, new SpacedByAlignment((byte) 1)),
                        new StyledDp(2f, new SpacedByAlignment((byte) 1)),
                        centerAlign,
                        0,
                        0,
                        ComposableLambda.remember(
                                879610791,
                                new ContentLambda(accountSettings, account, ctx, palette, (byte) 4),
                                composer
                        ),
                        composer,
                        1576368
                );

                // Stays null for types other than "ai_isp" and is passed to renderTags as it is,
                // null included.
                Function1 aiBlock;
                if (Intrinsics.areEqual(type, "ai_isp")) {
                    composer.startReplaceGroup(2072455143);
                    // Uses the same three instance checks as the renew handler but builds an
                    // AiAction, stored as a Function1.
                    boolean navChanged2 = composer.changedInstance(nav) | composer.changedInstance(act) | composer.changedInstance(subState);
                    Object aiCallback = composer.rememberedValue();
                    if (navChanged2 || aiCallback == empty) {
                        aiCallback = new AiAction(nav, act, subState, (byte) 11);
                        composer.updateRememberedValue(aiCallback);
                    }
                    aiBlock = (Function1) aiCallback;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(2072519839);
                    composer.end(false);
                    aiBlock = null;
                }

                GeoInfo accountInfo;
                AiCheck tierSummary;
                // tierSummary is null when the account or its geo field is null.
                if (account != null && (accountInfo = account.geo) != null) {
                    tierSummary = accountInfo.aiCheck;
                } else {
                    tierSummary = null;
                }
                // Example: an account whose geo.aiCheck is set renders its services and checkedAt.
                // A null account on an "ai_isp" card renders an empty tag list, and on any other
                // type nothing.
                if (tierSummary != null) {
                    composer.startReplaceGroup(-625879626);
                    AiCheck current = account.geo.aiCheck;
                    ProxyScreens.renderTags(current.services, current.checkedAt, aiBlock, composer, 0);
                    composer.end(false);
                } else {
                    // An "ai_isp" subscription without a summary still renders EmptyList.INSTANCE
                    // entries. Other types render nothing here.
                    if (Intrinsics.areEqual(type, "ai_isp")) {
                        composer.startReplaceGroup(-625876642);
                        ProxyScreens.renderTags(EmptyList.INSTANCE, null, aiBlock, composer, 54);
                    } else {
                        composer.startReplaceGroup(2072691332);
                    }
                    composer.end(false);
                }

                // The note appears only when Connectivity.isProfileIsolated() is false and
                // Connectivity.isBrowserAvailable() is true.
                if (!Connectivity.isProfileIsolated() && Connectivity.isBrowserAvailable()) {
                    composer.startReplaceGroup(2072774474);
                    String profilesNote = Ui.stringResource(R.string.no_profiles_note, composer);
                    Text.render(
                            profilesNote,
                            null,
                            palette.textFaint,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodyStyle,
                            composer,
                            0,
                            0,
                            131066
                    );
                } else {
                    composer.startReplaceGroup(2072860964);
                }
                composer.end(false);
                // The second end closes the replace group opened for the available branch. The
                // first end closed the note group.
                composer.end(false);
            }

            // A 2f-tall spacer inside the column, between the body and the footer row.
            Dimensions.spacer(composer, Sizing.height(root, 2f));

            // Footer row with 8f spacing, closed by the second-to-last end(true).
            RowPolicy footerRow = RememberCache.rememberKey(
                    new StyledDp(8f, new SpacedByAlignment((byte) 1)), centerAlign, composer, 54);
            int compositeKey4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap ambients4 = composer.currentCompositionLocalMap();
            Modifier node4 = Composables.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, footerRow);
            Ui.set(setLocals, composer, ambients4);
            Templates.updateKeyHash(compositeKey4, composer, setHash, composer);
            Ui.set(setModifier, composer, node4);

            // isUnavailable() true shows only the help button. Otherwise the open and check buttons are shown.
            if (subState.isUnavailable()) {
                composer.startReplaceGroup(-1995386205);
                String helpLabel = Ui.stringResource(R.string.action_help, composer);
                boolean actChanged = composer.changedInstance(nav) | composer.changedInstance(act) | composer.changedInstance(subState);
                Object helpBlock = composer.rememberedValue();
                if (actChanged || helpBlock == empty) {
                    // The help, renew and open handlers are all RenewAction instances that differ
                    // only in the byte passed. Each is remembered inside its own replace group.
                    helpBlock = new RenewAction(nav, act, subState, (byte) 1);
                    composer.updateRememberedValue(helpBlock);
                }
                Function0 helpClick = (Function0) helpBlock;
                Widgets.primaryButton(helpLabel, helpClick, new WeightModifier(1f, true), false, false, composer, 0, 24);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1994997248);
                String openLabel = Ui.stringResource(R.string.action_open, composer);
                boolean openChanged = composer.changedInstance(nav) | composer.changedInstance(act) | composer.changedInstance(subState);
                Object toggleBlock = composer.rememberedValue();
                if (openChanged || toggleBlock == empty) {
                    toggleBlock = new RenewAction(nav, act, subState, (byte) 2);
                    composer.updateRememberedValue(toggleBlock);
                }
                Function0 openBlock = (Function0) toggleBlock;
                // Both footer buttons receive !settings.loading as the same flag.
                Widgets.primaryButton(openLabel, openBlock, new WeightModifier(1f, true), !accountSettings.loading, false,
                        composer, 0, 16);

                String checkLabel = Ui.stringResource(R.string.action_check, composer);
                // The check handler does not capture act, so only nav and subState are compared.
                boolean checkChanged = composer.changedInstance(nav) | composer.changedInstance(subState);
                Object checkBlock = composer.rememberedValue();
                if (checkChanged || checkBlock == empty) {
                    checkBlock = new CheckAction(nav, subState, (byte) 26);
                    composer.updateRememberedValue(checkBlock);
                }
                Function0 checkClick = (Function0) checkBlock;
                Widgets.secondaryButton(checkLabel, checkClick, null, !accountSettings.loading, composer, 0, 4);
                composer.end(false);
            }

            // A topStart box holds the overflow button and its popup, so both are composed as
            // siblings in one node.
            BoxPolicy actionsBox = ContentLoader.boxMeasurePolicy(UiNodes.topStart, false);
            int compositeKey5 = Long.hashCode(composer.compoundKeyHash);
            LocalMap ambients5 = composer.currentCompositionLocalMap();
            Modifier node5 = Composables.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, actionsBox);
            Ui.set(setLocals, composer, ambients5);
            Templates.updateKeyHash(compositeKey5, composer, setHash, composer);
            Ui.set(setModifier, composer, node5);

            TextLayoutKey moreIconKey = IconLibrary.MORE;
            String moreLabel = Ui.stringResource(R.string.action_more, composer);
            Object moreBlock = composer.rememberedValue();
            MutableState expandedState = this.expandedState;
            // The more and dismiss setters are built once per slot and never rebuilt. They keep
            // the expandedState seen on first composition, even if a different state object
            // arrives later.
            if (moreBlock == empty) {
                moreBlock = new StateSetter(expandedState, (byte) 15);
                composer.updateRememberedValue(moreBlock);
            }
            Function0 moreClick = (Function0) moreBlock;
            Widgets.iconButton(moreIconKey, moreLabel, moreClick, null, composer, 384);
            // Read on every run, so the popup opens or closes on the run after a setter changes
            // the state.
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismissBlock = composer.rememberedValue();
            if (dismissBlock == empty) {
                dismissBlock = new StateSetter(expandedState, (byte) 16);
                composer.updateRememberedValue(dismissBlock);
            }
            Function0 dismissClick = (Function0) dismissBlock;
            // The popup content captures days, which may be null, along with the expired flag and
            // the same state object.
            MenuPopup.render(
                    expanded,
                    dismissClick,
                    null,
                    null,
                    null,
                    null,
                    palette.background,
                    0f,
                    ComposableLambda.remember(
                            586513253,
                            new ExpandedContent(
                                    ctx, subState, nav, days, expiredState, act,
                                    expandedState
                            ),
                            composer
                    ),
                    composer,
                    48
            );

            composer.end(true); // end actions box
            composer.end(true); // end footer row
            composer.end(true); // end card column
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
