package unnamed;

import com.zallelin.client.R;

/**
 * One class holds two composable bodies, and tag picks which one runs. Tag 0 builds the language
 * list column; any other tag builds a button. The constructor's argument order sets the tag.
 */
public final class LanguageMenuLambda implements SuspendFunction {
   public final byte tag;

   public final ThemeColors theme;
   public final Clock content;

   public LanguageMenuLambda(ThemeColors theme, Clock content) {
      this.tag = 0;
      this.theme = theme;
      this.content = content;
   }

   public LanguageMenuLambda(Clock content, ThemeColors theme) {
      this.tag = 1;
      this.content = content;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      byte tag = this.tag;
      UnitObject unit = UnitObject.INSTANCE;
      boolean otherwise = false;
      ThemeColors theme = this.theme;
      switch (tag) {
         case 0: {
            Composer composer = (Composer) arg0;
            int changed = (Integer) arg1;
            // When shouldExecute declines, skipToGroupEnd keeps the previous output in place of
            // re-running the body.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Placement measurePolicy = RememberPlacement.rememberMeasurePolicy(ArrayUtils.defaultArrangement, composer, 0);
               int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
               Snapshot localMap = composer.currentLocalMap();
               ComposeState modifier = RememberState.materialize(composer, Alignment.DEFAULT);
               composer.startNode();
               // A new node is created only while inserting; on recomposition the existing node is
               // reused. The setters below need a node either way.
               if (composer.inserting) {
                  composer.createNode(Spacing.nodeFactory);
               } else {
                  composer.useNode();
               }

               Ui.set(ComposeKeys.SET_MEASURE_POLICY, composer, measurePolicy);
               Ui.set(ComposeKeys.SET_LOCALS, composer, localMap);
               Ui.set(ComposeKeys.SET_KEY_HASH, composer, compositeKeyHash);
               Ui.applyPending(composer);
               Ui.set(ComposeKeys.SET_MODIFIER, composer, modifier);
               composer.startReplaceGroup(2084476517);

               for (Object element : (Iterable) ProxyScreens.languageOptions) {
                  EventSpec option = (EventSpec) element;
                  String code = (String) option.first;
                  String label = (String) option.second;
                  // A null label marks the system-default option, shown with the lang_system
                  // string. Each branch gets its own group key so that branch's slots stay apart
                  // from the other's.
                  if (label == null) {
                     composer.startReplaceGroup(-322636880);
                     label = Ui.stringResource(R.string.lang_system, composer);
                  } else {
                     composer.startReplaceGroup(-322637128);
                  }
                  composer.end(false);
                  TextStyle style = Typography.bodyStyle;
                  long color = theme.contentColor;
                  Modifier base = Padding.EMPTY;
                  Clock onSelect = this.content;
                  // The click action is remembered per row and rebuilt only when the callback or
                  // language code changes, so rows keep stable actions.
                  boolean invalid = composer.changed(onSelect) | composer.changed(code);
                  Object action = composer.rememberedValue();
                  if (invalid || action == Sentinel.EMPTY) {
                     action = new CheckAction(onSelect, code, (byte)28);
                     composer.updateRememberedValue(action);
                  }

                  Text.render(label, Connectivity.padding(OffsetCompanion.clickable(base, false, null, null, (Clock) action, 15), 0.0F, 12.0F, 1), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
               }

               // These close the replace group started above and then the layout node, in that
               // order.
               composer.end(false);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Composer composer = (Composer) arg0;
            int changed = (Integer) arg1;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : otherwise)) {
               ComposableBlock block = ComposableLambda.remember(-1748366827, new ThemeLambda(theme, (byte)5), composer);
               ArrayUtils.button(this.content, null, false, null, null, null, block, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
