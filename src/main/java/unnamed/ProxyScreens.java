package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.PersistableBundle;

import com.zallelin.client.R;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class ProxyScreens {
    /**
     * Language choices in display order. The first entry is the only one without a display name.
     */
    public static final List languageOptions = yj.J(new EventSpec[]{new EventSpec("", null), new EventSpec("zh-Hans", "中文"),
            new EventSpec("en", "English"), new EventSpec("ru", "Русский")});

    /**
     * The tags are shown either as one joined line (when onSelect is null) or as chips. A warning
     * line follows for each unavailable tag, and a dialog opens while dialogOpen is true.
     */
    public static final void renderTags(List list, String text, cd0 onSelect, xd0 composer, int changed) {
        composer.W(1090806458);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(list) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.f(text) ? 32 : 16) : dirty) | (composer.h(onSelect) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the lowest bit of each argument's field (2, 16, 128). The
        // second argument is false only when bit 0 is clear and all three fields carry that lowest
        // bit, i.e. 2 + 16 + 128 = 146. Adding a parameter means widening both the mask and the
        // compared value.
        if (composer.N(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.j(n6.b);
            Object objRememberedValue = composer.K();
            jo empty = ms.a;
            if (objRememberedValue == empty) {
                objRememberedValue = ra0.B(Boolean.FALSE);
                composer.f0(objRememberedValue);
            }
            s01 dialogOpen = (s01) objRememberedValue;
            n70 fillMaxWidth = qq1.a;
            // The whole block is clickable only when list has tags. An empty list cannot open the
            // dialog.
            boolean hasTags = !list.isEmpty();
            Object objRememberedValue2 = composer.K();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new StateSetter(dialogOpen, (byte) 6);
                composer.f0(objRememberedValue2);
            }
            my0 modifier = h32.D(wj.n(fillMaxWidth, hasTags, null, null, (rc0) objRememberedValue2, 14), 0.0F, 2.0F, 1);
            aq measurePolicy = zp.a(yj.c_2, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(ro0.X);
            } else {
                composer.i0();
            }
            o80.E(k4.D, composer, measurePolicy);
            o80.E(k4.C, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            o80.E(k4.E, composer, hash);
            o80.B(composer);
            o80.E(k4.B, composer, modifierResolve);
            if (onSelect == null) {
                composer.V(945306704);
                Object objRememberedValue3 = composer.K();
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new LabelLambda((byte) 1);
                    composer.f0(objRememberedValue3);
                }
                // Labels are joined with a middle dot padded by two spaces on each side. An empty
                // list yields an empty line.
                String joined = dp.p0(list, "  \u00b7  ", null, null, (cd0) objRememberedValue3, 30);
                j02 style = d71.d;
                sz1.b(joined, null, themeColors.text, 0L, nb0.j, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
                composer.p(false);
            } else {
                composer.V(945548721);
                List items;
                // Chips built from DEFAULTS keep the map's insertion order and leave their other
                // fields null.
                if (list.isEmpty()) {
                    // Without own tags, offer the default set as chips.
                    LinkedHashMap defaults = FeatureTags.DEFAULTS;
                    ArrayList defaultItems = new ArrayList<>(defaults.size());
                    for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        defaultItems.add(new FeatureTag(key, value, null, null, null));
                    }
                    items = defaultItems;
                } else {
                    items = list;
                }
                // The lambda receives both items, which may be the defaults, and the original
                // list. Both must be kept separate.
                t80.b(null, new vg(6.0F, new c((byte) 1)), new vg(0.0F, new c((byte) 1)), k4.q, 0, 0,
                        ta2.C(341494777, new ContentLambda(items, themeColors, list, onSelect, (byte) 3), composer), composer, 1576368);
                composer.p(false);
            }
            composer.V(1554563476);
            // The scan uses list, not items, so default chips never produce warnings.
            ArrayList unavailable = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Only an available value of exactly FALSE counts. A null availability is treated
                // as available.
                if (xl0.k(((FeatureTag) item).available, Boolean.FALSE)) {
                    unavailable.add(item);
                }
            }
            int size = unavailable.size();
            for (int index = 0; index < size; index++) {
                String warning = wl0.v(context, (FeatureTag) unavailable.get(index));
                j02 warningStyle = j02.a(d71.d, p80.w(12.5), null, null, 0L, 0L, null, 16777213);
                sz1.b(warning, null, themeColors.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066);
            }
            composer.p(false);
            composer.p(true);
            if ((Boolean) dialogOpen.getValue()) {
                composer.V(494726266);
                long background = themeColors.background;
                Object objRememberedValue4 = composer.K();
                if (objRememberedValue4 == empty) {
                    objRememberedValue4 = new StateSetter(dialogOpen, (byte) 7);
                    composer.f0(objRememberedValue4);
                }
                // The dialog is given the original list, not the defaults used for chips.
                xl0.a((rc0) objRememberedValue4, ta2.C(1828340749, new ToggleLambda(dialogOpen, themeColors, (byte) 0), composer), null, null, m6.h,
                        ta2.C(1190394600, new TagDialogLambda(list, text, themeColors, context, dialogOpen), composer), null, background, 0L, 0L, 0L, null, composer,
                        1769526, 16028);
                composer.p(false);
            } else {
                composer.V(495975752);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            // The restart object captures the original changed value, not dirty.
            scopeStateEndRestartGroup.d = new ReRenderTags(list, text, onSelect, changed);
        }
    }

    public static final void renderAiTagBadge(String label, xd0 composer, int changed) {
        composer.W(-1681783033);
        int dirty = changed | (composer.f(label) ? 4 : 2);
        // One argument: the mask is 3 and the compared value is 2.
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            long textColor = themeColors.text;
            wi1 shape = xi1.a(4.0F);
            qs1 brush = new qs1(textColor);
            my0 modifier = h32.C(new tj(1.0F, brush, shape), 5.0F, 1.0F);
            // labelChanged is 1 only when label's field in dirty is exactly 4. A field of 2, or
            // one combined with other bits from changed, leaves the stored TagLambda in place.
            int labelChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object objRememberedValue = composer.K();
            // A new TagLambda is built only when labelChanged is set or nothing has been stored
            // yet. The badge's semantics therefore follow the latest label.
            if (labelChanged != 0 || objRememberedValue == ms.a) {
                objRememberedValue = new TagLambda(label, (byte) 2);
                composer.f0(objRememberedValue);
            }
            my0 semanticsModifier = fo1.a(modifier, false, (cd0) objRememberedValue);
            qw0 measurePolicy = fk.c(k4.g, false);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, semanticsModifier);
            composer.Y();
            if (composer.S) {
                composer.k(ro0.X);
            } else {
                composer.i0();
            }
            o80.E(k4.D, composer, measurePolicy);
            o80.E(k4.C, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            o80.E(k4.E, composer, hash);
            o80.B(composer);
            o80.E(k4.B, composer, modifierResolve);
            String tagText = o80.G(R.string.ai_tag, composer);
            j02 style = j02.a(d71.d, p80.x(11), null, null, 0L, 0L, null, 16777213);
            sz1.b(tagText, null, themeColors.text, 0L, nb0.k, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderBanner(label, changed, (byte) 18);
        }
    }

    /**
     * Signed-out users get the sign-in screen. Signed-in users get the orders section.
     */
    public static final void renderMainScreen(ProxyViewModel viewModel, Activity activity, xd0 composer, int changed) {
        composer.W(-1581475822);
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed | (composer.h(activity) ? 32 : 16);
        // Two arguments, so the mask is 0x13 (bit 0 plus 2 and 16), compared with 18 = 2 + 16.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // Collect the UI state while the lifecycle is at least started.
            Object[] keys = new Object[4];
            vt1 uiStateFlow = viewModel.uiState;
            keys[0] = uiStateFlow;
            ds0 lifecycleOwner = (ds0) composer.j(wt0.a);
            // The flow's current value is read on every pass but is used only to seed the
            // remembered state the first time.
            Object initialValue = uiStateFlow.getValue();
            gs0 lifecycle = lifecycleOwner.g();
            keys[1] = lifecycle;
            keys[2] = vr0.STARTED;
            u50 coroutineContext = (u50) (keys[3] = u50.f);
            boolean lifecycleChanged = composer.h(lifecycle) | composer.d(3) | composer.h(coroutineContext) | composer.h(uiStateFlow);
            Object objRememberedValue = composer.K();
            jo empty = ms.a;
            if (lifecycleChanged || objRememberedValue == empty) {
                objRememberedValue = new EffectBlock(lifecycle, uiStateFlow, null, (byte) 6);
                composer.f0(objRememberedValue);
            }
            gd0 producer = (gd0) objRememberedValue;
            Object objRememberedValue2 = composer.K();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = ra0.B(initialValue);
                composer.f0(objRememberedValue2);
            }
            // uiState is the remembered holder filled by the producer block. All branches below
            // read through it.
            st1 uiState = (s01) objRememberedValue2;
            Object[] effectKeys = Arrays.copyOf(keys, 4);
            boolean producerChanged = composer.h(producer);
            Object objRememberedValue3 = composer.K();
            if (producerChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = new EffectBlock(producer, uiState, null, (byte) 15);
                composer.f0(objRememberedValue3);
            }
            gd0 block = (gd0) objRememberedValue3;
            cw parentContext = composer.R;
            Object[] launchKeys = Arrays.copyOf(effectKeys, effectKeys.length);
            boolean keysChanged = composer.d(launchKeys.length);
            for (Object key : launchKeys) {
                keysChanged |= composer.f(key);
            }
            Object objRememberedValue4 = composer.K();
            if (keysChanged || objRememberedValue4 == empty) {
                composer.f0(new un0(parentContext, block));
            }
            // The scroll state is created once and shared by the effect and the orders section.
            Object objRememberedValue5 = composer.K();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = new ir1();
                composer.f0(objRememberedValue5);
            }
            ir1 scrollState = (ir1) objRememberedValue5;
            Context context = (Context) composer.j(n6.b);
            int viewModelBits = dirty & 0xe;
            // viewModelBits == 4 already shows that composer.h(viewModel) returned true when dirty
            // was built. The || then skips calling it a second time. Only otherwise is it asked
            // again.
            boolean effectChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(context);
            Object objRememberedValue6 = composer.K();
            if (effectChanged || objRememberedValue6 == empty) {
                EffectBlock effectBlock = new EffectBlock(viewModel, scrollState, context, null, (byte) 11);
                composer.f0(effectBlock);
                objRememberedValue6 = effectBlock;
            }
            // The effect is keyed on viewModel and captures the same scrollState that
            // renderOrdersSection receives.
            wl0.g((gd0) objRememberedValue6, composer, viewModel);
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            my0 modifier = hx.r(qq1.b, themeColors.background, wj.j);
            qw0 measurePolicy = fk.c(k4.g, false);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(ro0.X);
            } else {
                composer.i0();
            }
            o80.E(k4.D, composer, measurePolicy);
            o80.E(k4.C, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            o80.E(k4.E, composer, hash);
            o80.B(composer);
            o80.E(k4.B, composer, modifierResolve);
            // The signed-in check is repeated at the end against the current value, so the two
            // branches always agree within a pass.
            if (!((UiState) uiState.getValue()).signedIn) {
                composer.V(764857267);
                UiState signedOutState = (UiState) uiState.getValue();
                boolean clickChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(activity);
                Object objRememberedValue7 = composer.K();
                if (clickChanged || objRememberedValue7 == empty) {
                    objRememberedValue7 = new ClickLambda(viewModel, activity, (byte) 0);
                    composer.f0(objRememberedValue7);
                }
                renderSignInScreen(signedOutState, (rc0) objRememberedValue7, composer, 0);
                composer.p(false);
            } else {
                composer.V(764859579);
                // dirty << 3 & 0x380 moves activity's field from bits 4 to 6 up to bits 7 to 9,
                // the third-parameter position of renderOrdersSection. viewModelBits passes
                // viewModel's field unchanged in the first position. If the parameter order of
                // renderOrdersSection changes, these shifts must follow.
                renderOrdersSection(viewModel, (UiState) uiState.getValue(), activity, scrollState, composer, 0xc08 | viewModelBits | dirty << 3 & 0x380);
                composer.p(false);
            }
            // p80.f with scrollState runs only in the signed-out branch.
            if (!((UiState) uiState.getValue()).signedIn) {
                composer.V(764861579);
                p80.f(scrollState, yj.L(jk.a(k4.n)), null, composer, 6, 4);
            } else {
                composer.V(-2059015062);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderMain((byte) 15, changed, viewModel, activity);
        }
    }

    /**
     * The card shows the title, the days left and a renewal flag for a single proxy. A remembered
     * expanded flag starts collapsed.
     */
    public static final void renderProxyCard(ProxyViewModel viewModel, ProxyItem item, Activity activity, xd0 composer, int changed) {
        composer.W(1978464411);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.h(item) ? 32 : 16) | (composer.h(activity) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.j(n6.b);
            ProxyInfo proxy = item.proxy;
            Instant expiresAt = proxy.expiresAt;
            Instant now = Instant.now();
            boolean renewalDue;
            Integer daysLeft;
            // With no expiry time, both daysLeft and renewalDue stay unset, so the card gets a
            // null day count and never a renewal prompt.
            if (expiresAt == null) {
                renewalDue = false;
                daysLeft = null;
            } else {
                // Whole days until expiry, rounded up; -1 once expired.
                daysLeft = expiresAt.isBefore(now) ? Integer.valueOf(-1)
                        : Integer.valueOf((int) ((Duration.between(now, expiresAt).toMinutes() + 1439L) / 1440L));
                // renewalDue stays false here and is decided further down, once daysLeft is known.
                // Under one minute left, toMinutes gives 0 and (0 + 1439) / 1440 gives 0 days, not
                // 1. An expiry equal to now is not isBefore(now), so it also gives 0 rather than
                // -1.
                renewalDue = false;
            }
            OrderInfo order = item.order;
            String title;
            // The title comes from the order's plan name when it is non-empty. Otherwise, or with
            // no order or no plan, it falls back to proxy.label.
            if (order != null) {
                PlanInfo plan = order.plan;
                if (plan != null) {
                    title = plan.name;
                    // An empty plan name counts as missing, so it never hides the proxy label.
                    if (title.length() == 0) {
                        title = null;
                    }
                    if (title == null) {
                        title = proxy.label;
                    }
                } else {
                    title = proxy.label;
                }
            } else {
                title = proxy.label;
            }
            // The expanded flag is created once per card and starts at FALSE.
            Object objRememberedValue = composer.K();
            if (objRememberedValue == ms.a) {
                objRememberedValue = ra0.B(Boolean.FALSE);
                composer.f0(objRememberedValue);
            }
            s01 expanded = (s01) objRememberedValue;
            if (daysLeft != null) {
                int days = daysLeft;
                // A renewal is due only with 0 to 7 whole days left, autoRenew not exactly TRUE
                // (null counts as off), and a non-trial proxy. With exactly 7 days left, (10080 +
                // 1439) / 1440 = 7, so it is due. With 7 days 23 hours left, (11460 + 1439) / 1440
                // = 8, so it is not. Expired proxies get -1 and never qualify.
                if (days >= 0 && days < 8 && !xl0.k(proxy.autoRenew, Boolean.TRUE) && !proxy.isTrial()) {
                    renewalDue = true;
                }
            }
            // Every derived value is captured in one content lambda. Changing how the title or day
            // count is computed needs no change there.
            hx.n(null, ta2.C(-1424989912, new ProxyCardLambda(proxy, themeColors, viewModel, activity, order, title, context, daysLeft, renewalDue, item, expanded), composer), composer, 48);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderLabel(viewModel, item, activity, changed, (byte) 7);
        }
    }

    public static final void setFlag(s01 state, boolean value) {
        state.setValue(value);
    }

    public static final void renderIpsTab(ProxyViewModel viewModel, UiState uiState, Activity activity, rc0 onAction, xd0 composer, int changed) {
        composer.W(-1522298494);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(uiState) ? 32 : 16) | (composer.h(activity) ? 256 : 128)
                | (composer.h(onAction) ? 2048 : 1024);
        int noChange = 0;
        // Four arguments here, so the mask is 0x493 (bit 0 plus 2, 16, 128, 1024). The value is
        // 1170 = 2 + 16 + 128 + 1024. Each argument's field occupies three bits, shifted by 3 per
        // position.
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            boolean loaded = uiState.ipsLoaded;
            List ips = uiState.ips;
            String quantityString;
            // The count subtitle appears only after a load that ended without ipsError. Before the
            // first load, or after an error, the subtitle is null.
            if (loaded && uiState.ipsError == null) {
                composer.V(1655000675);
                int size = ips.size();
                // The size is passed twice: once to choose the plural form and once as the format
                // argument. With 1 IP, the "one" form is chosen and the number 1 is filled in.
                Object[] formatArgs = {ips.size()};
                quantityString = ((Resources) composer.j(n6.c))
                        .getQuantityString(R.plurals.ips_count, size, Arrays.copyOf(formatArgs, 1));
                composer.p(false);
            } else {
                composer.V(-234518085);
                composer.p(false);
                quantityString = null;
            }
            n70 fillMaxSize = qq1.b;
            aq measurePolicy = zp.a(yj.c_2, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, fillMaxSize);
            composer.Y();
            if (composer.S) {
                composer.k(ro0.X);
            } else {
                composer.i0();
            }
            o80.E(k4.D, composer, measurePolicy);
            o80.E(k4.C, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            o80.E(k4.E, composer, hash);
            o80.B(composer);
            o80.E(k4.B, composer, modifierResolve);
            hx.k(o80.G(R.string.tab_ips, composer), quantityString, null, composer, 0);
            // refreshing is true only for a reload. ipsLoading during the very first load, with
            // ipsLoaded still false, leaves it false.
            boolean refreshing = uiState.ipsLoading && uiState.ipsLoaded;
            // noChange is 0, so viewModelChanged is 1 exactly when the view model's field is 4 or
            // composer.h(viewModel) is true.
            int viewModelChanged = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : noChange;
            Object objRememberedValue = composer.K();
            if (viewModelChanged != 0 || objRememberedValue == ms.a) {
                objRememberedValue = new ActionLambda(viewModel, (byte) 1);
                composer.f0(objRememberedValue);
            }
            ia0.c(refreshing, (rc0) objRememberedValue, fillMaxSize, null, null, null, ta2.C(1327934290, new IpsContentLambda(uiState, themeColors, viewModel, onAction, activity), composer), composer,
                    1573248);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ScreenLambda(viewModel, uiState, activity, onAction, changed, (byte) 7);
        }
    }

    public static final void renderChoiceRetry(rc0 onDismiss, xd0 composer, int changed) {
        composer.W(1498715920);
        // onDismiss never goes through a check here, so only the bits passed in changed take part
        // in this test.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            long background = themeColors.background;
            xl0.a(onDismiss, ta2.C(-1712367784, new ChoiceRetryLambda(onDismiss, themeColors), composer), null, null, m6.j, ta2.C(1666095261, new ChoiceRetryLambda(themeColors, onDismiss), composer),
                    null, background, 0L, 0L, 0L, null, composer, 1769526, 16028);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderBanner(onDismiss, changed, (byte) 22);
        }
    }

    /**
     * The selected tab lives in a state holder from ia0.F. A ProbeCoroutine keyed on the current
     * tab is rebuilt whenever the holder or the view model changes.
     */
    public static final void renderOrdersSection(ProxyViewModel viewModel, UiState uiState, Activity activity, ir1 scrollState, xd0 composer, int changed) {
        composer.W(-1778614103);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(uiState) ? 32 : 16) | (composer.h(activity) ? 256 : 128);
        boolean noChange = false;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            Object[] inputs = new Object[0];
            Object objRememberedValue = composer.K();
            jo empty = ms.a;
            if (objRememberedValue == empty) {
                objRememberedValue = new ErrorSupplier((byte) 12);
                composer.f0(objRememberedValue);
            }
            s01 selectedTab = (s01) ia0.F(inputs, (rc0) objRememberedValue, composer);
            mw1 tab = (mw1) selectedTab.getValue();
            // A new ProbeCoroutine is needed when either selectedTab or the view model differs, so
            // the probe always targets the current pair.
            boolean tabChanged = composer.f(selectedTab) | ((dirty & 0xe) == 4 || composer.h(viewModel) ? true : noChange);
            Object objRememberedValue2 = composer.K();
            if (tabChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new ProbeCoroutine(selectedTab, viewModel, null);
                composer.f0(objRememberedValue2);
            }
            wl0.g((gd0) objRememberedValue2, composer, tab);
            long background = themeColors.background;
            m80.b(null, null, ta2.C(1057739332, new ToggleLambda(themeColors, selectedTab), composer), ta2.C(-1636061917, new ReRenderBanner(scrollState, (byte) 20), composer), null,
                    0, background, 0L, null, ta2.C(141722170, new ContentLambda(viewModel, uiState, activity, selectedTab, (byte) 5), composer), composer, 805309824);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ScreenLambda(viewModel, uiState, activity, scrollState, changed, (byte) 5);
        }
    }

    public static final void renderMarketTab(ProxyViewModel viewModel, UiState uiState, Activity activity, xd0 composer, int changed) {
        composer.W(1992092578);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(uiState) ? 32 : 16) | (composer.h(activity) ? 256 : 128);
        boolean noChange = false;
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.j(n6.b);
            // Only the first configured locale is looked at, and only its language code. Script
            // and region are ignored, so every Chinese variant maps to zh.
            String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            // The market only has zh, ru and en content; everything else falls back to en.
            String marketLanguage = "zh";
            // The checks run zh first, then ru, and everything else, including an empty language,
            // lands on en.
            if (!xl0.k(language, "zh")) {
                marketLanguage = "ru";
                if (!xl0.k(language, "ru")) {
                    marketLanguage = "en";
                }
            }
            Boolean signedIn = uiState.signedIn;
            int viewModelBits = dirty & 0xe;
            // marketLanguage takes part in this check, so switching between zh, ru and en builds a
            // fresh LocaleLambda even when the view model is the same object.
            boolean effectChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.f(marketLanguage);
            Object objRememberedValue = composer.K();
            jo empty = ms.a;
            if (effectChanged || objRememberedValue == empty) {
                objRememberedValue = new LocaleLambda(viewModel, marketLanguage, null, (byte) 2);
                composer.f0(objRememberedValue);
            }
            // marketLanguage and signedIn are handed to wl0.h together with the block. The block
            // receives the mapped market code, never the raw locale language.
            wl0.h(marketLanguage, signedIn, (gd0) objRememberedValue, composer);
            n70 fillMaxSize = qq1.b;
            aq measurePolicy = zp.a(yj.c_2, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, fillMaxSize);
            composer.Y();
            if (composer.S) {
                composer.k(ro0.X);
            } else {
                composer.i0();
            }
            o80.E(k4.D, composer, measurePolicy);
            o80.E(k4.C, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            o80.E(k4.E, composer, hash);
            o80.B(composer);
            o80.E(k4.B, composer, modifierResolve);
            hx.k(o80.G(R.string.tab_market, composer), o80.G(R.string.market_sub, composer), null, composer, 0);
            // refreshing is true only for a reload. While market is still null, marketRefreshing
            // alone does not turn it on.
            boolean refreshing = uiState.marketRefreshing && uiState.market != null;
            // The refresh action is rebuilt under the same conditions as the effect above. Both
            // must capture the same marketLanguage.
            boolean refreshChanged = (viewModelBits == 4 || composer.h(viewModel) ? true : noChange) | composer.f(marketLanguage);
            Object objRememberedValue2 = composer.K();
            if (refreshChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new CheckAction(viewModel, marketLanguage, (byte) 27);
                composer.f0(objRememberedValue2);
            }
            ia0.c(refreshing, (rc0) objRememberedValue2, fillMaxSize, null, null, null, ta2.C(79182802, new ContentLambda(uiState, themeColors, viewModel, activity, (byte) 1), composer), composer,
                    1573248);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderTabs(viewModel, uiState, activity, changed, (byte) 2);
        }
    }

    /**
     * The Me tab shows the account, balance, actions, settings, diagnostics, sign-out and version,
     * plus two dialogs. Each dialog has a remembered flag that starts closed.
     */
    public static final void renderMeTab(ProxyViewModel viewModel, UiState uiState, Activity activity, xd0 composer, int changed) {
        composer.W(-288058370);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(uiState) ? 32 : 16) | (composer.h(activity) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.j(n6.b);
            Object objRememberedValue = composer.K();
            jo empty = ms.a;
            if (objRememberedValue == empty) {
                objRememberedValue = ra0.B(Boolean.FALSE);
                composer.f0(objRememberedValue);
            }
            s01 languageDialogOpen = (s01) objRememberedValue;
            Object objRememberedValue2 = composer.K();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = ra0.B(Boolean.FALSE);
                composer.f0(objRememberedValue2);
            }
            s01 signOutDialogOpen = (s01) objRememberedValue2;
            Object objRememberedValue3 = composer.K();
            if (objRememberedValue3 == empty) {
                // Usage data starts enabled unless the stored "telemetry.usage" value is exactly
                // "off". A missing key reads as null and counts as enabled. The preference is read
                // only when nothing is remembered yet, so later writes to it are not picked up
                // here.
                objRememberedValue3 = ra0.B(!xl0.k(((SharedPreferences) viewModel.app.settings.preferences).getString("telemetry.usage", null), "off"));
                composer.f0(objRememberedValue3);
            }
            // usageEnabled is the same remembered object that is given to SwitchLambda, so the
            // switch and its handler share one state.
            st1 usageEnabled = (s01) objRememberedValue3;
            my0 modifier = h32.X(qq1.b, h32.P(composer));
            tg top = yj.c_2;
            aq measurePolicy = zp.a(top, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, modifier);
            composer.Y();
            boolean inserting = composer.S;
            zs nodeFactory = ro0.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            nb setMeasurePolicy = k4.D;
            o80.E(setMeasurePolicy, composer, measurePolicy);
            nb setLocals = k4.C;
            o80.E(setLocals, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            nb setKeyHash = k4.E;
            o80.E(setKeyHash, composer, hash);
            o80.B(composer);
            nb setModifier = k4.B;
            o80.E(setModifier, composer, modifierResolve);
            String title = o80.G(R.string.tab_me, composer);
            AccountInfo account = uiState.account;
            boolean busy = uiState.busy;
            Diagnostic diagnostic = uiState.diagnostic;
            String subtitle;
            // The subtitle shows the account email, or the account id when the email is empty.
            // With no account there is no subtitle.
            if (account != null) {
                subtitle = account.email;
                if (subtitle.length() == 0) {
                    subtitle = account.id;
                }
            } else {
                subtitle = null;
            }
            hx.k(title, subtitle, null, composer, 0);
            jy0 modifierCompanion = jy0.a;
            my0 balanceModifier = h32.C(modifierCompanion, 16.0F, 16.0F);
            aq balanceMeasurePolicy = zp.a(top, composer, 0);
            int iHashCode2 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap2 = composer.l();
            my0 modifierResolve2 = wl0.H(composer, balanceModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, balanceMeasurePolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap2);
            d4.t(iHashCode2, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve2);
            String balanceLabel = o80.G(R.string.balance, composer);
            j02 bodyStyle = d71.d;
            sz1.b(balanceLabel, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            gj centerVertically = k4.r;
            fj1 balanceRowPolicy = ej1.a(new vg(8.0F, new c((byte) 1)), centerVertically, composer, 54);
            int iHashCode3 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap3 = composer.l();
            my0 modifierResolve3 = wl0.H(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, balanceRowPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap3);
            d4.t(iHashCode3, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve3);
            AccountInfo account2 = uiState.account;
            String balance;
            // Without an account or without a balance, an em dash is shown instead of a number.
            if (account2 == null || (balance = account2.balance) == null) {
                balance = "\u2014";
            }
            nb0 bold = nb0.j;
            long fontSize = p80.x(40);
            long textColor = themeColors.text;
            long letterSpacing = p80.x(-1);
            sz1.b(balance, null, textColor, fontSize, bold, iw1.c, letterSpacing, null, 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261674);
            j02 captionStyle = d71.e;
            long mutedColor = themeColors.textMuted;
            sz1.b("PTC", h32.E(modifierCompanion, 0.0F, 0.0F, 0.0F, 8.0F, 7), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                    54, 0, 131064);
            composer.p(true);
            sz1.b(o80.G(R.string.balance_note, composer), null, themeColors.textFaint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                    0, 131066);
            p80.g(composer, qq1.c(modifierCompanion, 14.0F));
            vg buttonSpacing = new vg(10.0F, new c((byte) 1));
            gj topAlignment = k4.p;
            fj1 buttonRowPolicy = ej1.a(buttonSpacing, topAlignment, composer, 6);
            int iHashCode4 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap4 = composer.l();
            my0 modifierResolve4 = wl0.H(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, buttonRowPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap4);
            d4.t(iHashCode4, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve4);
            String topUpLabel = o80.G(R.string.topup, composer);
            int viewModelBits = dirty & 0xe;
            boolean topUpChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(activity);
            Object objRememberedValue4 = composer.K();
            if (topUpChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new ClickLambda(viewModel, activity, (byte) 1);
                composer.f0(objRememberedValue4);
            }
            rc0 onTopUp = (rc0) objRememberedValue4;
            hp0 weight = new hp0(1.0F, true);
            // Top-up and orders share one enabled flag. Both are disabled while uiState.busy is
            // set.
            boolean enabled = !busy;
            hx.l(topUpLabel, onTopUp, weight, enabled, false, composer, 0, 16);
            String ordersLabel = o80.G(R.string.orders, composer);
            boolean ordersChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(activity);
            Object objRememberedValue5 = composer.K();
            if (ordersChanged || objRememberedValue5 == empty) {
                objRememberedValue5 = new ClickLambda(viewModel, activity, (byte) 2);
                composer.f0(objRememberedValue5);
            }
            hx.i(ordersLabel, (rc0) objRememberedValue5, new hp0(1.0F, true), enabled, composer, 0, 0);
            composer.p(true);
            composer.p(true);
            hx.m(h32.D(modifierCompanion, 16.0F, 0.0F, 2), true, composer, 54, 0);
            String languageLabel = o80.G(R.string.language, composer);
            du locales = sd.b();
            String languageName;
            // When locales.c() is true, the row shows lang_system without looking at any locale.
            if (locales.c()) {
                languageName = context.getString(R.string.lang_system);
            } else {
                Locale locale = locales.b(0);
                String language;
                if (locale != null) {
                    language = locale.getLanguage();
                } else {
                    language = null;
                }
                if (language != null) {
                    // The case labels are String.hashCode of "en" (101·31 + 110 = 3241), "ru"
                    // (3651) and "zh" (3886). The equals check inside each case guards against
                    // another string with the same hash. Any other language, and a null locale,
                    // shows lang_system.
                    switch (language.hashCode()) {
                        case 3241:
                            if (language.equals("en")) {
                                languageName = "English";
                            } else {
                                languageName = context.getString(R.string.lang_system);
                            }
                            break;
                        case 3651:
                            if (language.equals("ru")) {
                                languageName = "Русский";
                            } else {
                                languageName = context.getString(R.string.lang_system);
                            }
                            break;
                        case 3886:
                            if (language.equals("zh")) {
                                languageName = "中文";
                            } else {
                                languageName = context.getString(R.string.lang_system);
                            }
                            break;
                        default:
                            languageName = context.getString(R.string.lang_system);
                            break;
                    }
                } else {
                    languageName = context.getString(R.string.lang_system);
                }
            }
            Object objRememberedValue6 = composer.K();
            if (objRememberedValue6 == empty) {
                objRememberedValue6 = new StateSetter(languageDialogOpen, (byte) 10);
                composer.f0(objRememberedValue6);
            }
            // The value 384 puts onClick's field at 256 + 128. The row's click handler comes from
            // a remembered object that is built once.
            renderLabeledRow(languageLabel, languageName, (rc0) objRememberedValue6, composer, 384);
            hx.m(h32.D(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            n70 fillMaxWidth = qq1.a;
            my0 usageModifier = h32.C(fillMaxWidth, 16.0F, 12.0F);
            gj centerVertically2 = k4.q;
            sg start = yj.b;
            fj1 usageRowPolicy = ej1.a(start, centerVertically2, composer, 48);
            int iHashCode5 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap5 = composer.l();
            my0 modifierResolve5 = wl0.H(composer, usageModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, usageRowPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap5);
            d4.t(iHashCode5, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve5);
            hp0 textWeight = new hp0(1.0F, true);
            aq usageColumnPolicy = zp.a(top, composer, 0);
            int iHashCode6 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap6 = composer.l();
            my0 modifierResolve6 = wl0.H(composer, textWeight);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, usageColumnPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap6);
            d4.t(iHashCode6, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve6);
            String usageTitle = o80.G(R.string.usage_data, composer);
            j02 titleStyle = d71.c;
            sz1.b(usageTitle, null, themeColors.text, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String usageNote = o80.G(R.string.usage_note, composer);
            j02 usageNoteStyle = j02.a(bodyStyle, p80.w(12.5), null, null, 0L, 0L, null, 16777213);
            sz1.b(usageNote, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, usageNoteStyle, composer, 0, 0, 131066);
            composer.p(true);
            p80.g(composer, qq1.f(modifierCompanion, 12.0F));
            // The switch shows the remembered flag, not a fresh read of the preference.
            boolean usageOn = (Boolean) usageEnabled.getValue();
            // The switch handler is rebuilt only for a changed view model. usageEnabled is a
            // remembered object, so the same instance reaches every new handler.
            int usageChanged = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
            Object objRememberedValue7 = composer.K();
            if (usageChanged != 0 || objRememberedValue7 == empty) {
                objRememberedValue7 = new SwitchLambda(viewModel, usageEnabled, (byte) 23);
                composer.f0(objRememberedValue7);
            }
            cd0 onCheckedChange = (cd0) objRememberedValue7;
            long checkedTrack = themeColors.text;
            long checkedThumb = themeColors.accent;
            long uncheckedTrack = themeColors.background;
            long uncheckedBorder = themeColors.border;
            long uncheckedThumb = themeColors.textMuted;
            long transparent = kp.f;
            long checkedIcon = qp.d(ln.L, composer);
            long uncheckedIcon = qp.d(ln.S, composer);
            long disabledCheckedThumbBase = qp.d(ln.w, composer);
            long disabledCheckedThumbTinted = kp.b(ln.x, disabledCheckedThumbBase);
            y30 colorSchemeLocal = qp.a;
            long disabledCheckedThumb = hx.u(disabledCheckedThumbTinted, ((op) composer.j(colorSchemeLocal)).p);
            long disabledCheckedTrackBase = qp.d(ln.A, composer);
            float disabledTrackOpacity = ln.B;
            long disabledCheckedTrack = hx.u(kp.b(disabledTrackOpacity, disabledCheckedTrackBase), ((op) composer.j(colorSchemeLocal)).p);
            long disabledCheckedIconBase = qp.d(ln.y, composer);
            long disabledCheckedIcon = hx.u(kp.b(ln.z, disabledCheckedIconBase), ((op) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedThumbBase = qp.d(ln.C, composer);
            long disabledUncheckedThumb = hx.u(kp.b(ln.D, disabledUncheckedThumbBase), ((op) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedTrack = hx.u(kp.b(disabledTrackOpacity, qp.d(ln.G, composer)), ((op) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedBorder = hx.u(kp.b(disabledTrackOpacity, qp.d(ln.H, composer)), ((op) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedIconBase = qp.d(ln.E, composer);
            long disabledUncheckedIcon = hx.u(kp.b(ln.F, disabledUncheckedIconBase), ((op) composer.j(colorSchemeLocal)).p);
            fw1.a(usageOn, onCheckedChange, null, false, new cw1(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                    disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder,
                    disabledUncheckedIcon), composer, 0);
            composer.p(true);
            hx.m(h32.D(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            my0 diagModifier = h32.C(fillMaxWidth, 16.0F, 12.0F);
            aq diagColumnPolicy = zp.a(new vg(6.0F, new c((byte) 1)), composer, 6);
            int iHashCode7 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap7 = composer.l();
            my0 modifierResolve7 = wl0.H(composer, diagModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, diagColumnPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap7);
            d4.t(iHashCode7, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve7);
            sz1.b(o80.G(R.string.diagnostics, composer), null, themeColors.text, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    1572864, 0, 131002);
            String diagNote = o80.G(R.string.diag_note, composer);
            j02 diagNoteStyle = j02.a(bodyStyle, p80.w(12.5), null, null, 0L, 0L, null, 16777213);
            sz1.b(diagNote, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, diagNoteStyle, composer, 0, 0, 131066);
            DiagRunning running = DiagRunning.INSTANCE;
            // Diagnostic states are matched in this order: running, sent, failed, idle. Sent shows
            // the ticket id and a button bound to that exact diagnostic object.
            if (xl0.k(diagnostic, running)) {
                composer.V(90310322);
                sz1.b(o80.G(R.string.diag_running, composer), null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        0, 0, 131066);
                composer.p(false);
            } else if (diagnostic instanceof DiagSent) {
                composer.V(90441545);
                sz1.b(o80.H(R.string.diag_sent, new Object[]{((DiagSent) diagnostic).ticketId}, composer), null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                String ticketLabel = o80.G(R.string.diag_ticket, composer);
                boolean ticketChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(activity) | composer.h(diagnostic);
                Object objRememberedValue8 = composer.K();
                if (ticketChanged || objRememberedValue8 == empty) {
                    objRememberedValue8 = new TicketAction(viewModel, activity, diagnostic, (byte) 11);
                    composer.f0(objRememberedValue8);
                }
                hx.j(ticketLabel, (rc0) objRememberedValue8, null, 0L, composer, 0, 12);
                composer.p(false);
            } else if (diagnostic instanceof DiagFailed) {
                composer.V(90852171);
                sz1.b(o80.G(((DiagFailed) diagnostic).rateLimited ? R.string.diag_rate : R.string.diag_fail, composer), null, themeColors.danger, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.p(false);
            } else {
                // Any diagnostic outside the four handled kinds ends the method at di1.a() and
                // returns. The restart object at the end is then never set.
                if (!xl0.k(diagnostic, DiagIdle.INSTANCE)) {
                    composer.V(-135635352);
                    composer.p(false);
                    di1.a();
                    return;
                }
                composer.V(91006117);
                composer.p(false);
            }
            // The run button shows for idle and failed states, so a failed run can be started
            // again. It is hidden while running or once a ticket exists.
            if (!xl0.k(diagnostic, running) && !(diagnostic instanceof DiagSent)) {
                composer.V(-135608668);
                String runLabel = o80.G(R.string.diag_run, composer);
                int runChanged = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
                Object objRememberedValue9 = composer.K();
                if (runChanged != 0 || objRememberedValue9 == empty) {
                    objRememberedValue9 = new ActionLambda(viewModel, (byte) 0);
                    composer.f0(objRememberedValue9);
                }
                hx.i(runLabel, (rc0) objRememberedValue9, null, false, composer, 0, 12);
            } else {
                composer.V(91168743);
            }
            composer.p(false);
            composer.p(true);
            hx.m(h32.D(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            my0 signOutModifier = h32.C(fillMaxWidth, 16.0F, 12.0F);
            aq signOutColumnPolicy = zp.a(top, composer, 0);
            int iHashCode8 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap8 = composer.l();
            my0 modifierResolve8 = wl0.H(composer, signOutModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, signOutColumnPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap8);
            d4.t(iHashCode8, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve8);
            String signOutLabel = o80.G(R.string.signout, composer);
            Object objRememberedValue10 = composer.K();
            if (objRememberedValue10 == empty) {
                objRememberedValue10 = new StateSetter(signOutDialogOpen, (byte) 11);
                composer.f0(objRememberedValue10);
            }
            hx.j(signOutLabel, (rc0) objRememberedValue10, null, themeColors.danger, composer, 48, 4);
            composer.p(true);
            hx.m(h32.D(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            my0 versionModifier = h32.B(fillMaxWidth, 16.0F);
            fj1 versionRowPolicy = ej1.a(start, topAlignment, composer, 0);
            int iHashCode9 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap9 = composer.l();
            my0 modifierResolve9 = wl0.H(composer, versionModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, versionRowPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap9);
            d4.t(iHashCode9, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve9);
            String versionLabel = o80.G(R.string.version, composer);
            long versionColor = themeColors.textMuted;
            sz1.b(versionLabel, new hp0(1.0F, true), versionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            // The version arguments "1.0.0", 6 and "beta" are repeated on the sign-in screen. The
            // two must be kept in step.
            sz1.b(o80.H(R.string.version_value, new Object[]{"1.0.0", 6, "beta"}, composer), null, themeColors.textMuted, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.p(true);
            composer.p(true);
            // The language dialog is drawn through renderChoiceRetry, whose dismiss handler is
            // bound to languageDialogOpen.
            if ((Boolean) languageDialogOpen.getValue()) {
                composer.V(-1946027453);
                Object objRememberedValue11 = composer.K();
                if (objRememberedValue11 == empty) {
                    objRememberedValue11 = new StateSetter(languageDialogOpen, (byte) 12);
                    composer.f0(objRememberedValue11);
                }
                renderChoiceRetry((rc0) objRememberedValue11, composer, 6);
            } else {
                composer.V(-197273340);
            }
            composer.p(false);
            // The sign-out dialog stays composed only while signOutDialogOpen is true. The same
            // flag is passed into its content.
            if ((Boolean) signOutDialogOpen.getValue()) {
                composer.V(-197219710);
                long background = themeColors.background;
                Object objRememberedValue12 = composer.K();
                if (objRememberedValue12 == empty) {
                    objRememberedValue12 = new StateSetter(signOutDialogOpen, (byte) 13);
                    composer.f0(objRememberedValue12);
                }
                xl0.a((rc0) objRememberedValue12, ta2.C(1212973748, new ScreenLambda(viewModel, activity, signOutDialogOpen, themeColors), composer), null,
                        ta2.C(-509028938, new ToggleLambda(signOutDialogOpen, themeColors, (byte) 2), composer), m6.i,
                        ta2.C(-944549319, new TextLambda(themeColors, (byte) 3), composer), null, background, 0L, 0L, 0L, null, composer, 1772598, 16020);
                composer.p(false);
            } else {
                composer.V(-196596796);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderTabs(viewModel, uiState, activity, changed, (byte) 0);
        }
    }

    /**
     * The selected flag and onClick are passed straight into the sheet content along with the
     * item.
     */
    public static final void renderChoiceSheet(CatalogItem catalogItem, boolean selected, rc0 onClick, xd0 composer, int changed) {
        composer.W(1023970957);
        int dirty = (composer.f(catalogItem) ? 4 : 2) | changed | (composer.g(selected) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.j(n6.b);
            hx.n(null, ta2.C(-334742560, new ChoiceSheetLambda(catalogItem, themeColors, onClick, selected, context), composer), composer, 48);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderChoice(catalogItem, selected, onClick, changed);
        }
    }

    /**
     * The label takes the remaining width and is drawn bold. The value follows at its natural
     * width. The whole row runs onClick.
     */
    public static final void renderLabeledRow(String label, String value, rc0 onClick, xd0 composer, int changed) {
        composer.W(-1459822438);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(value) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            my0 modifier = h32.C(wj.n(qq1.a, false, null, null, onClick, 15), 16.0F, 14.0F);
            gj centerVertically = k4.q;
            fj1 measurePolicy = ej1.a(yj.b, centerVertically, composer, 48);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(ro0.X);
            } else {
                composer.i0();
            }
            o80.E(k4.D, composer, measurePolicy);
            o80.E(k4.C, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            o80.E(k4.E, composer, hash);
            o80.B(composer);
            o80.E(k4.B, composer, modifierResolve);
            j02 style = d71.c;
            long textColor = themeColors.text;
            nb0 bold = nb0.j;
            // dirty & 0xe hands label's field to sz1.b as its first-argument bits.
            sz1.b(label, new hp0(1.0F, true), textColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe | 0x180000, 0,
                    131000);
            // dirty >> 3 & 0xe moves value's field from bits 4 to 6 down to bits 1 to 3, the
            // first-argument position of sz1.b. For example, 32 becomes 4.
            sz1.b(value, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderLabel(label, value, onClick, changed);
        }
    }

    /**
     * The sign-in button, its progress label and the failure text all derive from
     * uiState.signInStatus.
     */
    public static final void renderSignInScreen(UiState uiState, rc0 onSignIn, xd0 composer, int changed) {
        // status is read once from uiState. Every check below uses this one value.
        SignInStatus status = uiState.signInStatus;
        composer.W(1804487279);
        int dirty = changed | (composer.f(uiState) ? 4 : 2) | (composer.h(onSignIn) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            my0 modifier = h32.C(h32.X(yj.L(yj.V(qq1.b)), h32.P(composer)), 24.0F, 20.0F);
            aq measurePolicy = zp.a(yj.c_2, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, modifier);
            composer.Y();
            boolean inserting = composer.S;
            zs nodeFactory = ro0.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            nb setMeasurePolicy = k4.D;
            o80.E(setMeasurePolicy, composer, measurePolicy);
            nb setLocals = k4.C;
            o80.E(setLocals, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            nb setKeyHash = k4.E;
            o80.E(setKeyHash, composer, hash);
            o80.B(composer);
            nb setModifier = k4.B;
            o80.E(setModifier, composer, modifierResolve);
            gj centerVertically = k4.q;
            fj1 headerRowPolicy = ej1.a(new vg(10.0F, new c((byte) 1)), centerVertically, composer, 54);
            int iHashCode2 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap2 = composer.l();
            jy0 modifierCompanion = jy0.a;
            my0 modifierResolve2 = wl0.H(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, headerRowPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap2);
            d4.t(iHashCode2, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve2);
            nb0 semiBold = nb0.k;
            long appNameSize = p80.x(20);
            sz1.b("Proxy302", null, themeColors.text, appNameSize, semiBold, null, p80.w(-0.3), null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                    261802);
            j02 captionStyle = d71.e;
            sz1.b("beta", null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 131066);
            composer.p(true);
            p80.g(composer, qq1.c(new hp0(1.0F, true), 56.0F));
            String titleLine1 = o80.G(R.string.signin_title_1, composer);
            long fontSize1 = p80.x(38);
            long lineHeight1 = p80.x(44);
            nb0 bold = nb0.j;
            sz1.b(titleLine1, null, themeColors.text, fontSize1, bold, null, p80.w(-0.8), null, lineHeight1, 0, false, 0, 0, null, composer, 1597440, 48, 259754);
            String titleLine2 = o80.G(R.string.signin_title_2, composer);
            long fontSize2 = p80.x(38);
            long lineHeight2 = p80.x(44);
            sz1.b(titleLine2, null, themeColors.text, fontSize2, bold, null, p80.w(-0.8), null, lineHeight2, 0, false, 0, 0, null, composer, 1597440, 48, 259754);
            p80.g(composer, qq1.c(modifierCompanion, 20.0F));
            String lede = o80.G(R.string.signin_lede, composer);
            j02 ledeStyle = j02.a(d71.c, p80.x(15), null, null, 0L, p80.x(24), null, 16646141);
            sz1.b(lede, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ledeStyle, composer, 0, 0, 131066);
            p80.g(composer, qq1.c(modifierCompanion, 32.0F));
            OpeningStatus opening = OpeningStatus.INSTANCE;
            // isOpening and inProgress come from the same status. The button is disabled during
            // both the opening and finishing phases.
            boolean isOpening = xl0.k(status, opening);
            FinishingStatus finishing = FinishingStatus.INSTANCE;
            boolean inProgress = isOpening || xl0.k(status, finishing);
            String buttonLabel;
            // The label follows the same order as inProgress: opening, then finishing, then the
            // normal sign-in text.
            if (xl0.k(status, opening)) {
                composer.V(129620160);
                buttonLabel = o80.G(R.string.signin_opening, composer);
                composer.p(false);
            } else if (xl0.k(status, finishing)) {
                composer.V(129622754);
                buttonLabel = o80.G(R.string.signin_finishing, composer);
                composer.p(false);
            } else {
                composer.V(129624863);
                buttonLabel = o80.G(R.string.signin_button, composer);
                composer.p(false);
            }
            // dirty & 0x70 forwards onSignIn's field, which sits in the second position of both
            // this method and hx.l.
            hx.l(buttonLabel, onSignIn, qq1.a, !inProgress, true, composer, dirty & 0x70 | 0x6180, 0);
            p80.g(composer, qq1.c(modifierCompanion, 12.0F));
            String note = o80.G(R.string.signin_note, composer);
            j02 bodyStyle = d71.d;
            sz1.b(note, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            FailedStatus failedStatus;
            // The failure message appears only for a FailedStatus. Every other status adds no
            // space and no text below the note.
            if (status instanceof FailedStatus) {
                failedStatus = (FailedStatus) status;
            } else {
                failedStatus = null;
            }
            if (failedStatus == null) {
                composer.V(-276264563);
                composer.p(false);
            } else {
                composer.V(-276264562);
                p80.g(composer, qq1.c(modifierCompanion, 14.0F));
                String code = failedStatus.code;
                int messageRes;
                // "denied" and "cancelled" both map to the same cancelled message. Unknown codes
                // fall back to signin_fail_other, so new codes need their own case to get a
                // specific text.
                switch (code) {
                    case "denied":
                        messageRes = R.string.signin_fail_cancelled;
                        break;
                    case "expired":
                        messageRes = R.string.signin_fail_expired;
                        break;
                    case "no_browser":
                        messageRes = R.string.signin_no_browser;
                        break;
                    case "cancelled":
                        messageRes = R.string.signin_fail_cancelled;
                        break;
                    case "not_back":
                        messageRes = R.string.signin_fail_not_back;
                        break;
                    case "network":
                        messageRes = R.string.signin_fail_network;
                        break;
                    default:
                        messageRes = R.string.signin_fail_other;
                        break;
                }
                sz1.b(o80.G(messageRes, composer), null, themeColors.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.p(false);
            }
            p80.g(composer, qq1.c(new hp0(1.0F, true), 40.0F));
            // These version arguments match those in renderMeTab and must change together with
            // them.
            sz1.b(o80.H(R.string.version_value, new Object[]{"1.0.0", 6, "beta"}, composer), null, themeColors.textFaint, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderMain((byte) 16, changed, uiState, onSignIn);
        }
    }

    public static final void renderTicketsTab(ProxyViewModel viewModel, UiState uiState, Activity activity, xd0 composer, int changed) {
        composer.W(898500017);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(uiState) ? 32 : 16) | (composer.h(activity) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.ThemeColorsLocal);
            n70 fillMaxSize = qq1.b;
            aq measurePolicy = zp.a(yj.c_2, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap = composer.l();
            my0 modifierResolve = wl0.H(composer, fillMaxSize);
            composer.Y();
            boolean inserting = composer.S;
            zs nodeFactory = ro0.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            nb setMeasurePolicy = k4.D;
            o80.E(setMeasurePolicy, composer, measurePolicy);
            nb setLocals = k4.C;
            o80.E(setLocals, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            nb setKeyHash = k4.E;
            o80.E(setKeyHash, composer, hash);
            o80.B(composer);
            nb setModifier = k4.B;
            o80.E(setModifier, composer, modifierResolve);
            hx.k(o80.G(R.string.tab_tickets, composer), o80.G(R.string.tickets_sub, composer), null, composer, 0);
            my0 contentModifier = h32.B(qq1.a, 16.0F);
            aq contentPolicy = zp.a(new vg(12.0F, new c((byte) 1)), composer, 6);
            int iHashCode2 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap2 = composer.l();
            my0 modifierResolve2 = wl0.H(composer, contentModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, contentPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap2);
            d4.t(iHashCode2, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve2);
            String lede = o80.G(R.string.tickets_lede, composer);
            j02 ledeStyle = d71.c;
            sz1.b(lede, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ledeStyle, composer, 0, 0, 131066);
            fj1 buttonRowPolicy = ej1.a(new vg(10.0F, new c((byte) 1)), k4.p, composer, 6);
            int iHashCode3 = Long.hashCode(composer.T);
            e91 currentCompositionLocalMap3 = composer.l();
            my0 modifierResolve3 = wl0.H(composer, jy0.a);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            o80.E(setMeasurePolicy, composer, buttonRowPolicy);
            o80.E(setLocals, composer, currentCompositionLocalMap3);
            d4.t(iHashCode3, composer, setKeyHash, composer);
            o80.E(setModifier, composer, modifierResolve3);
            String newTicketLabel = o80.G(R.string.tickets_new, composer);
            int viewModelBits = dirty & 0xe;
            // Both ticket buttons are rebuilt when the view model or the activity changes. Each
            // captures its own activity.
            boolean newTicketChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(activity);
            Object objRememberedValue = composer.K();
            jo empty = ms.a;
            if (newTicketChanged || objRememberedValue == empty) {
                objRememberedValue = new ClickLambda(viewModel, activity, (byte) 3);
                composer.f0(objRememberedValue);
            }
            // New ticket and my tickets are both disabled while uiState.busy is set.
            hx.l(newTicketLabel, (rc0) objRememberedValue, new hp0(1.0F, true), !uiState.busy, false, composer, 0, 16);
            String myTicketsLabel = o80.G(R.string.tickets_mine, composer);
            boolean myTicketsChanged = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(activity);
            Object objRememberedValue2 = composer.K();
            if (myTicketsChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new ClickLambda(viewModel, activity, (byte) 4);
                composer.f0(objRememberedValue2);
            }
            hx.i(myTicketsLabel, (rc0) objRememberedValue2, new hp0(1.0F, true), !uiState.busy, composer, 0, 0);
            composer.p(true);
            String hint = o80.G(R.string.tickets_diag_hint, composer);
            j02 bodyStyle = d71.d;
            sz1.b(hint, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        kf1 scopeStateEndRestartGroup = composer.r();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.d = new ReRenderTabs(viewModel, uiState, activity, changed, (byte) 1);
        }
    }

    /**
     * str is copied as plain text under the label "Proxy302". Without a ClipboardManager, nothing
     * is copied and no error is raised.
     */
    public static final void copyToClipboard(Context context, String str) {
        ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
        // getSystemService can return null, so the method returns instead of failing.
        if (clipboardManager == null) {
            return;
        }
        ClipData clipDataNewPlainText = ClipData.newPlainText("Proxy302", str);
        // Marks the clip as sensitive so the system hides its preview.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        clipDataNewPlainText.getDescription().setExtras(persistableBundle);
        clipboardManager.setPrimaryClip(clipDataNewPlainText);
    }
}
