/*
 * Holds two composable bodies behind one Function2, chosen by tag. Tag 0 comes from the (theme,
 * content) constructor and draws a column with one clickable text per language option. Tag 1 comes
 * from the (content, theme) constructor and draws a button whose click runs content. Both read the
 * Composer and the changed flags from invoke's two arguments.
 */
package unnamed;

import com.zallelin.client.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageMenuLambda implements Function2 {
   /**
    * Set only by the constructors, which differ only in parameter order; 0 selects the language
    * list and 1 selects the button.
    */
   public final byte tag;

   public final ThemeColors theme;
   public final Function0 content;

   public LanguageMenuLambda(ThemeColors theme, Function0 content) {
      this.tag = 0;
      this.theme = theme;
      this.content = content;
   }

   public LanguageMenuLambda(Function0 content, ThemeColors theme) {
      this.tag = 1;
      this.content = content;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      byte tag = this.tag;
      Unit unit = Unit.INSTANCE;
      boolean otherwise = false;
      ThemeColors theme = this.theme;
      switch (tag) {
         case 0: {
            Composer composer = (Composer) arg0;
            int changed = (Integer) arg1;
            // When the changed bits show no relevant change, the body is skipped and
            // skipToGroupEnd keeps the composer's group position consistent.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Placement measurePolicy = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
               int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap localMap = composer.currentCompositionLocalMap();
               Modifier modifier = Composables.materialize(composer, ModifierRoot.INSTANCE);
               composer.startReusableNode();
               // In inserting mode a new layout node is created; otherwise the existing node is
               // reused, and the setters below then refresh its measure policy, locals, key hash
               // and modifier.
               if (composer.inserting) {
                  composer.createNode(LayoutNodes.FACTORY);
               } else {
                  composer.useNode();
               }

               Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
               Ui.set(UiNodes.setLocalMap, composer, localMap);
               Ui.set(UiNodes.setKeyHash, composer, compositeKeyHash);
               Ui.markReused(composer);
               Ui.set(UiNodes.setModifier, composer, modifier);
               composer.startReplaceGroup(2084476517);

               // Each option is a Pair of a language code and a label, and the code is what the
               // click action receives.
               for (Object element : (Iterable) ProxyScreens.languageOptions) {
                  Pair option = (Pair) element;
                  String code = (String) option.getFirst();
                  String label = (String) option.getSecond();
                  // A null label stands for the system default, shown with the lang_system string;
                  // the two replace-group keys keep the two branches apart during recomposition.
                  if (label == null) {
                     composer.startReplaceGroup(-322636880);
                     label = Ui.stringResource(R.string.lang_system, composer);
                  } else {
                     composer.startReplaceGroup(-322637128);
                  }
                  // This closes the replace group opened just above, so each iteration leaves the
                  // groups balanced.
                  composer.end(false);
                  TextStyle style = TextStyles.body;
                  long color = theme.text;
                  Modifier base = Sizing.fillWidth;
                  Function0 onSelect = this.content;
                  boolean invalid = composer.changed(onSelect) | composer.changed(code);
                  Object action = composer.rememberedValue();
                  // The action is rebuilt only when onSelect or code changed, or nothing has been
                  // remembered yet; otherwise the stored instance is reused, so unchanged options
                  // keep the same click handler.
                  if (invalid || action == Sentinel.EMPTY) {
                     action = new CheckAction(onSelect, code, (byte)28);
                     composer.updateRememberedValue(action);
                  }

                  Text.render(label, Connectivity.padding(ModifierKit.clickable(base, false, null, null, (Function0) action, 15), 0.0F, 12.0F, 1), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
               }

               // The first end closes the group started before the loop, and the second closes the
               // reusable layout node; reversing or dropping either would unbalance the composer.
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
               // The label lambda is remembered under a fixed key, so it is not rebuilt on every
               // recomposition.
               ComposableBlock block = ComposableLambda.remember(-1748366827, new CloseButtonLabel(theme, (byte)5), composer);
               ArrayUtils.button(this.content, null, false, null, null, null, block, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
