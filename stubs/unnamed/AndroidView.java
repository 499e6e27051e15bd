// Stand-in for Compose's AndroidView: runs the factory once with LocalContext, keeps the View in a view node, runs update each pass.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class AndroidView {
    private AndroidView() {
    }

    public static void content(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        UiTree.Node n = composer.node("view", modifier);
        Object hosted = composer.rememberedValue();
        if (hosted == Sentinel.EMPTY) {
            hosted = new Hosted((View) factory.invoke(composer.consume(AndroidCompositionLocals.LocalContext)), (ViewGroup) composer.consume(Providers.localView));
            composer.updateRememberedValue(hosted);
        }
        n.view = ((Hosted) hosted).view;
        if (update != null) update.invoke(n.view);
        composer.endNode();
    }

    /** Attaches the view to the activity's content frame while it is in the composition. */
    private static final class Hosted implements Composer.Remembered {
        final View view;
        final ViewGroup frame;

        Hosted(View view, ViewGroup frame) {
            this.view = view;
            this.frame = frame;
        }

        @Override
        public void onRemembered() {
            if (frame != null && view.getParent() == null) frame.addView(view);
        }

        @Override
        public void onForgotten() {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
