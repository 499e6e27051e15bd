package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zallelin.client.R;

import java.util.LinkedHashMap;

/**
 * Composable body of one subscription card. It emits nested nodes: the card column, a header row,
 * an info row, and a footer row holding an actions box.
 */
public final class SubscriptionCard implements TwoArgFunction {

    public final SubscriptionState subscription;
    public final ThemeColors palette;
    public final ProxyViewModel navigator;
    public final Activity activity;
    public final AiAccountData aiAccount;
    public final String tier;
    public final Context context;
    public final Integer daysLeft;
    public final boolean expired;
    public final Account settings;
    public final ValueState expandedState;

    public SubscriptionCard(SubscriptionState subscription, ThemeColors palette,
                            ProxyViewModel navigator, Activity activity,
                            AiAccountData aiAccount, String tier,
                            Context context, Integer daysLeft, boolean expired,
                            Account settings, ValueState expandedState) {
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
        String type = subscription.r;
        UiComposer composer = (UiComposer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // The body runs only when composer.N allows it. Otherwise composer.Q() skips the whole
        // card.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            Placement modifier = RememberPlacement.a(
                    new StyledDp(6f, new MultiLambda((byte) 1)),
                    composer, 6
            );
            // Each node repeats the same steps in the same order: key, locals, Y(), create or
            // reuse, then the modifier, locals, key and apply updaters. The composer matches these
            // by call position, so reordering them breaks recomposition.
            int compositeKey1 = Long.hashCode(composer.T);
            LocalMap ambients1 = composer.l();
            ModifierRoot root = ModifierRoot.a;
            ComposeState node1 = RememberState.H(composer, root);
            NodeDefaults.companion.getClass();
            composer.Y();
            ProviderLambda nodeFactory = Spacing.X;
            // S is true while inserting, so a new node comes from the factory. Otherwise the
            // existing node is reused.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            NodeUpdater modifierKey = ComposeKeys.D;
            Ui.E(modifierKey, composer, modifier);
            NodeUpdater densityKey = ComposeKeys.C;
            Ui.E(densityKey, composer, ambients1);
            NodeUpdater versionKey = ComposeKeys.E;
            Ui.E(versionKey, composer, Integer.valueOf(compositeKey1));
            Ui.B(composer);
            NodeUpdater applyKey = ComposeKeys.B;
            Ui.E(applyKey, composer, node1);

            CrossAlignment centerAlign = ComposeKeys.q;
            StyledDp spacingPadding = new StyledDp(8f, new MultiLambda((byte) 1));
            RowPolicy row = RememberCache.rememberKey(spacingPadding, centerAlign, composer, 54);

            int compositeKey2 = Long.hashCode(composer.T);
            LocalMap ambients2 = composer.l();
            ComposeState node2 = RememberState.H(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            Ui.E(modifierKey, composer, row);
            Ui.E(densityKey, composer, ambients2);
            Templates.t(compositeKey2, composer, versionKey, composer);
            Ui.E(applyKey, composer, node2);

            TextLabel.b(
                    Strings.v(tier),
                    null,
                    0L,
                    LayoutUtils.x(15),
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

            // The type string is compared with "ai_isp" again for the AI action and the AI entries
            // further down.
            boolean isAiIsp = Equality.k(type, "ai_isp");
            Context ctx = context;
            if (isAiIsp) {
                // Each branch opens its own keyed group with V(). Both branches must be closed by
                // the same p(false), or later groups shift.
                composer.V(-1881721912);
                ctx.getClass();
                LinkedHashMap tierLabels = TierLabels.a;
                String variant = subscription.s;
                Number resId = null;
                if (variant != null) {
                    // The hash is switched first and then confirmed with equals. An unknown or
                    // null variant leaves resId null.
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
                // The badge and variant labels are joined with " · ". Without a variant, only the
                // badge label is shown.
                String fullLabel = variantLabel == null ? badgeLabel : badgeLabel + " · " + variantLabel;
                ProxyScreens.renderAiTagBadge(fullLabel, composer, 0);
            } else {
                composer.V(1796199392);
            }
            composer.p(false);

            String priceLabel = Strings.S(ctx, subscription.n, subscription.l);
            String statusLabel = Strings.U(ctx, subscription);
            String priceStatus = Templates.l(priceLabel, " · ", statusLabel);
            StyleSpec bodyStyle = TextStyles.d;

            TextLabel.b(
                    priceStatus,
                    new WeightModifier(1f, true),
                    palette.e,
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
            if (days != null) {
                composer.V(1796541167);
                int dayCount = days.intValue();
                // Negative counts show the expired text and 0 shows the expires-today text. A
                // positive count is passed both as the plural quantity and as the format argument.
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
                // Counts of 3 or less, including negatives, take palette.k before the expired
                // check. palette.l is used only when an expired card has more than 3 days.
                if (days.intValue() <= 3) {
                    color = palette.k;
                } else if (expiredState) {
                    color = palette.l;
                } else {
                    color = palette.e;
                }
                TextLabel.b(
                        daysLabel,
                        null,
                        color,
                        0L,
                        expiredState ? FontWeights.j : FontWeights.h,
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
                composer.p(false);
            } else {
                // An empty group keeps the group structure identical when there is no day count.
                composer.V(1796852128);
                composer.p(false);
            }
            // Closes the header row node opened with compositeKey2.
            composer.p(true);

            RowPolicy infoRow = RememberCache.rememberKey(Arrangements.b, centerAlign, composer, 48);
            int compositeKey3 = Long.hashCode(composer.T);
            LocalMap ambients3 = composer.l();
            ComposeState node3 = RememberState.H(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            Ui.E(modifierKey, composer, infoRow);
            Ui.E(densityKey, composer, ambients3);
            Templates.t(compositeKey3, composer, versionKey, composer);
            Ui.E(applyKey, composer, node3);

            SubscriptionState subState = subscription;
            String info = subState.g;
            StyleSpec titleStyle = TextStyles.f;
            TextLabel.b(
                    info,
                    new WeightModifier(1f, true),
                    palette.c,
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
            SentinelValue empty = Sentinel.a;
            if (expiredState) {
                composer.V(-1012302959);
                String renewText = Ui.G(R.string.renew, composer);
                // The non-short-circuit | makes all three h() checks run every time. Skipping one
                // would shift the composer's recorded inputs.
                boolean actChanged = composer.h(nav) | composer.h(act) | composer.h(subState);
                Object renewCallback = composer.K();
                if (actChanged || renewCallback == empty) {
                    // The callback is rebuilt only when nav, act or subState changed, or when
                    // nothing has been remembered yet.
                    renewCallback = new RenewAction(nav, act, subState, (byte) 0);
                    composer.f0(renewCallback);
                }
                ClickHandler block = (ClickHandler) renewCallback;
                // When expired is set, daysLeft must be non-null. A null value throws
                // NullPointerException here.
                days.getClass();
                long buttonColor = days.intValue() <= 3 ? palette.k : palette.l;
                Buttons.j(
                        renewText,
                        block,
                        null,
                        buttonColor,
                        composer,
                        0,
                        4
                );
                composer.p(false);
            } else {
                composer.V(-1011972375);
                composer.p(false);
            }
            // Closes the info row node.
            composer.p(true);

            // When a() is true, the unavailable texts replace the flow layout and entries. The
            // footer makes the same check again.
            boolean unavailable = subState.a();
            Account accountSettings = settings;
            if (unavailable) {
                composer.V(2071125925);
                String unavailText = Ui.G(R.string.unavailable, composer);
                TextLabel.b(
                        unavailText,
                        null,
                        palette.k,
                        0L,
                        FontWeights.j,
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
                String unavailNote = Ui.G(R.string.unavailable_note, composer);
                TextLabel.b(
                        unavailNote,
                        null,
                        palette.d,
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
                // Closes the group opened for the unavailable branch.
                composer.p(false);
            } else {
                composer.V(2071423742);
                AiAccountData account = aiAccount;
                FlowLayout.b(
                        null,
                        new StyledDp(14f, new MultiLambda((byte) 1)),
                        new StyledDp(2f, new MultiLambda((byte) 1)),
                        centerAlign,
                        0,
                        0,
                        LambdaFactory.C(
                                879610791,
                                new ContentLambda(accountSettings, account, ctx, palette, (byte) 4),
                                composer
                        ),
                        composer,
                        1576368
                );

                PropertyValidator aiBlock;
                if (Equality.k(type, "ai_isp")) {
                    composer.V(2072455143);
                    boolean navChanged2 = composer.h(nav) | composer.h(act) | composer.h(subState);
                    Object aiCallback = composer.K();
                    if (navChanged2 || aiCallback == empty) {
                        aiCallback = new AiAction(nav, act, subState, (byte) 11);
                        composer.f0(aiCallback);
                    }
                    aiBlock = (PropertyValidator) aiCallback;
                    composer.p(false);
                } else {
                    composer.V(2072519839);
                    composer.p(false);
                    aiBlock = null;
                }

                AccountDetails accountInfo;
                TierSummary tierSummary;
                // tierSummary is null when the account or its e field is null.
                if (account != null && (accountInfo = account.e) != null) {
                    tierSummary = accountInfo.j;
                } else {
                    tierSummary = null;
                }
                if (tierSummary != null) {
                    composer.V(-625879626);
                    TierSummary current = account.e.j;
                    ProxyScreens.renderEntries(current.b, current.a, aiBlock, composer, 0);
                    composer.p(false);
                } else {
                    // An "ai_isp" subscription without a summary still renders EmptyItems.f
                    // entries. Other types render nothing here.
                    if (Equality.k(type, "ai_isp")) {
                        composer.V(-625876642);
                        ProxyScreens.renderEntries(EmptyItems.f, null, aiBlock, composer, 54);
                    } else {
                        composer.V(2072691332);
                    }
                    composer.p(false);
                }

                // The note appears only when Connectivity.y() is false and Connectivity.G() is
                // true.
                if (!Connectivity.y() && Connectivity.G()) {
                    composer.V(2072774474);
                    String profilesNote = Ui.G(R.string.no_profiles_note, composer);
                    TextLabel.b(
                            profilesNote,
                            null,
                            palette.f,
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
                    composer.V(2072860964);
                }
                // Closes the group for the profiles note.
                composer.p(false);
                // Closes the group opened for the available branch.
                composer.p(false);
            }

            LayoutUtils.g(composer, SizeModifiers.c(root, 2f));

            RowPolicy footerRow = RememberCache.rememberKey(
                    new StyledDp(8f, new MultiLambda((byte) 1)), centerAlign, composer, 54);
            int compositeKey4 = Long.hashCode(composer.T);
            LocalMap ambients4 = composer.l();
            ComposeState node4 = RememberState.H(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            Ui.E(modifierKey, composer, footerRow);
            Ui.E(densityKey, composer, ambients4);
            Templates.t(compositeKey4, composer, versionKey, composer);
            Ui.E(applyKey, composer, node4);

            // a() true shows only the help button. Otherwise the open and check buttons are shown.
            if (subState.a()) {
                composer.V(-1995386205);
                String helpLabel = Ui.G(R.string.action_help, composer);
                boolean actChanged = composer.h(nav) | composer.h(act) | composer.h(subState);
                Object helpBlock = composer.K();
                if (actChanged || helpBlock == empty) {
                    helpBlock = new RenewAction(nav, act, subState, (byte) 1);
                    composer.f0(helpBlock);
                }
                ClickHandler helpClick = (ClickHandler) helpBlock;
                Buttons.l(helpLabel, helpClick, new WeightModifier(1f, true), false, false, composer, 0, 24);
                composer.p(false);
            } else {
                composer.V(-1994997248);
                String openLabel = Ui.G(R.string.action_open, composer);
                boolean openChanged = composer.h(nav) | composer.h(act) | composer.h(subState);
                Object toggleBlock = composer.K();
                if (openChanged || toggleBlock == empty) {
                    toggleBlock = new RenewAction(nav, act, subState, (byte) 2);
                    composer.f0(toggleBlock);
                }
                ClickHandler openBlock = (ClickHandler) toggleBlock;
                // Both footer buttons receive !settings.c as the same flag.
                Buttons.l(openLabel, openBlock, new WeightModifier(1f, true), !accountSettings.c, false,
                        composer, 0, 16);

                String checkLabel = Ui.G(R.string.action_check, composer);
                // The check callback captures only nav and subState, so changes to act do not
                // rebuild it.
                boolean checkChanged = composer.h(nav) | composer.h(subState);
                Object checkBlock = composer.K();
                if (checkChanged || checkBlock == empty) {
                    checkBlock = new CheckAction(nav, subState, (byte) 26);
                    composer.f0(checkBlock);
                }
                ClickHandler checkClick = (ClickHandler) checkBlock;
                Buttons.i(checkLabel, checkClick, null, !accountSettings.c, composer, 0, 4);
                composer.p(false);
            }

            BoxPolicy actionsBox = ContentLoader.c(ComposeKeys.g, false);
            int compositeKey5 = Long.hashCode(composer.T);
            LocalMap ambients5 = composer.l();
            ComposeState node5 = RememberState.H(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            Ui.E(modifierKey, composer, actionsBox);
            Ui.E(densityKey, composer, ambients5);
            Templates.t(compositeKey5, composer, versionKey, composer);
            Ui.E(applyKey, composer, node5);

            TextLayoutKey moreIconKey = IconLibrary.MORE;
            String moreLabel = Ui.G(R.string.action_more, composer);
            Object moreBlock = composer.K();
            ValueState expandedState = this.expandedState;
            // No inputs are compared, so this setter is created once and then reused on every
            // recomposition.
            if (moreBlock == empty) {
                moreBlock = new StateSetter(expandedState, (byte) 15);
                composer.f0(moreBlock);
            }
            ClickHandler moreClick = (ClickHandler) moreBlock;
            Buttons.h(moreIconKey, moreLabel, moreClick, null, composer, 384);
            // Reading the state here ties the menu's visibility to expandedState on recomposition.
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismissBlock = composer.K();
            if (dismissBlock == empty) {
                dismissBlock = new StateSetter(expandedState, (byte) 16);
                composer.f0(dismissBlock);
            }
            ClickHandler dismissClick = (ClickHandler) dismissBlock;
            // The menu content captures the day count, the expired flag and the navigation objects
            // as they were in this composition.
            MenuPopup.a(
                    expanded,
                    dismissClick,
                    null,
                    null,
                    null,
                    null,
                    palette.a,
                    0f,
                    LambdaFactory.C(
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

            composer.p(true); // end actions box
            composer.p(true); // end footer row
            composer.p(true); // end card column
        } else {
            // The skip path emits nothing and returns the same unit result.
            composer.Q();
        }
        return UnitObject.a;
    }
}
