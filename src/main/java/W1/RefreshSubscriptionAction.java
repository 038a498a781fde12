package W1;

// app.ui.RefreshSubscriptionAction under the name the server screen uses.
public interface RefreshSubscriptionAction extends actions.SubscriptionAction {
}
