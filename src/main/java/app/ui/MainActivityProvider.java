package app.ui;

import N1.h0_2;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ru.drabevel.vpn.MainActivity;

/**
 * A zero-argument callback whose behaviour depends on variant. Cases 0 and 1 open links, cases 2
 * to 7 supply lifecycle objects, and the default builds the back dispatcher.
 */
public final class MainActivityProvider extends E1.l_2 implements D1.a_2, W1.MainActivityProvider {
    public final int variant;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity mainActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int defaultTab = MainActivity.DEFAULT_TAB;
                // Cases 0 and 1 differ only in the last argument to h0_2, 5 versus 6.
                this.activity.getViewModel().launchTask(new h0_2(1, this.activity, MainActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 5));
                return q1.m_2.a;
            case 1:
                int defaultTab2 = MainActivity.DEFAULT_TAB;
                this.activity.getViewModel().launchTask(new h0_2(1, this.activity, MainActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 6));
                return q1.m_2.a;
            case 2:
                return (androidx.lifecycle.Q_2) this.activity.u.getValue();
            case 3:
                return this.activity.f();
            case 4:
                return this.activity.e();
            case 5:
                Application application = this.activity.getApplication();
                Intent intent = this.activity.getIntent();
                // getIntent() may return null; the factory then gets null extras.
                Bundle extras = intent != null ? intent.getExtras() : null;
                return new androidx.lifecycle.M_2(application, this.activity, extras);
            case 6:
                this.activity.reportFullyDrawn();
                return q1.m_2.a;
            case 7:
                // Wraps a variant 6 provider, so reportFullyDrawn is reached through that
                // provider.
                return new b.n_2(this.activity.i, new MainActivityProvider(this.activity, 6));
            default:
                C.t_2 backAction = new C.t_2(6, this.activity);
                b.w_2 dispatcher = new b.w_2(backAction);
                // Below API 33 the dispatcher is returned without registering the observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration has to happen on the main thread
                    if (!E1.k_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                        Looper mainLooper = Looper.getMainLooper();
                        // Off the main thread, registration is posted. The dispatcher is returned
                        // before it is registered.
                        new Handler(mainLooper).post(new U.a_2(this.activity, 1, dispatcher));
                    } else {
                        b.f_2 observer = new b.f_2(dispatcher, this.activity);
                        this.activity.d.a(observer);
                    }
                }
                return dispatcher;
        }
    }
}
