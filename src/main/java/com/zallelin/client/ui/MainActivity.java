package com.zallelin.client.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zallelin.client.P302App;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.AppTheme;
import unnamed.Backend;
import unnamed.BaseActivity;
import unnamed.ComponentHost;
import unnamed.ComposableBlock;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.PendingStatus;
import unnamed.ProxyScreens;
import unnamed.ProxyTask;
import unnamed.ProxyViewModel;
import unnamed.UiHooks;

/**
 * The launcher activity: the main screen inside the app theme. It also receives the OAuth
 * redirect (custom scheme or https App Link) and hands it to the view model.
 */
public final class MainActivity extends BaseActivity {
    /** Set once the activity is destroyed; a delayed sign-in check then does nothing. */
    public boolean destroyed;
    private ProxyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiHooks.prepareWindow(this);
        viewModel = ((P302App) getApplication()).repository();
        // A recreated activity (e.g. after a language change) must not replay the redirect.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        final ProxyViewModel vm = viewModel;
        final MainActivity activity = this;
        Function2<Object, Object, Object> screen = new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object arg0, Object arg1) {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ProxyScreens.renderMainScreen(vm, activity, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        };
        Function2<Object, Object, Object> content = new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object arg0, Object arg1) {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    AppTheme.render(ComposableLambda.remember(-1183245301, screen, composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        };
        ComponentHost.setContent(this, new ComposableBlock(1611620594, true, content));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * An OAuth redirect (query code/state or error) completes the sign-in. The redirect passed on
     * is the URI without query and fragment, as it was sent in the authorize request.
     */
    private void handleIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !data.isHierarchical()) {
            return;
        }
        if (!isRedirect(data, Backend.REDIRECT_CUSTOM) && !isRedirect(data, Backend.REDIRECT_HTTPS)) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for (String name : data.getQueryParameterNames()) {
            String value = data.getQueryParameter(name);
            params.put(name, value == null ? "" : value);
        }
        String redirect = data.buildUpon().clearQuery().fragment(null).build().toString();
        viewModel.completeSignIn(params, redirect);
    }

    private static boolean isRedirect(Uri data, String redirect) {
        Uri expected = Uri.parse(redirect);
        return equalsIgnoreCase(data.getScheme(), expected.getScheme())
                && equalsIgnoreCase(data.getHost(), expected.getHost())
                && String.valueOf(data.getPath()).equals(String.valueOf(expected.getPath()));
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the sign-in browser without a redirect: after a short delay the pending
        // sign-in is failed (ProxyTask kind 6), unless the redirect arrived meanwhile.
        if (viewModel.stateFlow.getValue().signInStatus == PendingStatus.INSTANCE) {
            getWindow().getDecorView().postDelayed(new ProxyTask(this, viewModel, (byte) 6), 800L);
        }
        // Back from a console page; does nothing when none was opened.
        viewModel.onConsoleReturn();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
