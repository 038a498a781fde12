package actions;

// app.ui.MainActivityProvider (the Telegram login) under the name the server list uses.
public interface PromptAction extends D1.a_2 {
}
