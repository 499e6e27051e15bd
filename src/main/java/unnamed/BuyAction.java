/*
 * Click handler that asks the view model to buy the captured catalog item from the captured
 * activity, tagging the request with the source "market". It returns Unit because it is a Kotlin
 * Function0.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The market card's buy button: opens the product's console page. */
public final class BuyAction implements Function0 {
    public final ProxyViewModel viewModel;
    public final Activity activity;
    public final CatalogItem item;

    public BuyAction(ProxyViewModel viewModel, Activity activity, CatalogItem item) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public Object invoke() {
        viewModel.buy(activity, item, "market");
        return Unit.INSTANCE;
    }
}
