/*
 * Hosts the VPN app's single Compose screen and routes user and system actions to a lazily created
 * VpnViewModel. renderContent reads the global VpnState and the view model's flows as Compose
 * state, and keeps local UI state: the current screen key and the open flags of four dialogs. It
 * draws the home, apps or servers screen inside one box, then a message banner and whichever
 * dialogs are open. Lifecycle callbacks feed shared or opened text into server import, reload
 * access on each start, and ask for notification permission on first creation. toggle handles VPN
 * consent before connecting.
 */
package ru.drabevel.vpn;

import activity.ComponentActivity;

import app.ui.ServerInputContent;
import app.ui.ComposableCache;
import app.ui.ServerListLambda;
import app.ui.DeleteServerAction;
import app.ui.DeleteSubscriptionAction;
import app.ui.DispatchLambda;
import app.ui.CodeEntryContent;
import app.ui.GuestLogin;
import app.ui.GuestReadyAction;
import app.ui.ImportServersTask;
import app.ui.LoginScreenLambda;
import app.ui.MainActions;
import app.ui.MainActivityProvider;
import app.ui.MessageEffect;
import app.ui.NoOpAction;
import app.ui.PingServersTask;
import app.ui.RefreshSubscriptionAction;
import app.ui.RoutingOptions;
import app.ui.SessionResetCoroutine;
import app.ui.VpnStatusLinkOpener;
import app.ui.VpnViewModel;
import app.ui.ComposableContent;
import app.ui.ActionLambda;
import app.ui.ActivityLambda;
import app.ui.ServerInputLambda;
import app.ui.ContentSlot;
import app.ui.EmailDismissButton;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import base.Helpers;

import app.ui.StateAction;

import kotlin.collections.MapsKt;

import compose.LayoutParamsHolder;

import androidx.core.content.ContextCompat;

import app.ui.VpnPrepareContract;

import coroutines.CoroutineHelper;
import coroutines.UriOpener;

import kotlinx.coroutines.flow.MutableStateFlow;

import foundation.BoxPolicies;
import foundation.ScopeLambda;

import functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lambdas.ComposableLambdaHolder;
import lambdas.ComposableLambdas;

import lang.Pair;
import lang.ResultKt;
import kotlin.Unit;

import material.Banner;
import material.BaseDialogWrapper;

import measure.MeasurePolicy;

import app.vpn.ui.CommonUi;

import node.ComposeNodeBlock;
import node.ComposeNodeFactory;
import node.ComposeNodes;

import androidx.compose.ui.platform.ComposeView;

import app.ui.ScopeUpdateLambda;

import app.ui.ResultCallback;

import androidx.activity.result.ActivityResultLauncher;
import runtime.ComposeKt;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ScopeUpdate;
import androidx.compose.runtime.State;
import runtime.StateMergePolicy;

import app.vpn.ui.ServerScreensKt;
import app.vpn.ui.VpnScreens;
import app.vpn.ui.VpnTheme;

import kotlin.text.StringsKt;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierKt;

import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;
import androidx.lifecycle.J_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.CustomServers;
import ru.drabevel.vpn.core.VpnState;

/**
 * The view model and both result launchers are fixed at construction; registerForActivityResult
 * must run before the activity reaches STARTED, and the constructor satisfies that.
 */
public final class MainActivity extends ComponentActivity {
    public boolean pendingLogin;
    /**
     * Builds the VpnViewModel on the first getValue, so it exists only once getViewModel is
     * called. Creation order is otherwise irrelevant.
     */
    public final ViewModelLazy viewModelDelegate;
    public final ActivityResultLauncher vpnPermissionLauncher;
    public final ActivityResultLauncher notificationPermissionLauncher;

