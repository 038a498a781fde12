/*
 * Supplies one shared zero-argument action whose invoke does nothing except return q1.m_2.a.
 */
package app.ui;

public final class NoOpAction extends E1.l_2 implements D1.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object invoke() {
        return q1.m_2.a;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
