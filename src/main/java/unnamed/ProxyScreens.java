/*
 * Renders the client's screens through a composer. A root screen collects the view model's UI
 * state and shows either sign-in or a tabbed section. Tab bodies cover IPs, market, tickets and
 * the account, and smaller pieces draw tag rows, proxy and catalog cards, a tag badge, a labeled
 * row and a language dialog. Each render method opens a restart group, mostly builds a dirty mask
 * from which arguments changed, then either emits its nodes or skips to the group end, and finally
 * stores a re-render block in the restart scope. Dialog flags, click lambdas and effects live in
 * composer slots read by rememberedValue in a fixed order, with Sentinel.EMPTY marking a first
 * visit; UiState flows down from renderMainScreen while actions go back to ProxyViewModel through
 * lambdas holding the view model and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.PersistableBundle;

import com.zallelin.client.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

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

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Only static members are declared here, so the class is used purely through its static render
 * functions, the option list and the clipboard helper.
 */
public abstract class ProxyScreens {
    /**
     * Four (tag, name) pairs in a fixed order. The first pairs an empty tag with a null name; each
     * of the other three pairs a language tag with that language's own name. The same three names
     * also appear as literals in renderMeTab's locale switch, and changing one place does not
     * change the other.
     */
    public static final List languageOptions = CollectionsKt.listOf(new Pair[]{new Pair("", null), new Pair("zh-Hans", "中文"),
            new Pair("en", "English"), new Pair("ru", "Русский")});

