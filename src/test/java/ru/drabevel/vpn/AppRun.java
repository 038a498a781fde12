/*
 * Runs the app as a scripted session: the activity starts against a local AccountService, and each
 * step from the steps system property is split into a verb and an argument and carried out by
 * step(). After each step the run waits briefly, pumps service intents and calls show(), which
 * prints the screen texts, the notification and the opened links and saves a PNG. A step that
 * fails is printed and the run goes on, so later steps still execute and print. lastLink ties
 * show() to step(): the bot step uses the last link show() saw opened.
 */
package ru.drabevel.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.stub.AccountService;

/**
 * The start command (README): runs the app as a phone would, under Robolectric, with the account stand-in on
 * 127.0.0.1, and takes the user's steps from -Dsteps, separated by '|':
 *   tap:TEXT  power (the power button)  consent (allow the VPN consent dialog)  type:TEXT  clip:TEXT  share:TEXT  view:URI  back  wait:MS  bot (press Start in the bot)
 *   mail (type the e-mail code the stand-in sent last)  notify:TITLE (tap the notification's action)
 *   offline / online (the account API out of reach / back)  front (leave the app and come back)
 * After each step it prints the texts on the screen, the notification and the links the app opened, and
 * writes target/run/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadow.class, ru.drabevel.vpn.core.HostResolverNetwork.class}, qualifiers = "w400dp-h860dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    // Set only by show() from opened activity data; a bot step before any link was opened throws
    // and is printed as a failed step.
    private String lastLink;
    /** The account stand-in's log, also printed: the run reads the e-mail codes back from it. */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream() {
        @Override
        public synchronized void write(byte[] b, int off, int len) {
            super.write(b, off, len);
            System.out.write(b, off, len);
        }
    };

    @Test
    public void run() throws Exception {
        AccountService account = new AccountService(0, new PrintStream(log, true, StandardCharsets.UTF_8));
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base()));
        // Installed with launcher entries so screens that list the phone's apps have something to
        // show.
        Host.installApp("org.telegram.messenger", "Telegram"); // the phone's launcher apps
        Host.installApp("com.discord", "Discord");
        Host.installApp("com.vkontakte.android", "VK");
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.waitFor(1500, null);
        show(0, "start");
        // An empty property yields one blank step, which the loop skips.
        String[] steps = System.getProperty("steps", "").split("\\|");
        int n = 0;
        for (String step : steps) {
            if (step.isBlank()) continue;
            // Text before the first colon is the verb and the rest the argument, so "type:a:b"
            // types "a:b" and "tap: X" keeps the space; a step without a colon is a verb alone,
            // such as "back".
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step.trim();
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            try {
                step(activity, account, verb, arg, step);
            } catch (AssertionError | RuntimeException e) {
                System.out.println("  [step failed] " + e.getMessage());
            }
            Screen.waitFor(300, null);
            Host.pump();
            // n counts only the non-blank steps, so output and PNGs are numbered from 1, with 0
            // for the start screen.
            show(++n, step);
        }
        activity.pause().stop().destroy();
        account.stop();
    }

    private void step(ActivityController<MainActivity> activity, AccountService account, String verb, String arg,
            String step) throws Exception {
        switch (verb) {
            case "tap": Screen.tap(arg); break;
            case "power": Screen.tapUntitled(); break;
            case "consent": Host.consent(activity.get()); break;
            case "type": Screen.type(arg); break;
            case "clip":
                ((ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("text", arg));
                break;
            case "share":
                activity.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, arg));
                break;
            case "view": activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(arg))); break;
            case "back": activity.get().getOnBackPressedDispatcher().onBackPressed(); break;
            case "wait": Screen.waitFor(Long.parseLong(arg.trim()), null); break;
            case "bot": account.confirmLogin(Uri.parse(lastLink).getQueryParameter("start")); break;
            case "mail":
                // Matches any address and keeps the last code in the log, the one from the newest
                // request; with no code logged, code stays null.
                Matcher m = Pattern.compile("e-mail code for .*: (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
                String code = null;
                while (m.find()) code = m.group(1);
                Screen.type(code);
                break;
            case "offline":
                // The port is free but nothing listens after the socket closes, so account calls
                // fail until an online step restores the service's base.
                try (ServerSocket closed = new ServerSocket(0)) {
                    Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList("http://127.0.0.1:" + closed.getLocalPort()));
                }
                break;
            case "online": Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base())); break;
            case "front": activity.pause().stop().restart().resume(); break; // restart() runs onRestart, onStart
            case "notify": Host.notificationAction(arg); break;
            // An unknown verb throws and is printed as a failed step like any other.
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void show(int n, String step) {
        // Pumps first so the notification shown reflects service intents the step sent.
        Host.pump();
        Screen.idle();
        System.out.println("=== " + n + ": " + step);
        for (String t : Screen.texts()) System.out.println("  " + t);
        String note = Host.notification();
        if (note != null) System.out.println("  [notification] " + note);
        Intent opened;
        // Drains the opened activities; each one with data also becomes lastLink for a later bot
        // step.
        while ((opened = shadowOf(Host.app()).getNextStartedActivity()) != null) {
            if (opened.getData() != null) {
                lastLink = opened.getData().toString();
                System.out.println("  [opened] " + lastLink);
            } else {
                System.out.println("  [opened] " + opened);
            }
        }
        File png = new File("target/run/step-" + n + ".png");
        // When png() returns false no file is written and no line is printed.
        if (Screen.png(png)) System.out.println("  [screen] " + png);
    }
}
