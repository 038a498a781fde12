package app.ui;

// Removes a subscription: app.ui.DeleteSubscriptionAction under the name the subscription row uses.
public interface SubscriptionRemover extends D1.c_2 {
}
