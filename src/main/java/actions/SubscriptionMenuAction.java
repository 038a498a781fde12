package actions;

// app.ui.DeleteSubscriptionAction under the name the server list uses.
public interface SubscriptionMenuAction extends app.ui.SubscriptionRemover {
}
