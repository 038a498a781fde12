package app.ui;

// Continuation state for a suspending call in VpnViewModel.
public final class ResumeContinuation extends w1.c_2 {
    public VpnViewModel spilledModel;
    public final VpnViewModel owner;
    public Object result;
    public int label;

    public ResumeContinuation(VpnViewModel vpnViewModel, w1.c_2 completion) {
        super(completion);
        this.owner = vpnViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering continueWork. The low bits are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument; this continuation is passed as the last one.
        return VpnViewModel.continueWork(this.owner, null, this);
    }
}
