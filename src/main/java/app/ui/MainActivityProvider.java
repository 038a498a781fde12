package app.ui;

import ru.drabevel.vpn.MainActivity;

/**
 * A zero-argument callback whose behaviour depends on variant. Cases 0 and 1 open links, the others
 * supply the view model's factory, store and creation extras.
 */
public final class MainActivityProvider extends E1.l_2 implements D1.a_2, actions.PromptAction {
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
                // Cases 0 and 1 differ only in the last argument to StringMethodReference, 5 versus 6.
                this.activity.getViewModel().launchTask(new StringMethodReference(1, this.activity, MainActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 5));
                return q1.m_2.a;
            case 1:
                this.activity.getViewModel().launchTask(new StringMethodReference(1, this.activity, MainActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 6));
                return q1.m_2.a;
            case 2:
                return (androidx.lifecycle.Q_2) this.activity.u.getValue();
            case 3:
                return this.activity.f();
            default:
                return this.activity.e();
        }
    }
}