    public MainActivity() {
        // The factory provider is created first but passed third; ViewModelLazy takes (class,
        // store producer, factory producer, extras producer).
        MainActivityProvider factoryProducer = new MainActivityProvider(this, 2);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VpnViewModel.class),
                new MainActivityProvider(this, 3), factoryProducer, new MainActivityProvider(this, 4));
        // The VPN consent result goes to ResultCallback(1) through VpnPrepareContract. toggle is
        // the only caller of this launcher.
        ResultCallback vpnCallback = new ResultCallback(1);
        this.vpnPermissionLauncher = this.registerForActivityResult(new VpnPrepareContract(this), vpnCallback);
        ResultCallback notificationCallback = new ResultCallback(0);
        this.notificationPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                notificationCallback);
    }

    /**
     * Composable body of the activity. It keeps the order: collect state, remember local UI state,
     * register effects and the back handler, emit the box with one screen and the banner, close
     * the box, then emit dialogs. Each startReplaceGroup/rememberedValue/updateRememberedValue
     * triple is a remember slot. Its value is created only when the slot holds the composer's
     * empty sentinel, and then survives recompositions at the same position.
     */
    public static final void renderContent(MainActivity this$0, G.p_2 $composer, int $changed) {
        $composer.startRestartGroup(603462622);
        VpnState state = VpnState.INSTANCE;
        // Each collectAsState subscribes to a flow, so any new emission recomposes this whole
        // function with the new value.
        MutableState status$delegate = ComposeKt.collectAsState(state.getStatus(), $composer);
        State error$delegate = ComposeKt.collectAsState(state.getError(), $composer);
        State accessToken$delegate = ComposeKt.collectAsState(this$0.getViewModel().accessToken, $composer);
        State access$delegate = ComposeKt.collectAsState(this$0.getViewModel().access, $composer);
        State serverId$delegate = ComposeKt.collectAsState(this$0.getViewModel().serverId, $composer);
        State onlyMessengers$delegate = ComposeKt.collectAsState(this$0.getViewModel().onlyMessengers, $composer);
        MutableState loginNotice$delegate = ComposeKt.collectAsState(this$0.getViewModel().loginNotice, $composer);
        State loginError$delegate = ComposeKt.collectAsState(this$0.getViewModel().loginError, $composer);
        State servers$delegate = ComposeKt.collectAsState(this$0.getViewModel().customServers.getServers(),
                $composer);
        State subscriptions$delegate = ComposeKt
                .collectAsState(this$0.getViewModel().customServers.getSubscriptions(), $composer);
        State pingStatus$delegate = ComposeKt.collectAsState(this$0.getViewModel().pingStatus, $composer);
        State appMode$delegate = ComposeKt.collectAsState(this$0.getViewModel().appMode, $composer);
        MutableState routeMode$delegate = ComposeKt.collectAsState(this$0.getViewModel().routeMode, $composer);
        $composer.startReplaceGroup(1136539729);
        Object value$iv = $composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        StateMergePolicy policy = StateMergePolicy.STRUCTURAL;
        // Runs only on the first composition of this slot, so the route dialog starts closed and
        // later writes to the state are kept.
        if (value$iv == empty) {
            value$iv = ComposeKt.mutableStateOf(Boolean.FALSE, policy);
            $composer.updateRememberedValue(value$iv);
        }
        MutableState routeDialogOpen$delegate = (MutableState) value$iv;
        $composer.end(false);
        State apps$delegate = ComposeKt.collectAsState(this$0.getViewModel().selectedApps, $composer);
        State trialTaking$delegate = ComposeKt.collectAsState(this$0.getViewModel().trialTaking, $composer);
        State whitelistTrialTaking$delegate = ComposeKt.collectAsState(this$0.getViewModel().whitelistTrialTaking,
                $composer);
        State loginEmail$delegate = ComposeKt.collectAsState(this$0.getViewModel().loginEmail, $composer);
        $composer.startReplaceGroup(1136540011);
        value$iv = $composer.rememberedValue();
        if (value$iv == empty) {
            // The screen key starts as "home". The branches below treat "home" and "apps"
            // explicitly and every other value as the servers screen.
            value$iv = ComposeKt.mutableStateOf("home", policy);
            $composer.updateRememberedValue(value$iv);
        }
        MutableState screen$delegate = (MutableState) value$iv;
        $composer.end(false);
        $composer.startReplaceGroup(1136540072);
        value$iv = $composer.rememberedValue();
        if (value$iv == empty) {
            value$iv = ComposeKt.mutableStateOf(Boolean.FALSE, policy);
            $composer.updateRememberedValue(value$iv);
        }
        MutableState codeEntryOpen$delegate = (MutableState) value$iv;
        $composer.end(false);
        $composer.startReplaceGroup(1136540133);
        value$iv = $composer.rememberedValue();
        if (value$iv == empty) {
            value$iv = ComposeKt.mutableStateOf(Boolean.FALSE, policy);
            $composer.updateRememberedValue(value$iv);
        }
        MutableState textInputOpen$delegate = (MutableState) value$iv;
        $composer.end(false);
        // actions is rebuilt on every recomposition. The remembered back lambda compares it with
        // changed(), so a new instance recreates that lambda.
        MainActions actions = new MainActions(this$0, screen$delegate, 4);
        VpnState.Status currentStatus = (VpnState.Status) status$delegate.getValue();
        // The effect is keyed on the current status, so a status change cancels the running
        // VpnStatusLinkOpener and starts a fresh one. The same status across recompositions keeps
        // it running.
        ComposeKt.launchedEffect(new VpnStatusLinkOpener(this$0, status$delegate, null), $composer, currentStatus);
        // The system back gesture is intercepted only away from the home screen; on home the
        // default back behaviour applies.
        boolean backEnabled = !Intrinsics.areEqual((String) screen$delegate.getValue(), "home");
        $composer.startReplaceGroup(1136540683);
        boolean actionsChanged = $composer.changed(actions);
        Object backValue = $composer.rememberedValue();
        if (actionsChanged || backValue == empty) {
            backValue = new ActivityLambda(actions, 3, screen$delegate);
            $composer.updateRememberedValue(backValue);
        }
        Function0 onBack = (Function0) backValue;
        $composer.end(false);
        CommonUi.backHandler(backEnabled, onBack, $composer, 0);

        // Box layout node hosting the current screen
        Modifier boxModifier = ModifierKt.composed(c_2.b, new ScopeLambda(3));
        MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.CONTENT_ALIGN, false);
        int keyHash = $composer.compoundKeyHash;
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ModifierKt.materialize($composer, boxModifier);
        ComposeNodeFactory factory = ComposeNodes.constructor;
        $composer.startReusableNode();
        // While inserting, a new layout node is created; on recomposition the existing node is
        // reused and only the setters below update it.
        if ($composer.inserting) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        ComposeKt.setNode(ComposeNodes.setMeasurePolicy, $composer, measurePolicy);
        ComposeKt.setNode(ComposeNodes.setLocalMap, $composer, localMap);
        ComposeNodeBlock setKeyHash = ComposeNodes.setKeyHash;
        // The key hash is written when inserting or when it differs from the remembered value,
        // which avoids a redundant node update on each pass.
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
            Helpers.applyCompositeKeyHash(keyHash, $composer, keyHash, setKeyHash);
        }
        ComposeKt.setNode(ComposeNodes.setModifier, $composer, materializedModifier);
        b_2 boxScope = b_2.a;

        if (Intrinsics.areEqual((String) screen$delegate.getValue(), "home")) {
            $composer.startReplaceGroup(-536684721);
            // The next block picks the icon and caption pair for the server shown on the home
            // screen, by checking in order: guest, custom server, no access, paid access, free
            // access.
            VpnViewModel viewModel = this$0.getViewModel();
            String selectedId = (String) serverId$delegate.getValue();
            Api.Access selectedAccess = (Api.Access) access$delegate.getValue();
            // selectedId must be non-null here; a null serverId throws before any label is built.
            Intrinsics.checkNotNullParameter(selectedId, "serverId");
            Pair serverLabel;
            // "guest" counts only while the guest session is active. An expired guest id falls
            // through to the later checks; with paid access and no server whose id is "guest", it
            // gets the auto label.
            if (selectedId.equals("guest") && viewModel.isGuestActive()) {
                // The guest end time is formatted as hours and minutes in the device locale. For
                // example, a getGuestUntil value at 14:05 local time renders as "14:05" after the
                // prefix.
                String guestText = "Гостевой доступ до "
                        + new SimpleDateFormat("HH:mm", Locale.getDefault())
                                .format(new Date(viewModel.session.getGuestUntil()));
                serverLabel = new Pair("\ud83c\udf81", guestText);
            } else {
                // Custom servers use ids with the "c:" prefix. For "c:abc" the lookup is
                // find("abc"); a null result means the server was removed and shows that label.
                boolean isCustom = selectedId.startsWith("c:");
                CustomServers customServers = viewModel.customServers;
                if (isCustom) {
                    CustomServers.Server server = customServers.find(StringsKt.removePrefix(selectedId, "c:"));
                    if (server == null) {
                        serverLabel = new Pair("\ud83c\udf10", "Сервер удалён");
                    } else {
                        String name = server.getName();
                        serverLabel = new Pair("\ud83d\udd17", name);
                    }
                } else if (selectedAccess == null) {
                    // With no access object, the hint depends only on whether the custom server
                    // list is empty; it does not look at subscriptions.
                    String hint = ((List) customServers.getServers().getValue()).isEmpty()
                            ? "Сервер не выбран"
                            : "Выберите сервер";
                    serverLabel = new Pair("\ud83c\udf10", hint);
                } else if (!selectedAccess.getFree()) {
                    Api.Server server = null;
                    // Linear search of the access's servers by id. No match, including a generic
                    // selection, yields the auto best-server label.
                    for (Api.Server candidate : selectedAccess.getServers()) {
                        if (Intrinsics.areEqual(candidate.getId(), selectedId)) {
                            server = candidate;
                            break;
                        }
                    }
                    if (server != null) {
                        String flag = server.getFlag();
                        String name = server.getName();
                        serverLabel = new Pair(flag, name);
                    } else {
                        serverLabel = new Pair("\u26a1", "Авто — лучший сервер");
                    }
                } else {
                    serverLabel = new Pair("\ud83c\udf81", "Бесплатный сервер");
                }
            }
            String flag = (String) serverLabel.first;
            String name = (String) serverLabel.second;
            VpnState.Status homeStatus = (VpnState.Status) status$delegate.getValue();
            // A non-null access token is the only test for logged-in here; the token's value is
            // not checked.
            boolean loggedIn = (String) accessToken$delegate.getValue() != null;
            Api.Access homeAccess = (Api.Access) access$delegate.getValue();
            boolean onlyMessengers = (Boolean) onlyMessengers$delegate.getValue();
            // The DispatchLambda wrappers forward to the named methods on this activity or on the
            // view model when the screen invokes them.
            DispatchLambda onToggle = new DispatchLambda(0, this$0, MainActivity.class, "toggle", "toggle()V", 0, 4);
            $composer.startReplaceGroup(-536676320);
            Object cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(screen$delegate, 7);
                $composer.updateRememberedValue(cached);
            }
            Function0 onOpenApps = (Function0) cached;
            $composer.end(false);
            ActionLambda actionLambda = new ActionLambda(11, this$0);
            MainActivityProvider provider = new MainActivityProvider(this$0, 1);
            DispatchLambda onLogout = new DispatchLambda(0, this$0.getViewModel(), VpnViewModel.class, "logout",
                    "logout()V", 0, 6);
            $composer.startReplaceGroup(-536676046);
            cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(textInputOpen$delegate, 8);
                $composer.updateRememberedValue(cached);
            }
            Function0 onOpenTextInput = (Function0) cached;
            $composer.end(false);
            $composer.startReplaceGroup(-536675989);
            cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(codeEntryOpen$delegate, 9);
                $composer.updateRememberedValue(cached);
            }
            Function0 onOpenCodeEntry = (Function0) cached;
            $composer.end(false);
            // With mode "exclude" or "include" and a non-empty app set, the set size is added to
            // the matching prefix through Helpers.appendCount. For example, "include" with 3 apps
            // gives the include prefix plus 3. Any other mode, or an empty set, gives the all-apps
            // label.
            String appsLabel = Intrinsics.areEqual((String) appMode$delegate.getValue(), "exclude")
                    && !((Set) apps$delegate.getValue()).isEmpty()
                    ? Helpers.appendCount(((Set) apps$delegate.getValue()).size(), "Все, кроме выбранных: ")
                    : Intrinsics.areEqual((String) appMode$delegate.getValue(), "include")
                            && !((Set) apps$delegate.getValue()).isEmpty()
                            ? Helpers.appendCount(((Set) apps$delegate.getValue()).size(), "Только выбранные: ")
                            : "Все приложения через VPN";
            $composer.startReplaceGroup(-536675585);
            cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(screen$delegate, 10);
                $composer.updateRememberedValue(cached);
            }
            Function0 onOpenServers = (Function0) cached;
            $composer.end(false);
            LinkedHashMap modeLabels = RoutingOptions.modeLabels;
            // An unknown or null route mode falls back to the "all" entry. MapsKt.getValue throws
            // if "all" itself is missing from modeLabels.
            String mode = (String) modeLabels.get((String) routeMode$delegate.getValue());
            if (mode == null) {
                mode = (String) MapsKt.getValue(modeLabels, "all");
            }
            Intrinsics.checkNotNull(mode);
            $composer.startReplaceGroup(-536675424);
            cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(routeDialogOpen$delegate, 11);
                $composer.updateRememberedValue(cached);
            }
            Function0 onOpenRouteDialog = (Function0) cached;
            $composer.end(false);
            // The trailing integers are Compose change-tracking masks for the arguments; they must
            // stay in step with the parameter list of mainScreen.
            VpnScreens.mainScreen(homeStatus, loggedIn, homeAccess, flag, name, onlyMessengers, onToggle, onOpenApps,
                    actionLambda, provider, onLogout, onOpenTextInput, onOpenCodeEntry, appsLabel, onOpenServers, mode,
                    onOpenRouteDialog,
                    new UriOpener(1, this$0, MainActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 2),
                    new DispatchLambda(0, this$0, MainActivity.class, "startGuest", "startGuest()V", 0, 1),
                    (Boolean) whitelistTrialTaking$delegate.getValue(),
                    new DispatchLambda(0, this$0, MainActivity.class, "takeWhitelistTrial", "takeWhitelistTrial()V",
                            0, 2),
                    new DispatchLambda(0, this$0.getViewModel(), VpnViewModel.class, "openEmailLogin",
                            "openEmailLogin()V", 0, 3),
                    $composer, 12583424, 1597872, 0);
            $composer.end(false);
        } else if (Intrinsics.areEqual((String) screen$delegate.getValue(), "apps")) {
            $composer.startReplaceGroup(-536675055);
            // The apps screen writes mode and app selection straight into the view model. Its back
            // action is the shared actions object.
            CommonUi.appsScreen((String) appMode$delegate.getValue(), (Set) apps$delegate.getValue(),
                    new UriOpener(1, this$0.getViewModel(), VpnViewModel.class, "setAppMode",
                            "setAppMode(Ljava/lang/String;)V", 0, 3),
                    new UriOpener(1, this$0.getViewModel(), VpnViewModel.class, "toggleApp",
                            "toggleApp(Ljava/lang/String;)V", 0, 4),
                    actions, $composer, 64);
            $composer.end(false);
        } else {
            $composer.startReplaceGroup(-536674824);
            boolean loggedIn = (String) accessToken$delegate.getValue() != null;
            Api.Access serversAccess = (Api.Access) access$delegate.getValue();
            List servers = (List) servers$delegate.getValue();
            List subscriptions = (List) subscriptions$delegate.getValue();
            String selectedId = (String) serverId$delegate.getValue();
            // Selecting a server receives screen$delegate along with the activity, so it can also
            // change the current screen.
            ServerInputLambda onSelect = new ServerInputLambda(this$0, 15, screen$delegate);
            $composer.startReplaceGroup(-536674461);
            Object cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(screen$delegate, 5);
                $composer.updateRememberedValue(cached);
            }
            Function0 onBackHome = (Function0) cached;
            $composer.end(false);
            MainActivityProvider paramServerId = new MainActivityProvider(this$0, 0);
            $composer.startReplaceGroup(-536674351);
            cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = new StateAction(codeEntryOpen$delegate, 6);
                $composer.updateRememberedValue(cached);
            }
            Function0 onOpenCodeEntry = (Function0) cached;
            $composer.end(false);
            DeleteServerAction removeServer = new DeleteServerAction(1, 0, VpnViewModel.class, this$0.getViewModel(),
                    "removeCustom", "removeCustom(Lru/drabevel/vpn/core/CustomServers$Server;)V");
            RefreshSubscriptionAction refreshSubscription = new RefreshSubscriptionAction(1, 0, VpnViewModel.class,
                    this$0.getViewModel(), "refreshSubscription",
                    "refreshSubscription(Lru/drabevel/vpn/core/CustomServers$Subscription;)V");
            DeleteSubscriptionAction removeSubscription = new DeleteSubscriptionAction(1, 0, VpnViewModel.class,
                    this$0.getViewModel(), "removeSubscription",
                    "removeSubscription(Lru/drabevel/vpn/core/CustomServers$Subscription;)V");
            Map pingStatus = (Map) pingStatus$delegate.getValue();
            boolean trialTaking = (Boolean) trialTaking$delegate.getValue();
            DispatchLambda onPing = new DispatchLambda(0, this$0.getViewModel(), VpnViewModel.class, "pingServers",
                    "pingServers()V", 0, 5);
            MainActions attrs = new MainActions(this$0, screen$delegate, 1);
            List currentSubscriptions = (List) subscriptions$delegate.getValue();
            // True when no subscription is managed
            boolean noManaged = true;
            for (Object item : currentSubscriptions) {
                if (((CustomServers.Subscription) item).getManaged()) {
                    noManaged = false;
                    break;
                }
            }
            ServerScreensKt.serverScreen(loggedIn, serversAccess, servers, subscriptions, selectedId, onSelect, onBackHome,
                    paramServerId, onOpenCodeEntry, removeServer, refreshSubscription, removeSubscription, pingStatus,
                    trialTaking, onPing, attrs, noManaged, new MainActions(this$0, screen$delegate, 2), $composer,
                    102240832, 512);
            // Keyed on Unit, so SessionResetCoroutine starts once each time the servers branch
            // enters composition and is cancelled when the screen leaves it.
            ComposeKt.launchedEffect(new SessionResetCoroutine(this$0, null), $composer, Unit.INSTANCE);
            $composer.end(false);
        }

        // A login error takes priority over the global VPN error. With both set, only the login
        // error is shown, and the VPN error appears once the login error is cleared.
        String message = (String) loginError$delegate.getValue();
        if (message == null) {
            message = (String) error$delegate.getValue();
        }
        $composer.startReplaceGroup(1136543839);
        if (message != null) {
            // The message effect is keyed on the text, so a different message restarts it while
            // the same text does not.
            ComposeKt.launchedEffect(new MessageEffect(this$0, null), $composer, message);
            Banner.render(a_2.e(boxScope.a(Alignments.MESSAGE_ALIGN), 12), null, null, false, null,
                    VpnTheme.snackbarBackground, VpnTheme.snackbarContent, 0L, 0L,
                    ComposableLambdas.composableLambda(1324491153, new ComposableContent(7, message), $composer),
                    $composer, 805306368);
        }
        $composer.end(false);
        boolean emailMissing = true;
        // Closes the box node opened above; the dialogs that follow are emitted after the box, not
        // inside it.
        $composer.end(true);

        $composer.startReplaceGroup(1136544281);
        // The login notice dialog stays up while loginNotice is non-null; its dismiss calls
        // cancelLogin on the view model.
        if ((String) loginNotice$delegate.getValue() != null) {
            DispatchLambda onCancelLogin = new DispatchLambda(0, this$0.getViewModel(), VpnViewModel.class,
                    "cancelLogin", "cancelLogin()V", 0, 7);
            long dialogColor = VpnTheme.dialogBackground;
            BaseDialogWrapper.show(onCancelLogin,
                    ComposableLambdas.composableLambda(-252037263,
                            new ServerInputContent(this$0, loginNotice$delegate), $composer),
                    null, ComposableLambdas.composableLambda(-2118745937, new LoginScreenLambda(this$0, 0), $composer),
                    null, ComposableCache.telegramLoginContent, ComposableCache.telegramHintContent, null, dialogColor, 0L, 0L, 0L, 0.0F,
                    null, $composer, 1772592, 0, 16020);
        }
        $composer.end(false);

        $composer.startReplaceGroup(1136544855);
        // The input state is remembered inside this conditional group, so closing the dialog drops
        // it and reopening starts with an empty field.
        if ((Boolean) codeEntryOpen$delegate.getValue()) {
            $composer.startReplaceGroup(1136544896);
            Object cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = ComposeKt.mutableStateOf("", policy);
                $composer.updateRememberedValue(cached);
            }
            MutableState codeInput$delegate = (MutableState) cached;
            $composer.end(false);
            long dialogColor = VpnTheme.dialogBackground;
            $composer.startReplaceGroup(1136544988);
            Object dismissValue = $composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateAction(codeEntryOpen$delegate, 12);
                $composer.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            $composer.end(false);
            BaseDialogWrapper.show(onDismiss,
                    ComposableLambdas.composableLambda(1324645736,
                            new ServerListLambda(this$0, codeInput$delegate, codeEntryOpen$delegate, 2), $composer),
                    null,
                    ComposableLambdas.composableLambda(-1581027546, new ContentSlot(codeEntryOpen$delegate, 7),
                            $composer),
                    null, ComposableCache.addServerContent,
                    ComposableLambdas.composableLambda(502913475, new ServerInputContent(codeInput$delegate, this$0),
                            $composer),
                    null, dialogColor, 0L, 0L, 0L, 0.0F, null, $composer, 1772598, 0, 16020);
        }
        $composer.end(false);

        String email = (String) loginEmail$delegate.getValue();
        $composer.startReplaceGroup(1136546180);
        // A null email hides the dialog. A non-null email, including an empty one, shows it.
        if (email != null) {
            $composer.startReplaceGroup(-536671284);
            boolean emailChanged = $composer.changed(email);
            Object cached = $composer.rememberedValue();
            // The input state is keyed on the email, so a different email recreates the field with
            // empty text.
            if (emailChanged || cached == empty) {
                cached = ComposeKt.mutableStateOf("", policy);
                $composer.updateRememberedValue(cached);
            }
            MutableState emailInput$delegate = (MutableState) cached;
            $composer.end(false);
            // An empty email string keeps emailMissing true, so the dialog content and dismiss
            // button get the missing-email variant. For example, "" gives true and a non-empty
            // address gives false.
            if (email.length() != 0) {
                emailMissing = false;
            }
            DispatchLambda onCloseEmailLogin = new DispatchLambda(0, this$0.getViewModel(), VpnViewModel.class,
                    "closeEmailLogin", "closeEmailLogin()V", 0, 0);
            long dialogColor = VpnTheme.dialogBackground;
            BaseDialogWrapper.show(onCloseEmailLogin,
                    ComposableLambdas.composableLambda(-1137631960,
                            new CodeEntryContent(emailMissing, this$0, emailInput$delegate, 0), $composer),
                    null,
                    ComposableLambdas.composableLambda(759347498, new EmailDismissButton(emailMissing, this$0),
                            $composer),
                    null, ComposableCache.emailLoginContent,
                    ComposableLambdas.composableLambda(-690150611,
                            new CodeEntryContent(emailMissing, email, emailInput$delegate, 1), $composer),
                    null, dialogColor, 0L, 0L, 0L, 0.0F, null, $composer, 1772592, 0, 16020);
        }
        $composer.end(false);

        $composer.startReplaceGroup(1136547857);
        // The routing dialog receives both its open flag and routeMode$delegate, so its content
        // can write the chosen mode and close itself.
        if ((Boolean) routeDialogOpen$delegate.getValue()) {
            long dialogColor = VpnTheme.dialogBackground;
            $composer.startReplaceGroup(1136547938);
            Object dismissValue = $composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateAction(routeDialogOpen$delegate, 1);
                $composer.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            $composer.end(false);
            BaseDialogWrapper.show(onDismiss,
                    ComposableLambdas.composableLambda(-2103269335, new ContentSlot(routeDialogOpen$delegate, 4),
                            $composer),
                    null, null, null, ComposableCache.routingContent,
                    ComposableLambdas.composableLambda(1369965700,
                            new ServerListLambda(this$0, routeDialogOpen$delegate, routeMode$delegate, 0), $composer),
                    null, dialogColor, 0L, 0L, 0L, 0.0F, null, $composer, 1769526, 0, 16028);
        }
        $composer.end(false);

        // Same pattern as the code entry dialog: the remembered text lives only while the dialog
        // is open.
        if ((Boolean) textInputOpen$delegate.getValue()) {
            $composer.startReplaceGroup(1136549552);
            Object cached = $composer.rememberedValue();
            if (cached == empty) {
                cached = ComposeKt.mutableStateOf("", policy);
                $composer.updateRememberedValue(cached);
            }
            MutableState textInput$delegate = (MutableState) cached;
            $composer.end(false);
            long dialogColor = VpnTheme.dialogBackground;
            $composer.startReplaceGroup(1136549644);
            Object dismissValue = $composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateAction(textInputOpen$delegate, 3);
                $composer.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            $composer.end(false);
            BaseDialogWrapper.show(onDismiss,
                    ComposableLambdas.composableLambda(-1236217110,
                            new ServerListLambda(this$0, textInput$delegate, textInputOpen$delegate, 1), $composer),
                    null,
                    ComposableLambdas.composableLambda(153076904, new ContentSlot(textInputOpen$delegate, 5),
                            $composer),
                    null, ComposableCache.friendCodeContent,
                    ComposableLambdas.composableLambda(-2057949371, new ContentSlot(textInput$delegate, 6), $composer),
                    null, dialogColor, 0L, 0L, 0L, 0.0F, null, $composer, 1772598, 0, 16020);
        }
        // A non-null scope means this group can be restarted alone. The update block re-invokes
        // the composable with the same $changed flags and activity.
        ScopeUpdate scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScopeUpdateLambda($changed, 2, this$0);
        }
    }

    /**
     * Any throwable from starting the view intent, such as no activity able to handle the link, is
     * captured as a failure. It is reported through showMessage and never rethrown.
     */
    public static final void openLink(MainActivity activity, String url) {
        Object result;
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = kotlin.ResultKt.createFailure(throwable);
        }
        if (ResultKt.exceptionOrNull(result) != null) {
            activity.getViewModel().showMessage("Установите Telegram, чтобы открыть ссылку");
        }
    }

    /**
     * An active guest session is reused at once by selecting "guest" and calling onReady
     * synchronously. Otherwise GuestLogin runs as a coroutine on the scope J_2.h returns for the
     * view model, and receives onReady.
     */
    public static final void startGuest(MainActivity activity) {
        VpnViewModel viewModel = activity.getViewModel();
        GuestReadyAction onReady = new GuestReadyAction(activity);
        if (viewModel.isGuestActive()) {
            viewModel.selectServer("guest");
            onReady.invoke();
        } else {
            CoroutineHelper.launch(J_2.h(viewModel), null, null, new GuestLogin(activity, viewModel, onReady, null),
                    3);
        }
    }

    /**
     * VpnService.prepare returns an intent while the user has not yet granted VPN consent. That
     * intent is launched for the result, and connecting is left to the result handling. A null
     * intent means consent is already held, so the view model connects straight away.
     */
    public final void toggle() {
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            this.vpnPermissionLauncher.launch(intent);
        } else {
            this.getViewModel().connect(this);
        }
    }

    /** The start step of the power button: VPN consent, then connect. */
    public final void toggle2() {
        this.toggle();
    }

    /**
     * Same path as toggle: consent check first, then connect.
     */
    public final void startVpn() {
        this.toggle();
    }

    /**
     * Delegates to startGuest unchanged.
     */
    public static final void startGuest2(MainActivity activity) {
        startGuest(activity);
    }

    /** Imports servers from pasted text (links, a list or a subscription URL). */
    public final void addServer(String text) {
        VpnViewModel vm = this.getViewModel();
        // The import runs asynchronously; NoOpAction is passed as the completion callback, so
        // nothing happens here after it finishes.
        CoroutineHelper.launch(J_2.h(vm), null, null, new ImportServersTask(vm, text, NoOpAction.INSTANCE, null), 3);
    }

    public final VpnViewModel getViewModel() {
        return (VpnViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Extracts text from a share (SEND, from the text extra) or an open (VIEW, from the data URI)
     * and starts a server import with it. Other actions, or a null intent, do nothing.
     */
    public final void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        String sharedText = null;
        if (action != null) {
            label25: {
                // The switch on the hash narrows the action, and equals confirms it. A hash match
                // with different text breaks out with sharedText still null.
                switch (action.hashCode()) {
                    case -1173264947:
                        if (action.equals("android.intent.action.SEND")) {
                            sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                            break label25;
                        }
                        break;
                    case -1173171990:
                        if (action.equals("android.intent.action.VIEW")) {
                            Uri uri = intent.getData();
                            // A VIEW intent without data falls out of the switch with no text, so
                            // it is ignored.
                            if (uri != null) {
                                sharedText = uri.toString();
                                break label25;
                            }
                        }
                }
            }
        }
        if (sharedText == null) {
            return;
        }
        String params;
        if (sharedText.startsWith("awgshop://")) {
            params = Uri.parse(sharedText).getQueryParameter("url");
            if (params == null) {
                return;
            }
        } else {
            params = sharedText;
        }
        VpnViewModel vm = this.getViewModel();
        CoroutineHelper.launch(J_2.h(vm), null, null, new ImportServersTask(vm, params, NoOpAction.INSTANCE, null), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Notification permission exists only from API 33. The request is made when the check is
        // not PERMISSION_GRANTED (0), and its result goes to ResultCallback(0).
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // A saved state means the activity is being recreated. Skipping the intent then keeps the
        // launch intent from being imported twice; onNewIntent handles later intents.
        if (savedInstanceState == null) {
            this.handleIntent(this.getIntent());
        }
        LoginScreenLambda content = new LoginScreenLambda(this, 2);
        ComposableLambdaHolder composableLambda = new ComposableLambdaHolder(250902604, true, content);
        ViewGroup.LayoutParams layoutParams = LayoutParamsHolder.DEFAULT;
        // An existing ComposeView as the first child of the content view is reused, with its
        // content replaced, instead of stacking a second view.
        View childView = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);
        ComposeView existingView;
        if (childView instanceof ComposeView) {
            existingView = (ComposeView) childView;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableLambda);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            View decorView = this.getWindow().getDecorView();
            // Each view-tree owner on the decor view is set to this activity only when empty, so
            // owners set elsewhere are kept. The first two checks follow the same pattern through
            // J_2 helpers. Compose needs these owners before the view attaches.
            if (J_2.e(decorView) == null) {
                J_2.j(decorView, this);
            }
            if (J_2.f(decorView) == null) {
                androidx.lifecycle.ViewTreeViewModelStoreOwner.set(decorView, this);
            }
            if (androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            this.setContentView(composeView, LayoutParamsHolder.DEFAULT);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A null intent throws here before any handling; every non-null new intent goes through
        // handleIntent regardless of saved state.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Access is reloaded on every start, before the whitelist check below.
        this.getViewModel().loadAccess();
        VpnViewModel viewModel = this.getViewModel();
        // The whitelist check runs only while the VPN is stopped. Any other status goes straight
        // to clearing the prompt flag.
        if (VpnState.INSTANCE.getStatus().getValue() == VpnState.Status.Stopped) {
            // Looks for a managed whitelist subscription ("wl-" or "wlt-" ids)
            boolean hasWhitelist = false;
            for (Object item : (Iterable) viewModel.customServers.getSubscriptions().getValue()) {
                CustomServers.Subscription subscription = (CustomServers.Subscription) item;
                if (subscription.getManaged() && (subscription.getId().startsWith("wl-")
                        || subscription.getId().startsWith("wlt-"))) {
                    hasWhitelist = true;
                    break;
                }
            }
            // With no managed whitelist subscription, servers are pinged and the method returns
            // early, so whitelistPrompt is left unchanged in that case.
            if (!hasWhitelist) {
                CoroutineHelper.launch(J_2.h(viewModel), null, null, new PingServersTask(viewModel, null), 3);
                return;
            }
        }
        // Reached when the VPN is not stopped, or when a managed "wl-"/"wlt-" subscription exists;
        // both cases clear the whitelist prompt.
        Boolean initialValue = Boolean.FALSE;
        MutableStateFlow whitelistPrompt = viewModel.whitelistPrompt;
        whitelistPrompt.setValue(initialValue);
    }
}
