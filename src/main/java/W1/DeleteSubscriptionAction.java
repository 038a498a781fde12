package W1;

// app.ui.DeleteSubscriptionAction under the name the server screen uses.
public interface DeleteSubscriptionAction extends actions.SubscriptionMenuAction {
}