    /**
     * Shows AiService tags in one of two modes chosen by onSelect: a single joined text line when
     * it is null, or a wrapping row of chips otherwise. Below the tags it adds a warning line per
     * unavailable service. The row's click handler is a remembered StateSetter over dialogOpen,
     * and a dialog built from list and text is emitted after the column whenever dialogOpen holds
     * true.
     */
    public static final void renderTags(List list, String text, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(1090806458);
        int dirty;
        // list's field in changed is values 2 and 4. Only when the caller left both clear does the
        // method ask composer.changed(list); for example changed = 4 keeps the caller's answer and
        // skips the comparison. text gets the same treatment at 0x30 on the next line, while
        // onSelect is compared with changedInstance on every pass.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(list) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.changed(text) ? 32 : 16) : dirty) | (composer.changedInstance(onSelect) ? 256 : 128);
        // The body is skipped only when dirty & 0x93 equals 146: bit 0 clear and every field
        // carrying its unchanged bit (2, 16, 128). For example, with list changed and the rest
        // unchanged, dirty holds 4 + 16 + 128 and the masked value is 144, so the body runs.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // rememberedValue reads the next slot of this group and returns Sentinel.EMPTY on the
            // first composition, when a state holding false is created and stored; later passes
            // get the same MutableState back. Slot reads must keep this order, since moving or
            // adding one would hand every later read another slot's value.
            Object rememberedDialogOpen = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (rememberedDialogOpen == empty) {
                rememberedDialogOpen = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialogOpen);
            }
            MutableState dialogOpen = (MutableState) rememberedDialogOpen;
            FillModifier fillMaxWidth = Sizing.fillWidth;
            // hasTags is passed to the clickable modifier below, so with an empty list the row
            // gets false there and the remembered handler is still built but tied to a row that
            // cannot open the dialog.
            boolean hasTags = !list.isEmpty();
            Object onOpenDialog = composer.rememberedValue();
            if (onOpenDialog == empty) {
                onOpenDialog = new StateSetter(dialogOpen, (byte) 6);
                composer.updateRememberedValue(onOpenDialog);
            }
            // The click handler is remembered without keys because it only captures dialogOpen,
            // which itself lives in a slot of this group for as long as the group exists.
            Modifier modifier = Connectivity.padding(ModifierKit.clickable(fillMaxWidth, hasTags, null, null, (Function0) onOpenDialog, 14), 0.0F, 2.0F, 1);
            Placement measurePolicy = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
            // The key hash, current locals and materialized modifier are gathered before the node
            // opens and written to it right after, in the same order used by every node in this
            // file.
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, modifier);
            // startReusableNode opens the column node; composer.inserting tells whether this pass
            // creates it with LayoutNodes.FACTORY or reuses the existing one. The Ui.set calls
            // that follow push measure policy, locals, key hash and modifier onto it, and the node
            // stays open until composer.end(true) after the warnings.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
            Ui.set(UiNodes.setLocalMap, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            Ui.set(UiNodes.setKeyHash, composer, hash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, modifierResolve);
            // With no onSelect the tags are read-only: they are shown as one bold text line in the
            // theme text colour, and FeatureTags.DEFAULTS is not consulted in this branch.
            if (onSelect == null) {
                composer.startReplaceGroup(945306704);
                Object tagTransform = composer.rememberedValue();
                if (tagTransform == empty) {
                    tagTransform = new TypeConverter((byte) 1);
                    composer.updateRememberedValue(tagTransform);
                }
                // Each tag is first mapped through the remembered tagTransform, then joined with a
                // middle dot padded by two spaces on each side, so three mapped tags a, b and c
                // read "a  ·  b  ·  c".
                String joined = CollectionJoiner.joinToString(list, "  \u00b7  ", null, null, (Function1) tagTransform, 30);
                TextStyle style = TextStyles.body;
                Text.render(joined, null, themeColors.text, 0L, FontWeights.Bold, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
                composer.end(false);
            } else {
                // With onSelect present the chips come from items, which is the caller's list or,
                // when that is empty, one AiService per FeatureTags.DEFAULTS entry, built in the
                // map's insertion order.
                composer.startReplaceGroup(945548721);
                List items;
                if (list.isEmpty()) {
                    // Without own tags, offer the default set as chips.
                    LinkedHashMap defaults = FeatureTags.DEFAULTS;
                    ArrayList defaultItems = new ArrayList<>(defaults.size());
                    for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        // Only key and value are filled; the other three constructor arguments
                        // stay null. The warnings further down are computed from list, not items,
                        // so these default entries never produce one.
                        defaultItems.add(new AiService(key, value, null, null, null));
                    }
                    items = defaultItems;
                } else {
                    items = list;
                }
                // ContentLambda gets items, the original list, the theme and onSelect, and the
                // chips are emitted inside flowRow's wrapping layout; the lambda is remembered
                // under a fixed key so it keeps one group identity across passes.
                FlowLayout.flowRow(null, new StyledDp(6.0F, new SpacedByAlignment((byte) 1)), new StyledDp(0.0F, new SpacedByAlignment((byte) 1)), UiNodes.centerVertically, 0, 0,
                        ComposableLambda.remember(341494777, new ContentLambda(items, themeColors, list, onSelect, (byte) 3), composer), composer, 1576368);
                composer.end(false);
            }
            composer.startReplaceGroup(1554563476);
            // Only services whose available is exactly Boolean.FALSE are collected; null or TRUE
            // count as available. Every element of list is cast to AiService here, and an empty
            // list leaves unavailable empty so no warning appears.
            ArrayList unavailable = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (Intrinsics.areEqual(((AiService) item).available, Boolean.FALSE)) {
                    unavailable.add(item);
                }
            }
            int size = unavailable.size();
            for (int index = 0; index < size; index++) {
                // One 12.5 sp line in the warning colour per unavailable service, in list order;
                // its text comes from Composables.unavailableNote for that service and the current
                // context.
                String warning = Composables.unavailableNote(context, (AiService) unavailable.get(index));
                TextStyle warningStyle = TextStyle.copy(TextStyles.body, Dimensions.sp(12.5), null, null, 0L, 0L, null, 16777213);
                Text.render(warning, null, themeColors.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066);
            }
            // end(false) closes the warning replace group and end(true) closes the column node, so
            // the dialog below is emitted after the column rather than inside it.
            composer.end(false);
            composer.end(true);
            // The dialog group exists only while dialogOpen holds true; the else branch opens and
            // closes an empty group under its own key so both branches leave the group structure
            // balanced.
            if ((Boolean) dialogOpen.getValue()) {
                composer.startReplaceGroup(494726266);
                long background = themeColors.background;
                Object onDismissDialog = composer.rememberedValue();
                if (onDismissDialog == empty) {
                    onDismissDialog = new StateSetter(dialogOpen, (byte) 7);
                    composer.updateRememberedValue(onDismissDialog);
                }
                // The dismiss handler is a second StateSetter over the same dialogOpen, so the
                // click handler, the dismiss handler and the ToggleLambda all capture one flag.
                // The body lambda receives list, text, the theme, context and dialogOpen; the
                // title is DialogTitles.aiServices and the container uses the theme background.
                Dialogs.alertDialog((Function0) onDismissDialog, ComposableLambda.remember(1828340749, new ToggleLambda(dialogOpen, themeColors, (byte) 0), composer), null, null, DialogTitles.aiServices,
                        ComposableLambda.remember(1190394600, new TagDialogLambda(list, text, themeColors, context, dialogOpen), composer), null, background, 0L, 0L, 0L, null, composer,
                        1769526, 16028);
                composer.end(false);
            } else {
                composer.startReplaceGroup(495975752);
                composer.end(false);
            }
        } else {
            // Nothing relevant changed and skipping is allowed, so the group's previously emitted
            // content is kept as it is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope when this group can be recomposed on its own; the block
        // stored there is built from list, text, onSelect and the original changed value.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderTags(list, text, onSelect, changed);
        }
    }

    /**
     * Draws a small box with a 1 dp border in the text colour, 4 dp rounded corners and 5/1
     * padding, holding the ai_tag resource string at 11 sp SemiBold. label is not drawn; it only
     * reaches the semantics block built by TagLambda.
     */
    public static final void renderAiTagBadge(String label, Composer composer, int changed) {
        composer.startRestartGroup(-1681783033);
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        // Single-argument skip test: the body is skipped only when dirty & 3 is 2, meaning bit 0
        // clear and label reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            long textColor = themeColors.text;
            RoundedCornerShape shape = RoundedShape.of(4.0F);
            SolidColor brush = new SolidColor(textColor);
            Modifier modifier = Connectivity.padding(new BorderModifierNodeElement(1.0F, brush, shape), 5.0F, 1.0F);
            // labelChanged is 1 when label's field holds 4, so a new label rebuilds the semantics
            // block; otherwise the stored block is reused. The rebuild is needed because TagLambda
            // is constructed with the label value it was given.
            int labelChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object semanticsBlock = composer.rememberedValue();
            if (labelChanged != 0 || semanticsBlock == Sentinel.EMPTY) {
                semanticsBlock = new TagLambda(label, (byte) 2);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier semanticsModifier = Semantics.semantics(modifier, false, (Function1) semanticsBlock);
            BoxPolicy measurePolicy = ContentLoader.boxMeasurePolicy(UiNodes.topStart, false);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, semanticsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
            Ui.set(UiNodes.setLocalMap, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            Ui.set(UiNodes.setKeyHash, composer, hash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, modifierResolve);
            // The visible text is a fixed resource string, so passing a different label changes
            // nothing on screen.
            String tagText = Ui.stringResource(R.string.ai_tag, composer);
            TextStyle style = TextStyle.copy(TextStyles.body, Dimensions.sp(11), null, null, 0L, 0L, null, 16777213);
            Text.render(tagText, null, themeColors.text, 0L, FontWeights.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderBanner(label, changed, (byte) 18);
        }
    }

    /**
     * Root screen: turns viewModel.uiState into composition state tied to the lifecycle, sets up a
     * snackbar host and an effect keyed on viewModel, then draws renderSignInScreen or
     * renderOrdersSection inside a full-size background box depending on UiState.signedIn.
     */
    public static final void renderMainScreen(ProxyViewModel viewModel, Activity activity, Composer composer, int changed) {
        composer.startRestartGroup(-1581475822);
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed | (composer.changedInstance(activity) ? 32 : 16);
        // Two arguments: skipping needs dirty & 0x13 to equal 18, i.e. viewModel and activity both
        // carrying their unchanged bits (2 and 16) with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Collect the UI state while the lifecycle is at least started.
            Object[] keys = new Object[4];
            StateFlow uiStateFlow = viewModel.uiState;
            keys[0] = uiStateFlow;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.LocalLifecycleOwner);
            Object initialValue = uiStateFlow.getValue();
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            keys[1] = lifecycle;
            keys[2] = Lifecycle.State.STARTED;
            // keys holds the flow, the lifecycle, the minimum state STARTED and an empty coroutine
            // context; these four values decide when the collecting effect is recreated.
            EmptyCoroutineContext coroutineContext = (EmptyCoroutineContext) (keys[3] = EmptyCoroutineContext.INSTANCE);
            // The non-short-circuit | runs every comparison on each pass, so the number of
            // composer.changed calls stays fixed. If any of them reports a difference, the
            // producer EffectBlock is rebuilt around the current lifecycle and flow.
            boolean lifecycleChanged = composer.changedInstance(lifecycle) | composer.changed(3) | composer.changedInstance(coroutineContext) | composer.changedInstance(uiStateFlow);
            Object rememberedProducer = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (lifecycleChanged || rememberedProducer == empty) {
                rememberedProducer = new EffectBlock(lifecycle, uiStateFlow, null, (byte) 6);
                composer.updateRememberedValue(rememberedProducer);
            }
            Function2 producer = (Function2) rememberedProducer;
            // The state is seeded once with the flow value read on this pass; on later passes the
            // stored state is reused and initialValue is ignored, so newer values must come from
            // the block built below, which holds this state.
            Object rememberedUiState = composer.rememberedValue();
            if (rememberedUiState == empty) {
                rememberedUiState = StateFactory.mutableStateOf(initialValue);
                composer.updateRememberedValue(rememberedUiState);
            }
            MutableState uiState = (MutableState) rememberedUiState;
            Object[] effectKeys = Arrays.copyOf(keys, 4);
            boolean producerChanged = composer.changedInstance(producer);
            Object rememberedBlock = composer.rememberedValue();
            if (producerChanged || rememberedBlock == empty) {
                // The second EffectBlock pairs the producer with uiState and is rebuilt only when
                // producer is a new instance, which happens when one of the lifecycle keys changed
                // above.
                rememberedBlock = new EffectBlock(producer, uiState, null, (byte) 15);
                composer.updateRememberedValue(rememberedBlock);
            }
            Function2 block = (Function2) rememberedBlock;
            CoroutineContext parentContext = composer.applyCoroutineContext;
            // effectKeys and launchKeys are copies of keys, so later writes to keys cannot alter
            // what is compared here.
            Object[] launchKeys = Arrays.copyOf(effectKeys, effectKeys.length);
            // keysChanged starts from a comparison of the key count, which is 4 on every pass, and
            // ORs in one comparison per key; a new LaunchedEffectImpl with the current block is
            // stored when any key differs or on the first composition.
            boolean keysChanged = composer.changed(launchKeys.length);
            for (Object key : launchKeys) {
                keysChanged |= composer.changed(key);
            }
            Object rememberedEffect = composer.rememberedValue();
            if (keysChanged || rememberedEffect == empty) {
                composer.updateRememberedValue(new LaunchedEffectImpl(parentContext, block));
            }
            // The snackbar host state is created once and shared by the effect and the orders section.
            Object rememberedSnackbarHostState = composer.rememberedValue();
            if (rememberedSnackbarHostState == empty) {
                rememberedSnackbarHostState = new SnackbarHostState();
                composer.updateRememberedValue(rememberedSnackbarHostState);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedSnackbarHostState;
            // context is read here only for the effect block; a new context rebuilds that block
            // through the changedInstance check below.
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            int viewModelBits = dirty & 0xe;
            // viewModelBits == 4 already shows that composer.changedInstance(viewModel) returned true when dirty
            // was built. The || then skips calling it a second time. Only otherwise is it asked
            // again.
            boolean effectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(context);
            Object rememberedEffectBlock = composer.rememberedValue();
            if (effectChanged || rememberedEffectBlock == empty) {
                // The effect block captures viewModel, the shared snackbarHostState and context,
                // and is rebuilt when viewModel or context changes.
                EffectBlock effectBlock = new EffectBlock(viewModel, snackbarHostState, context, null, (byte) 11);
                composer.updateRememberedValue(effectBlock);
                rememberedEffectBlock = effectBlock;
            }
            // The effect is keyed on viewModel and captures the same snackbarHostState that
            // renderOrdersSection receives.
            Composables.launchedEffect((Function2) rememberedEffectBlock, composer, viewModel);
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            // Full-size box painted with the theme background; both branches below are drawn
            // inside it and the snackbar host is aligned to its bottom centre with navigation-bar
            // padding.
            Modifier modifier = Widgets.background(Sizing.fillSize, themeColors.background, ModifierKit.rectangle);
            BoxPolicy measurePolicy = ContentLoader.boxMeasurePolicy(UiNodes.topStart, false);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
            Ui.set(UiNodes.setLocalMap, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            Ui.set(UiNodes.setKeyHash, composer, hash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, modifierResolve);
            // Signed-out users get the sign-in screen; its click handler, ClickLambda variant 0
            // over viewModel and activity, is rebuilt when either of them changes.
            if (!((UiState) uiState.getValue()).signedIn) {
                composer.startReplaceGroup(764857267);
                UiState signedOutState = (UiState) uiState.getValue();
                boolean clickChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(activity);
                Object onSignIn = composer.rememberedValue();
                if (clickChanged || onSignIn == empty) {
                    onSignIn = new ClickLambda(viewModel, activity, (byte) 0);
                    composer.updateRememberedValue(onSignIn);
                }
                // renderSignInScreen is called with changed 0, so it compares uiState and onSignIn
                // itself rather than relying on bits from here.
                renderSignInScreen(signedOutState, (Function0) onSignIn, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(764859579);
                // changed for renderOrdersSection is assembled from this dirty: viewModelBits
                // stays in the first field, and dirty << 3 & 0x380 moves activity's field into the
                // third field. For example activity changed gives 32 here and 256 there, unchanged
                // gives 16 and 128. uiState's field is left clear so the callee compares it, and
                // 0xc08 adds fixed bits, including the fourth field.
                renderOrdersSection(viewModel, (UiState) uiState.getValue(), activity, snackbarHostState, composer, 0xc08 | viewModelBits | dirty << 3 & 0x380);
                composer.end(false);
            }
            // Dimensions.snackbarHost with snackbarHostState runs only in the signed-out branch.
            if (!((UiState) uiState.getValue()).signedIn) {
                composer.startReplaceGroup(764861579);
                Dimensions.snackbarHost(snackbarHostState, ArrayUtils.navigationBarsPadding(BoxScope.align(UiNodes.bottomCenter)), null, composer, 6, 4);
            } else {
                // The signed-in branch opens an empty group under a different key, so both
                // branches close through the shared composer.end(false) that follows.
                composer.startReplaceGroup(-2059015062);
            }
            composer.end(false);
            // Closes the background box node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderMain((byte) 15, changed, viewModel, activity);
        }
    }

    /**
     * Builds one proxy card. It derives days until expiry, a title and a renewalDue flag from
     * item.profile and item.info, keeps an expanded flag in a slot, and hands all of it to
     * SubscriptionCard inside Widgets.card.
     */
    public static final void renderProxyCard(ProxyViewModel viewModel, ProfileItem item, Activity activity, Composer composer, int changed) {
        composer.startRestartGroup(1978464411);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(item) ? 32 : 16) | (composer.changedInstance(activity) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            SubscriptionState proxy = item.profile;
            // Instant.now() is read each time the body runs, so daysLeft is only refreshed when
            // this card recomposes.
            Instant expiresAt = proxy.expiresAt;
            Instant now = Instant.now();
            boolean renewalDue;
            Integer daysLeft;
            // No expiry date means no day count and no renewal flag; SubscriptionCard then
            // receives null for daysLeft.
            if (expiresAt == null) {
                renewalDue = false;
                daysLeft = null;
            } else {
                // Whole days until expiry, rounded up; -1 once expired.
                daysLeft = expiresAt.isBefore(now) ? Integer.valueOf(-1)
                        : Integer.valueOf((int) ((Duration.between(now, expiresAt).toMinutes() + 1439L) / 1440L));
                // renewalDue is false in both branches here and is decided only after the expanded
                // slot is read, once daysLeft is known.
                renewalDue = false;
            }
            ProbeResult order = item.info;
            String title;
            // The title comes from the order's plan name when it is non-empty. Otherwise, or with
            // no order or no plan, it falls back to proxy.countryCode.
            if (order != null) {
                GeoInfo plan = order.geo;
                if (plan != null) {
                    title = plan.countryCode;
                    // An empty country code on the order's geo is treated like a missing one, so
                    // the title falls back to proxy.countryCode in that case as well.
                    if (title.length() == 0) {
                        title = null;
                    }
                    if (title == null) {
                        title = proxy.countryCode;
                    }
                } else {
                    title = proxy.countryCode;
                }
            } else {
                title = proxy.countryCode;
            }
            // expanded is created false on the first composition and survives recompositions of
            // this card; SubscriptionCard receives the state holder itself rather than its current
            // value.
            Object rememberedExpanded = composer.rememberedValue();
            if (rememberedExpanded == Sentinel.EMPTY) {
                rememberedExpanded = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedExpanded);
            }
            MutableState expanded = (MutableState) rememberedExpanded;
            if (daysLeft != null) {
                int days = daysLeft;
                // Renewal is due when 0 to 7 whole days remain, autoRenew is not TRUE (null counts
                // as not set) and the subscription is not a trial. For example daysLeft 3 with
                // autoRenew null gives true, while -1 (expired) or 8 leaves it false.
                if (days >= 0 && days < 8 && !Intrinsics.areEqual(proxy.autoRenew, Boolean.TRUE) && !proxy.isTrial()) {
                    renewalDue = true;
                }
            }
            // All derived values plus viewModel, activity and the original item go into one
            // SubscriptionCard lambda, remembered under a fixed key inside the card.
            Widgets.card(null, ComposableLambda.remember(-1424989912, new SubscriptionCard(proxy, themeColors, viewModel, activity, order, title, context, daysLeft, renewalDue, item, expanded), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderLabel(viewModel, item, activity, changed, (byte) 7);
        }
    }

    /**
     * Writes the boxed Boolean into state; compositions that read state see the new value when
     * they next run.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * IPs tab: a header with a plural count, then a pull-to-refresh box whose body is
     * IpsContentLambda, with refresh going through an ActionLambda over viewModel. onAction is
     * only forwarded to the content lambda.
     */
    public static final void renderIpsTab(ProxyViewModel viewModel, UiState uiState, Activity activity, Function0 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-1522298494);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(uiState) ? 32 : 16) | (composer.changedInstance(activity) ? 256 : 128)
                | (composer.changedInstance(onAction) ? 2048 : 1024);
        int noChange = 0;
        // Four arguments, so the skip test uses 0x493 and 1170: bit 0 clear and the unchanged bits
        // 2, 16, 128 and 1024 all set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            boolean loaded = uiState.ipsLoaded;
            List ips = uiState.profiles;
            String quantityString;
            // The count subtitle appears only once IPs have loaded without error; while loading or
            // after an error the header gets null. getQuantityString picks the plural form from
            // size and formats that same size into it, so 1 and 5 can select different forms.
            if (loaded && uiState.ipsError == null) {
                composer.startReplaceGroup(1655000675);
                int size = ips.size();
                Object[] formatArgs = {ips.size()};
                quantityString = ((Resources) composer.consume(AndroidCompositionLocals.LocalResources))
                        .getQuantityString(R.plurals.ips_count, size, Arrays.copyOf(formatArgs, 1));
                composer.end(false);
            } else {
                // The empty group under its own key keeps both branches of the count structurally
                // balanced.
                composer.startReplaceGroup(-234518085);
                composer.end(false);
                quantityString = null;
            }
            FillModifier fillMaxSize = Sizing.fillSize;
            Placement measurePolicy = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
            Ui.set(UiNodes.setLocalMap, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            Ui.set(UiNodes.setKeyHash, composer, hash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, modifierResolve);
            Widgets.header(Ui.stringResource(R.string.tab_ips, composer), quantityString, null, composer, 0);
            // The indicator shows only for a reload after a load has completed: ipsLoading with
            // ipsLoaded still false, as during the first load, gives false.
            boolean refreshing = uiState.ipsLoading && uiState.ipsLoaded;
            // noChange is 0, so viewModelChanged is 1 exactly when the view model's field is 4 or
            // composer.changedInstance(viewModel) is true.
            int viewModelChanged = (dirty & 0xe) == 4 || composer.changedInstance(viewModel) ? 1 : noChange;
            Object onRefresh = composer.rememberedValue();
            if (viewModelChanged != 0 || onRefresh == Sentinel.EMPTY) {
                onRefresh = new ActionLambda(viewModel, (byte) 1);
                composer.updateRememberedValue(onRefresh);
            }
            // The content lambda captures uiState, theme, viewModel, onAction and activity; the
            // full-size modifier is the same one used for the column above.
            ComposeFunctions.pullToRefreshBox(refreshing, (Function0) onRefresh, fillMaxSize, null, null, null, ComposableLambda.remember(1327934290, new IpsContentLambda(uiState, themeColors, viewModel, onAction, activity), composer), composer,
                    1573248);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenLambda(viewModel, uiState, activity, onAction, changed, (byte) 7);
        }
    }

    /**
     * Language dialog shown by renderMeTab. It builds no dirty mask: the skip test reads changed
     * directly, so whether onDismiss counts as changed is decided by the caller's bits alone.
     * renderMeTab passes 6, where changed & 3 is 2.
     */
    public static final void renderChoiceRetry(Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1498715920);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            long background = themeColors.background;
            // Both content slots get a LanguageMenuLambda holding the same two values in opposite
            // argument order, and onDismiss is also the dialog's dismiss request, so dismissing
            // and the menu content receive one callback.
            Dialogs.alertDialog(onDismiss, ComposableLambda.remember(-1712367784, new LanguageMenuLambda(onDismiss, themeColors), composer), null, null, DialogTitles.language, ComposableLambda.remember(1666095261, new LanguageMenuLambda(themeColors, onDismiss), composer),
                    null, background, 0L, 0L, 0L, null, composer, 1769526, 16028);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderBanner(onDismiss, changed, (byte) 22);
        }
    }

    /**
     * The selected tab lives in a state holder from ComposeFunctions.rememberSaveable. A
     * ProbeCoroutine keyed on the current tab is rebuilt whenever the holder or the view model
     * changes.
     */
    public static final void renderOrdersSection(ProxyViewModel viewModel, UiState uiState, Activity activity, SnackbarHostState snackbarHostState, Composer composer, int changed) {
        composer.startRestartGroup(-1778614103);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(uiState) ? 32 : 16) | (composer.changedInstance(activity) ? 256 : 128);
        boolean noChange = false;
        // dirty gains comparison bits only for the first three arguments; snackbarHostState's
        // field (1024 and 2048) comes from changed alone, and the 0xc08 passed by renderMainScreen
        // sets both of those bits.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            // No inputs are given to rememberSaveable; TabStateSupplier provides the initial tab
            // and is remembered once so the same supplier instance is passed on each pass.
            Object[] inputs = new Object[0];
            Object tabInit = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (tabInit == empty) {
                tabInit = new TabStateSupplier((byte) 12);
                composer.updateRememberedValue(tabInit);
            }
            MutableState selectedTab = (MutableState) ComposeFunctions.rememberSaveable(inputs, (Function0) tabInit, composer);
            TabState tab = (TabState) selectedTab.getValue();
            // The ProbeCoroutine is rebuilt when the tab holder or the view model changes; the |
            // keeps both comparisons running on every pass.
            boolean tabChanged = composer.changed(selectedTab) | ((dirty & 0xe) == 4 || composer.changedInstance(viewModel) ? true : noChange);
            Object tabProbe = composer.rememberedValue();
            if (tabChanged || tabProbe == empty) {
                tabProbe = new ProbeCoroutine(selectedTab, viewModel, null);
                composer.updateRememberedValue(tabProbe);
            }
            // Passing tab as the key ties the effect to the selected tab value, while the block
            // itself comes from the slot above.
            Composables.launchedEffect((Function2) tabProbe, composer, tab);
            long background = themeColors.background;
            // The same selectedTab holder reaches the ToggleLambda and the ContentLambda, and the
            // fourth Scaffold argument wraps snackbarHostState, so the host created in
            // renderMainScreen is the one used here.
            Scaffold.render(null, null, ComposableLambda.remember(1057739332, new ToggleLambda(themeColors, selectedTab), composer), ComposableLambda.remember(-1636061917, new ReRenderBanner(snackbarHostState, (byte) 20), composer), null,
                    0, background, 0L, null, ComposableLambda.remember(141722170, new ContentLambda(viewModel, uiState, activity, selectedTab, (byte) 5), composer), composer, 805309824);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenLambda(viewModel, uiState, activity, snackbarHostState, changed, (byte) 5);
        }
    }

    /**
     * Market tab: maps the device language to a market code, starts a loader effect, and shows a
     * header and a pull-to-refresh body built by ContentLambda.
     */
    public static final void renderMarketTab(ProxyViewModel viewModel, UiState uiState, Activity activity, Composer composer, int changed) {
        composer.startRestartGroup(1992092578);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(uiState) ? 32 : 16) | (composer.changedInstance(activity) ? 256 : 128);
        boolean noChange = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // Only the first locale of the resource configuration is used, not the app-level
            // locale read in renderMeTab.
            String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            // The market only has zh, ru and en content; everything else falls back to en.
            String marketLanguage = "zh";
            if (!Intrinsics.areEqual(language, "zh")) {
                marketLanguage = "ru";
                if (!Intrinsics.areEqual(language, "ru")) {
                    marketLanguage = "en";
                }
            }
            // signedIn is passed as an effect key next to marketLanguage, so signing in or out
            // ties the loader effect to the new value.
            Boolean signedIn = uiState.signedIn;
            int viewModelBits = dirty & 0xe;
            // The loader LocaleLambda is rebuilt when viewModel or marketLanguage changes. With
            // language "de", for example, marketLanguage is "en" and stays "en" for "fr", so
            // switching between those two does not rebuild it.
            boolean effectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changed(marketLanguage);
            Object marketLoader = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (effectChanged || marketLoader == empty) {
                marketLoader = new LocaleLambda(viewModel, marketLanguage, null, (byte) 2);
                composer.updateRememberedValue(marketLoader);
            }
            // marketLanguage and signedIn are handed to Composables.launchedEffect together with
            // the block. The block receives the mapped market code, never the raw locale language.
            Composables.launchedEffect(marketLanguage, signedIn, (Function2) marketLoader, composer);
            FillModifier fillMaxSize = Sizing.fillSize;
            Placement measurePolicy = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
            Ui.set(UiNodes.setLocalMap, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            Ui.set(UiNodes.setKeyHash, composer, hash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, modifierResolve);
            Widgets.header(Ui.stringResource(R.string.tab_market, composer), Ui.stringResource(R.string.market_sub, composer), null, composer, 0);
            // The indicator shows only while refreshing data that already exists; while market is
            // still null, marketRefreshing alone gives false.
            boolean refreshing = uiState.marketRefreshing && uiState.market != null;
            boolean refreshChanged = (viewModelBits == 4 || composer.changedInstance(viewModel) ? true : noChange) | composer.changed(marketLanguage);
            Object onRefresh = composer.rememberedValue();
            if (refreshChanged || onRefresh == empty) {
                // The refresh action carries the same marketLanguage as the loader and is rebuilt
                // under the same two conditions.
                onRefresh = new CheckAction(viewModel, marketLanguage, (byte) 27);
                composer.updateRememberedValue(onRefresh);
            }
            ComposeFunctions.pullToRefreshBox(refreshing, (Function0) onRefresh, fillMaxSize, null, null, null, ComposableLambda.remember(79182802, new ContentLambda(uiState, themeColors, viewModel, activity, (byte) 1), composer), composer,
                    1573248);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderTabs(viewModel, uiState, activity, changed, (byte) 2);
        }
    }

    /**
     * Account tab in one scrolling column: header with email or name, balance with top-up and
     * orders buttons, language row, usage-data switch, diagnostics, sign-out and version, followed
     * by the language and sign-out dialogs emitted after the column.
     */
    public static final void renderMeTab(ProxyViewModel viewModel, UiState uiState, Activity activity, Composer composer, int changed) {
        composer.startRestartGroup(-288058370);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(uiState) ? 32 : 16) | (composer.changedInstance(activity) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // Both dialog flags start false and are created on the first pass only; their slot
            // reads must stay in this order relative to the usage state below.
            Object rememberedLanguageDialogOpen = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (rememberedLanguageDialogOpen == empty) {
                rememberedLanguageDialogOpen = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLanguageDialogOpen);
            }
            MutableState languageDialogOpen = (MutableState) rememberedLanguageDialogOpen;
            Object rememberedSignOutDialogOpen = composer.rememberedValue();
            if (rememberedSignOutDialogOpen == empty) {
                rememberedSignOutDialogOpen = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSignOutDialogOpen);
            }
            MutableState signOutDialogOpen = (MutableState) rememberedSignOutDialogOpen;
            Object rememberedUsageEnabled = composer.rememberedValue();
            if (rememberedUsageEnabled == empty) {
                // Read once on first composition: usage is on unless the stored "telemetry.usage"
                // string equals "off", so a missing key (null) counts as on. Later preference
                // changes are not re-read here; the state is handed to the switch handler below.
                rememberedUsageEnabled = StateFactory.mutableStateOf(!Intrinsics.areEqual(viewModel.app.settings.sharedPreferences.getString("telemetry.usage", null), "off"));
                composer.updateRememberedValue(rememberedUsageEnabled);
            }
            MutableState usageEnabled = (MutableState) rememberedUsageEnabled;
            // The whole tab scrolls as one column, with its scroll state remembered in this group.
            Modifier modifier = Connectivity.verticalScroll(Sizing.fillSize, Connectivity.rememberScrollState(composer));
            Arrangement top = ArrayUtils.top;
            Placement measurePolicy = RememberPlacement.columnPolicy(top, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
            Ui.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocals = UiNodes.setLocalMap;
            Ui.set(setLocals, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            NodeSetter setKeyHash = UiNodes.setKeyHash;
            Ui.set(setKeyHash, composer, hash);
            Ui.markReused(composer);
            NodeSetter setModifier = UiNodes.setModifier;
            Ui.set(setModifier, composer, modifierResolve);
            String title = Ui.stringResource(R.string.tab_me, composer);
            AccountInfo account = uiState.account;
            boolean busy = uiState.busy;
            Diagnostic diagnostic = uiState.diagnostic;
            String subtitle;
            // subtitle prefers account.email and falls back to account.name when the email is
            // empty; with no account the header gets no subtitle.
            if (account != null) {
                subtitle = account.email;
                if (subtitle.length() == 0) {
                    subtitle = account.name;
                }
            } else {
                subtitle = null;
            }
            Widgets.header(title, subtitle, null, composer, 0);
            ModifierRoot modifierCompanion = ModifierRoot.INSTANCE;
            // Balance block: a 16/16 padded column holding a label, a row with amount and unit, a
            // note, a spacer and the two buttons.
            Modifier balanceModifier = Connectivity.padding(modifierCompanion, 16.0F, 16.0F);
            Placement balanceMeasurePolicy = RememberPlacement.columnPolicy(top, composer, 0);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier modifierResolve2 = Composables.materialize(composer, balanceModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, balanceMeasurePolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap2);
            Templates.updateKeyHash(iHashCode2, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve2);
            String balanceLabel = Ui.stringResource(R.string.balance, composer);
            TextStyle bodyStyle = TextStyles.body;
            Text.render(balanceLabel, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            CrossAlignment centerVertically = UiNodes.r;
            // Row with 8 spacing and vertical centring; its policy is remembered by
            // RememberCache.rememberKey on those two values.
            RowPolicy balanceRowPolicy = RememberCache.rememberKey(new StyledDp(8.0F, new SpacedByAlignment((byte) 1)), centerVertically, composer, 54);
            int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier modifierResolve3 = Composables.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, balanceRowPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap3);
            Templates.updateKeyHash(iHashCode3, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve3);
            AccountInfo account2 = uiState.account;
            String balance;
            // A missing account and a null balance both show an em dash instead of an amount.
            if (account2 == null || (balance = account2.balance) == null) {
                balance = "\u2014";
            }
            FontWeights bold = FontWeights.Bold;
            long fontSize = Dimensions.sp(40);
            long textColor = themeColors.text;
            long letterSpacing = Dimensions.sp(-1);
            // The amount is drawn at 40 sp, bold, monospace, with -1 sp letter spacing; the unit
            // "PTC" follows it in caption style and muted colour.
            Text.render(balance, null, textColor, fontSize, bold, FontFamily.Monospace, letterSpacing, null, 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261674);
            TextStyle captionStyle = TextStyles.caption;
            long mutedColor = themeColors.textMuted;
            Text.render("PTC", Connectivity.paddingEach(modifierCompanion, 0.0F, 0.0F, 0.0F, 8.0F, 7), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                    54, 0, 131064);
            // Closes the amount row; the note text and the spacer belong to the balance column.
            composer.end(true);
            Text.render(Ui.stringResource(R.string.balance_note, composer), null, themeColors.textFaint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                    0, 131066);
            Dimensions.spacer(composer, Sizing.height(modifierCompanion, 14.0F));
            StyledDp buttonSpacing = new StyledDp(10.0F, new SpacedByAlignment((byte) 1));
            CrossAlignment topAlignment = UiNodes.top;
            RowPolicy buttonRowPolicy = RememberCache.rememberKey(buttonSpacing, topAlignment, composer, 6);
            int iHashCode4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap4 = composer.currentCompositionLocalMap();
            Modifier modifierResolve4 = Composables.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, buttonRowPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap4);
            Templates.updateKeyHash(iHashCode4, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve4);
            String topUpLabel = Ui.stringResource(R.string.topup, composer);
            int viewModelBits = dirty & 0xe;
            // Top-up and orders use ClickLambda variants 1 and 2, each rebuilt when viewModel or
            // activity changes. Both buttons take equal weight and are disabled while uiState.busy
            // is true.
            boolean topUpChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(activity);
            Object rememberedOnTopUp = composer.rememberedValue();
            if (topUpChanged || rememberedOnTopUp == empty) {
                rememberedOnTopUp = new ClickLambda(viewModel, activity, (byte) 1);
                composer.updateRememberedValue(rememberedOnTopUp);
            }
            Function0 onTopUp = (Function0) rememberedOnTopUp;
            WeightModifier weight = new WeightModifier(1.0F, true);
            boolean enabled = !busy;
            Widgets.primaryButton(topUpLabel, onTopUp, weight, enabled, false, composer, 0, 16);
            String ordersLabel = Ui.stringResource(R.string.orders, composer);
            boolean ordersChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(activity);
            Object onOrders = composer.rememberedValue();
            if (ordersChanged || onOrders == empty) {
                onOrders = new ClickLambda(viewModel, activity, (byte) 2);
                composer.updateRememberedValue(onOrders);
            }
            Widgets.secondaryButton(ordersLabel, (Function0) onOrders, new WeightModifier(1.0F, true), enabled, composer, 0, 0);
            // The first end closes the button row, the second the balance column.
            composer.end(true);
            composer.end(true);
            Widgets.divider(Connectivity.padding(modifierCompanion, 16.0F, 0.0F, 2), true, composer, 54, 0);
            String languageLabel = Ui.stringResource(R.string.language, composer);
            // The row shows the app-level locale from AppCompatDelegate, not the device locale
            // used by renderMarketTab.
            LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
            String languageName;
            // When locales.isEmpty() is true, the row shows lang_system without looking at any locale.
            if (locales.isEmpty()) {
                languageName = context.getString(R.string.lang_system);
            } else {
                Locale locale = locales.get(0);
                String language;
                if (locale != null) {
                    language = locale.getLanguage();
                } else {
                    language = null;
                }
                if (language != null) {
                    // The switch dispatches on String.hashCode and then checks equals, so another
                    // string with the same hash still falls to lang_system. The constants are the
                    // hashes of the three codes, e.g. "en" is 101 * 31 + 110 = 3241. Any other
                    // language, or a null locale, shows lang_system.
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
            Object onOpenLanguage = composer.rememberedValue();
            if (onOpenLanguage == empty) {
                onOpenLanguage = new StateSetter(languageDialogOpen, (byte) 10);
                composer.updateRememberedValue(onOpenLanguage);
            }
            // changed 384 fills onClick's field in renderLabeledRow, which does not compare
            // onClick itself.
            renderLabeledRow(languageLabel, languageName, (Function0) onOpenLanguage, composer, 384);
            Widgets.divider(Connectivity.padding(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            FillModifier fillMaxWidth = Sizing.fillWidth;
            Modifier usageModifier = Connectivity.padding(fillMaxWidth, 16.0F, 12.0F);
            CrossAlignment centerVertically2 = UiNodes.centerVertically;
            HorizontalArrangement start = ArrayUtils.start;
            // Usage row: a weighted text column with title and note, a 12 spacer, then the switch
            // at the end.
            RowPolicy usageRowPolicy = RememberCache.rememberKey(start, centerVertically2, composer, 48);
            int iHashCode5 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap5 = composer.currentCompositionLocalMap();
            Modifier modifierResolve5 = Composables.materialize(composer, usageModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, usageRowPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap5);
            Templates.updateKeyHash(iHashCode5, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve5);
            WeightModifier textWeight = new WeightModifier(1.0F, true);
            Placement usageColumnPolicy = RememberPlacement.columnPolicy(top, composer, 0);
            int iHashCode6 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap6 = composer.currentCompositionLocalMap();
            Modifier modifierResolve6 = Composables.materialize(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, usageColumnPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap6);
            Templates.updateKeyHash(iHashCode6, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve6);
            String usageTitle = Ui.stringResource(R.string.usage_data, composer);
            TextStyle titleStyle = TextStyles.title;
            Text.render(usageTitle, null, themeColors.text, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String usageNote = Ui.stringResource(R.string.usage_note, composer);
            TextStyle usageNoteStyle = TextStyle.copy(bodyStyle, Dimensions.sp(12.5), null, null, 0L, 0L, null, 16777213);
            Text.render(usageNote, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, usageNoteStyle, composer, 0, 0, 131066);
            composer.end(true);
            Dimensions.spacer(composer, Sizing.width(modifierCompanion, 12.0F));
            boolean usageOn = (Boolean) usageEnabled.getValue();
            // The switch handler captures viewModel and usageEnabled and is rebuilt only when
            // viewModel changes, since usageEnabled is the same slot state on every pass.
            int usageChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedOnCheckedChange = composer.rememberedValue();
            if (usageChanged != 0 || rememberedOnCheckedChange == empty) {
                rememberedOnCheckedChange = new SwitchLambda(viewModel, usageEnabled, (byte) 23);
                composer.updateRememberedValue(rememberedOnCheckedChange);
            }
            Function1 onCheckedChange = (Function1) rememberedOnCheckedChange;
            // Checked uses the text colour as track and accent as thumb; unchecked uses background
            // track, border outline and muted thumb, and the checked border, enabled or disabled,
            // is transparent. Each disabled colour comes from SwitchTokens, is given its token
            // opacity and is composited over the colour scheme's surface.
            long checkedTrack = themeColors.text;
            long checkedThumb = themeColors.accent;
            long uncheckedTrack = themeColors.background;
            long uncheckedBorder = themeColors.border;
            long uncheckedThumb = themeColors.textMuted;
            long transparent = Colors.Transparent;
            long checkedIcon = ColorSchemes.value(SwitchTokens.SelectedIconColor, composer);
            long uncheckedIcon = ColorSchemes.value(SwitchTokens.UnselectedIconColor, composer);
            long disabledCheckedThumbBase = ColorSchemes.value(SwitchTokens.DisabledSelectedHandleColor, composer);
            long disabledCheckedThumbTinted = Colors.withAlpha(SwitchTokens.DisabledSelectedHandleOpacity, disabledCheckedThumbBase);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemes.LocalColorScheme;
            long disabledCheckedThumb = Widgets.compositeOver(disabledCheckedThumbTinted, ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledCheckedTrackBase = ColorSchemes.value(SwitchTokens.DisabledSelectedTrackColor, composer);
            float disabledTrackOpacity = SwitchTokens.DisabledTrackOpacity;
            long disabledCheckedTrack = Widgets.compositeOver(Colors.withAlpha(disabledTrackOpacity, disabledCheckedTrackBase), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledCheckedIconBase = ColorSchemes.value(SwitchTokens.DisabledSelectedIconColor, composer);
            long disabledCheckedIcon = Widgets.compositeOver(Colors.withAlpha(SwitchTokens.DisabledSelectedIconOpacity, disabledCheckedIconBase), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedThumbBase = ColorSchemes.value(SwitchTokens.DisabledUnselectedHandleColor, composer);
            long disabledUncheckedThumb = Widgets.compositeOver(Colors.withAlpha(SwitchTokens.DisabledUnselectedHandleOpacity, disabledUncheckedThumbBase), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedTrack = Widgets.compositeOver(Colors.withAlpha(disabledTrackOpacity, ColorSchemes.value(SwitchTokens.DisabledUnselectedTrackColor, composer)), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedBorder = Widgets.compositeOver(Colors.withAlpha(disabledTrackOpacity, ColorSchemes.value(SwitchTokens.DisabledUnselectedTrackOutlineColor, composer)), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedIconBase = ColorSchemes.value(SwitchTokens.DisabledUnselectedIconColor, composer);
            long disabledUncheckedIcon = Widgets.compositeOver(Colors.withAlpha(SwitchTokens.DisabledUnselectedIconOpacity, disabledUncheckedIconBase), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            Switch.render(usageOn, onCheckedChange, null, true, new SwitchColors(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                    disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder,
                    disabledUncheckedIcon), composer, 0);
            composer.end(true);
            Widgets.divider(Connectivity.padding(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            Modifier diagModifier = Connectivity.padding(fillMaxWidth, 16.0F, 12.0F);
            // Diagnostics column with 6 spacing between title, note, status line and button.
            Placement diagColumnPolicy = RememberPlacement.columnPolicy(new StyledDp(6.0F, new SpacedByAlignment((byte) 1)), composer, 6);
            int iHashCode7 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap7 = composer.currentCompositionLocalMap();
            Modifier modifierResolve7 = Composables.materialize(composer, diagModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, diagColumnPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap7);
            Templates.updateKeyHash(iHashCode7, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve7);
            Text.render(Ui.stringResource(R.string.diagnostics, composer), null, themeColors.text, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    1572864, 0, 131002);
            String diagNote = Ui.stringResource(R.string.diag_note, composer);
            TextStyle diagNoteStyle = TextStyle.copy(bodyStyle, Dimensions.sp(12.5), null, null, 0L, 0L, null, 16777213);
            Text.render(diagNote, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, diagNoteStyle, composer, 0, 0, 131066);
            DiagRunning running = DiagRunning.INSTANCE;
            // The diagnostic picks one replace group: running shows a progress line, DiagSent
            // shows the ticket id and a ticket button, DiagFailed shows a rate-limit or generic
            // failure message in the danger colour, and DiagIdle adds nothing.
            if (Intrinsics.areEqual(diagnostic, running)) {
                composer.startReplaceGroup(90310322);
                Text.render(Ui.stringResource(R.string.diag_running, composer), null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        0, 0, 131066);
                composer.end(false);
            } else if (diagnostic instanceof DiagSent) {
                composer.startReplaceGroup(90441545);
                // ticketId is formatted into diag_sent; TicketAction captures the diagnostic
                // itself, so it is rebuilt when a different diagnostic object arrives.
                Text.render(Ui.stringResource(R.string.diag_sent, new Object[]{((DiagSent) diagnostic).ticketId}, composer), null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                String ticketLabel = Ui.stringResource(R.string.diag_ticket, composer);
                boolean ticketChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(activity) | composer.changedInstance(diagnostic);
                Object onTicket = composer.rememberedValue();
                if (ticketChanged || onTicket == empty) {
                    onTicket = new TicketAction(viewModel, activity, diagnostic, (byte) 11);
                    composer.updateRememberedValue(onTicket);
                }
                Widgets.textButton(ticketLabel, (Function0) onTicket, null, 0L, composer, 0, 12);
                composer.end(false);
            } else if (diagnostic instanceof DiagFailed) {
                composer.startReplaceGroup(90852171);
                // rateLimited selects diag_rate; any other failure shows diag_fail.
                Text.render(Ui.stringResource(((DiagFailed) diagnostic).rateLimited ? R.string.diag_rate : R.string.diag_fail, composer), null, themeColors.danger, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                // Any diagnostic outside the four handled kinds ends the method at
                // Errors.noWhenBranchMatched(), which throws NoWhenBranchMatchedException. The
                // restart object at the end is then never set.
                if (!Intrinsics.areEqual(diagnostic, DiagIdle.INSTANCE)) {
                    composer.startReplaceGroup(-135635352);
                    composer.end(false);
                    Errors.noWhenBranchMatched();
                    return;
                }
                composer.startReplaceGroup(91006117);
                composer.end(false);
            }
            // The run button appears for DiagIdle and DiagFailed, i.e. whenever no diagnostic is
            // running and none has been sent; its ActionLambda variant 0 is rebuilt only on a new
            // viewModel.
            if (!Intrinsics.areEqual(diagnostic, running) && !(diagnostic instanceof DiagSent)) {
                composer.startReplaceGroup(-135608668);
                String runLabel = Ui.stringResource(R.string.diag_run, composer);
                int runChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object onRun = composer.rememberedValue();
                if (runChanged != 0 || onRun == empty) {
                    onRun = new ActionLambda(viewModel, (byte) 0);
                    composer.updateRememberedValue(onRun);
                }
                Widgets.secondaryButton(runLabel, (Function0) onRun, null, false, composer, 0, 12);
            } else {
                composer.startReplaceGroup(91168743);
            }
            composer.end(false);
            // Closes the diagnostics column; the sign-out and version blocks follow as siblings
            // inside the scrolling column.
            composer.end(true);
            Widgets.divider(Connectivity.padding(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            Modifier signOutModifier = Connectivity.padding(fillMaxWidth, 16.0F, 12.0F);
            Placement signOutColumnPolicy = RememberPlacement.columnPolicy(top, composer, 0);
            int iHashCode8 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap8 = composer.currentCompositionLocalMap();
            Modifier modifierResolve8 = Composables.materialize(composer, signOutModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, signOutColumnPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap8);
            Templates.updateKeyHash(iHashCode8, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve8);
            String signOutLabel = Ui.stringResource(R.string.signout, composer);
            Object onOpenSignOut = composer.rememberedValue();
            if (onOpenSignOut == empty) {
                onOpenSignOut = new StateSetter(signOutDialogOpen, (byte) 11);
                composer.updateRememberedValue(onOpenSignOut);
            }
            // The button's handler is a StateSetter over signOutDialogOpen; viewModel and activity
            // reach only the dialog's ScreenLambda further down.
            Widgets.textButton(signOutLabel, (Function0) onOpenSignOut, null, themeColors.danger, composer, 48, 4);
            composer.end(true);
            Widgets.divider(Connectivity.padding(modifierCompanion, 16.0F, 0.0F, 2), false, composer, 6, 2);
            Modifier versionModifier = Connectivity.paddingAll(fillMaxWidth, 16.0F);
            RowPolicy versionRowPolicy = RememberCache.rememberKey(start, topAlignment, composer, 0);
            int iHashCode9 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap9 = composer.currentCompositionLocalMap();
            Modifier modifierResolve9 = Composables.materialize(composer, versionModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, versionRowPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap9);
            Templates.updateKeyHash(iHashCode9, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve9);
            String versionLabel = Ui.stringResource(R.string.version, composer);
            long versionColor = themeColors.textMuted;
            Text.render(versionLabel, new WeightModifier(1.0F, true), versionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            // version_value is formatted with three fixed arguments, and renderSignInScreen
            // formats the same resource with the same values, so the two calls must be changed
            // together.
            Text.render(Ui.stringResource(R.string.version_value, new Object[]{"1.0.0", 6, "beta"}, composer), null, themeColors.textMuted, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.end(true);
            // Closes the outer scrolling column, so both dialogs are emitted after it.
            composer.end(true);
            // renderChoiceRetry receives a StateSetter over languageDialogOpen as onDismiss and
            // changed = 6.
            if ((Boolean) languageDialogOpen.getValue()) {
                composer.startReplaceGroup(-1946027453);
                Object onRetry = composer.rememberedValue();
                if (onRetry == empty) {
                    onRetry = new StateSetter(languageDialogOpen, (byte) 12);
                    composer.updateRememberedValue(onRetry);
                }
                renderChoiceRetry((Function0) onRetry, composer, 6);
            } else {
                composer.startReplaceGroup(-197273340);
            }
            composer.end(false);
            // The sign-out dialog gets a StateSetter over the flag as dismiss handler, a
            // ScreenLambda with viewModel, activity, the flag and theme in its first content slot,
            // a ToggleLambda over the flag, and a TextLambda body.
            if ((Boolean) signOutDialogOpen.getValue()) {
                composer.startReplaceGroup(-197219710);
                long background = themeColors.background;
                Object onDismissSignOut = composer.rememberedValue();
                if (onDismissSignOut == empty) {
                    onDismissSignOut = new StateSetter(signOutDialogOpen, (byte) 13);
                    composer.updateRememberedValue(onDismissSignOut);
                }
                Dialogs.alertDialog((Function0) onDismissSignOut, ComposableLambda.remember(1212973748, new ScreenLambda(viewModel, activity, signOutDialogOpen, themeColors), composer), null,
                        ComposableLambda.remember(-509028938, new ToggleLambda(signOutDialogOpen, themeColors, (byte) 2), composer), DialogTitles.signOut,
                        ComposableLambda.remember(-944549319, new TextLambda(themeColors, (byte) 3), composer), null, background, 0L, 0L, 0L, null, composer, 1772598, 16020);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-196596796);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderTabs(viewModel, uiState, activity, changed, (byte) 0);
        }
    }

    /**
     * Selectable catalog card: the content lambda gets the item, theme, onClick, selected and
     * context. catalogItem and selected are compared with composer.changed, onClick with
     * changedInstance.
     */
    public static final void renderChoiceSheet(CatalogItem catalogItem, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1023970957);
        int dirty = (composer.changed(catalogItem) ? 4 : 2) | changed | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            Widgets.card(null, ComposableLambda.remember(-334742560, new ProductCardContent(catalogItem, themeColors, onClick, selected, context), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderChoice(catalogItem, selected, onClick, changed);
        }
    }

    public static final void renderLabeledRow(String label, String value, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1459822438);
        // onClick is not compared here; its field comes only from the caller's changed value.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            Modifier modifier = Connectivity.padding(ModifierKit.clickable(Sizing.fillWidth, false, null, null, onClick, 15), 16.0F, 14.0F);
            CrossAlignment centerVertically = UiNodes.centerVertically;
            // Start-arranged row centred vertically, so label and value share one baseline row
            // inside the 16/14 padding.
            RowPolicy measurePolicy = RememberCache.rememberKey(ArrayUtils.start, centerVertically, composer, 48);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
            Ui.set(UiNodes.setLocalMap, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            Ui.set(UiNodes.setKeyHash, composer, hash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, modifierResolve);
            TextStyle style = TextStyles.title;
            long textColor = themeColors.text;
            FontWeights bold = FontWeights.Bold;
            // dirty & 0xe hands label's field to Text.render as its first-argument bits.
            Text.render(label, new WeightModifier(1.0F, true), textColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe | 0x180000, 0,
                    131000);
            // dirty >> 3 & 0xe moves value's field from bits 4 to 6 down to bits 1 to 3, the
            // first-argument position of Text.render. For example, 32 becomes 4.
            Text.render(value, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderLabel(label, value, onClick, changed);
        }
    }

    public static final void renderSignInScreen(UiState uiState, Function0 onSignIn, Composer composer, int changed) {
        // status is read before the restart group opens and is used only inside the body.
        SignInStatus status = uiState.signInStatus;
        composer.startRestartGroup(1804487279);
        int dirty = changed | (composer.changed(uiState) ? 4 : 2) | (composer.changedInstance(onSignIn) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            // Status-bar and navigation-bar insets are applied before vertical scrolling and the
            // 24/20 padding.
            Modifier modifier = Connectivity.padding(Connectivity.verticalScroll(ArrayUtils.navigationBarsPadding(ArrayUtils.statusBarsPadding(Sizing.fillSize)), Connectivity.rememberScrollState(composer)), 24.0F, 20.0F);
            Placement measurePolicy = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
            Ui.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocals = UiNodes.setLocalMap;
            Ui.set(setLocals, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            NodeSetter setKeyHash = UiNodes.setKeyHash;
            Ui.set(setKeyHash, composer, hash);
            Ui.markReused(composer);
            NodeSetter setModifier = UiNodes.setModifier;
            Ui.set(setModifier, composer, modifierResolve);
            CrossAlignment centerVertically = UiNodes.centerVertically;
            RowPolicy headerRowPolicy = RememberCache.rememberKey(new StyledDp(10.0F, new SpacedByAlignment((byte) 1)), centerVertically, composer, 54);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            ModifierRoot modifierCompanion = ModifierRoot.INSTANCE;
            Modifier modifierResolve2 = Composables.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, headerRowPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap2);
            Templates.updateKeyHash(iHashCode2, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve2);
            FontWeights semiBold = FontWeights.SemiBold;
            long appNameSize = Dimensions.sp(20);
            // The app name is drawn at 20 sp SemiBold with -0.3 sp letter spacing, followed by a
            // "beta" caption in the same row.
            Text.render("Proxy302", null, themeColors.text, appNameSize, semiBold, null, Dimensions.sp(-0.3), null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                    261802);
            TextStyle captionStyle = TextStyles.caption;
            Text.render("beta", null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 131066);
            composer.end(true);
            // Two weighted spacers, this one and the one before the version line, each carry a
            // weight of 1 with heights 56 and 40.
            Dimensions.spacer(composer, Sizing.height(new WeightModifier(1.0F, true), 56.0F));
            String titleLine1 = Ui.stringResource(R.string.signin_title_1, composer);
            long fontSize1 = Dimensions.sp(38);
            long lineHeight1 = Dimensions.sp(44);
            FontWeights bold = FontWeights.Bold;
            // Both title lines share 38 sp text, 44 sp line height, bold weight and -0.8 sp letter
            // spacing.
            Text.render(titleLine1, null, themeColors.text, fontSize1, bold, null, Dimensions.sp(-0.8), null, lineHeight1, 0, false, 0, 0, null, composer, 1597440, 48, 259754);
            String titleLine2 = Ui.stringResource(R.string.signin_title_2, composer);
            long fontSize2 = Dimensions.sp(38);
            long lineHeight2 = Dimensions.sp(44);
            Text.render(titleLine2, null, themeColors.text, fontSize2, bold, null, Dimensions.sp(-0.8), null, lineHeight2, 0, false, 0, 0, null, composer, 1597440, 48, 259754);
            Dimensions.spacer(composer, Sizing.height(modifierCompanion, 20.0F));
            String lede = Ui.stringResource(R.string.signin_lede, composer);
            // The lede copies the title style with 15 sp text and 24 sp line height.
            TextStyle ledeStyle = TextStyle.copy(TextStyles.title, Dimensions.sp(15), null, null, 0L, Dimensions.sp(24), null, 16646141);
            Text.render(lede, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ledeStyle, composer, 0, 0, 131066);
            Dimensions.spacer(composer, Sizing.height(modifierCompanion, 32.0F));
            OpeningStatus opening = OpeningStatus.INSTANCE;
            boolean isOpening = Intrinsics.areEqual(status, opening);
            FinishingStatus finishing = FinishingStatus.INSTANCE;
            // inProgress is true for OpeningStatus and FinishingStatus and disables the button.
            // The label follows the same two cases, and every other status, failures included,
            // shows signin_button.
            boolean inProgress = isOpening || Intrinsics.areEqual(status, finishing);
            String buttonLabel;
            if (Intrinsics.areEqual(status, opening)) {
                composer.startReplaceGroup(129620160);
                buttonLabel = Ui.stringResource(R.string.signin_opening, composer);
                composer.end(false);
            } else if (Intrinsics.areEqual(status, finishing)) {
                composer.startReplaceGroup(129622754);
                buttonLabel = Ui.stringResource(R.string.signin_finishing, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(129624863);
                buttonLabel = Ui.stringResource(R.string.signin_button, composer);
                composer.end(false);
            }
            // dirty & 0x70 forwards onSignIn's field, which sits in the second position of both
            // this method and Widgets.primaryButton.
            Widgets.primaryButton(buttonLabel, onSignIn, Sizing.fillWidth, !inProgress, true, composer, dirty & 0x70 | 0x6180, 0);
            Dimensions.spacer(composer, Sizing.height(modifierCompanion, 12.0F));
            String note = Ui.stringResource(R.string.signin_note, composer);
            TextStyle bodyStyle = TextStyles.body;
            Text.render(note, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            FailedStatus failedStatus;
            // Only a FailedStatus adds a spacer and a message; every other status gets an empty
            // group under the neighbouring key.
            if (status instanceof FailedStatus) {
                failedStatus = (FailedStatus) status;
            } else {
                failedStatus = null;
            }
            if (failedStatus == null) {
                composer.startReplaceGroup(-276264563);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-276264562);
                Dimensions.spacer(composer, Sizing.height(modifierCompanion, 14.0F));
                String code = failedStatus.code;
                int messageRes;
                // A null code is switched as the empty string, because a Java string switch throws
                // on null; "" matches no case and yields signin_fail_other. "denied" and
                // "cancelled" share signin_fail_cancelled, and unknown codes such as "timeout"
                // also get signin_fail_other.
                switch (code == null ? "" : code) {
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
                Text.render(Ui.stringResource(messageRes, composer), null, themeColors.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            Dimensions.spacer(composer, Sizing.height(new WeightModifier(1.0F, true), 40.0F));
            // The same version line as the account tab, drawn in the faint text colour at the
            // bottom.
            Text.render(Ui.stringResource(R.string.version_value, new Object[]{"1.0.0", 6, "beta"}, composer), null, themeColors.textFaint, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderMain((byte) 16, changed, uiState, onSignIn);
        }
    }

    /**
     * Tickets tab: header, lede, a row with new-ticket and my-tickets buttons (ClickLambda
     * variants 3 and 4) sharing equal width, and a hint line.
     */
    public static final void renderTicketsTab(ProxyViewModel viewModel, UiState uiState, Activity activity, Composer composer, int changed) {
        composer.startRestartGroup(898500017);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(uiState) ? 32 : 16) | (composer.changedInstance(activity) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            FillModifier fillMaxSize = Sizing.fillSize;
            Placement measurePolicy = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierResolve = Composables.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
            Ui.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocals = UiNodes.setLocalMap;
            Ui.set(setLocals, composer, currentCompositionLocalMap);
            Integer hash = iHashCode;
            NodeSetter setKeyHash = UiNodes.setKeyHash;
            Ui.set(setKeyHash, composer, hash);
            Ui.markReused(composer);
            NodeSetter setModifier = UiNodes.setModifier;
            Ui.set(setModifier, composer, modifierResolve);
            Widgets.header(Ui.stringResource(R.string.tab_tickets, composer), Ui.stringResource(R.string.tickets_sub, composer), null, composer, 0);
            Modifier contentModifier = Connectivity.paddingAll(Sizing.fillWidth, 16.0F);
            Placement contentPolicy = RememberPlacement.columnPolicy(new StyledDp(12.0F, new SpacedByAlignment((byte) 1)), composer, 6);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier modifierResolve2 = Composables.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, contentPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap2);
            Templates.updateKeyHash(iHashCode2, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve2);
            String lede = Ui.stringResource(R.string.tickets_lede, composer);
            TextStyle ledeStyle = TextStyles.title;
            Text.render(lede, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ledeStyle, composer, 0, 0, 131066);
            RowPolicy buttonRowPolicy = RememberCache.rememberKey(new StyledDp(10.0F, new SpacedByAlignment((byte) 1)), UiNodes.top, composer, 6);
            int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier modifierResolve3 = Composables.materialize(composer, ModifierRoot.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Ui.set(setMeasurePolicy, composer, buttonRowPolicy);
            Ui.set(setLocals, composer, currentCompositionLocalMap3);
            Templates.updateKeyHash(iHashCode3, composer, setKeyHash, composer);
            Ui.set(setModifier, composer, modifierResolve3);
            String newTicketLabel = Ui.stringResource(R.string.tickets_new, composer);
            int viewModelBits = dirty & 0xe;
            boolean newTicketChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(activity);
            Object onNewTicket = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (newTicketChanged || onNewTicket == empty) {
                onNewTicket = new ClickLambda(viewModel, activity, (byte) 3);
                composer.updateRememberedValue(onNewTicket);
            }
            // Both buttons are disabled while uiState.busy is true, and each handler is rebuilt
            // when viewModel or activity changes.
            Widgets.primaryButton(newTicketLabel, (Function0) onNewTicket, new WeightModifier(1.0F, true), !uiState.busy, false, composer, 0, 16);
            String myTicketsLabel = Ui.stringResource(R.string.tickets_mine, composer);
            boolean myTicketsChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(activity);
            Object onMyTickets = composer.rememberedValue();
            if (myTicketsChanged || onMyTickets == empty) {
                onMyTickets = new ClickLambda(viewModel, activity, (byte) 4);
                composer.updateRememberedValue(onMyTickets);
            }
            Widgets.secondaryButton(myTicketsLabel, (Function0) onMyTickets, new WeightModifier(1.0F, true), !uiState.busy, composer, 0, 0);
            composer.end(true);
            String hint = Ui.stringResource(R.string.tickets_diag_hint, composer);
            TextStyle bodyStyle = TextStyles.body;
            Text.render(hint, null, themeColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // This end closes the content column and the next one the outer column; the button row
            // was closed before the hint text.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ReRenderTabs(viewModel, uiState, activity, changed, (byte) 1);
        }
    }

    /**
     * text is copied as plain text under the label "Proxy302". Without a ClipboardManager, nothing
     * is copied and no error is raised.
     */
    public static final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
        if (clipboardManager == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("Proxy302", text);
        // Marks the clip as sensitive so the system hides its preview.
        PersistableBundle extras = new PersistableBundle();
        extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
        clip.getDescription().setExtras(extras);
        // setPrimaryClip replaces the current primary clip with this one, including the sensitive
        // extra set above.
        clipboardManager.setPrimaryClip(clip);
    }
}
