package actions;

// Refreshes a subscription: app.ui.RefreshSubscriptionAction under the name the server list uses.
public interface SubscriptionAction extends D1.c_2 {
}
