/*
 * Wraps each text content constant in an O.a_2 with its own int key and false. Every wrapper is
 * created once when the class initializes, so callers share the same instances. Button labels come
 * from ButtonTextContent, and titles and hints come from HintTextContent. ServerInputContent uses
 * linkPlaceholderContent, pasteContent and openBotContent.
 */
package app.ui;

// Shared composable lambda instances for the text contents.
public abstract class ComposableCache {
    /**
     * Each of the sixteen content constants is wrapped exactly once, and all sixteen int keys are
     * distinct; give any new entry a key not already in this list.
     */
    public static final O.a_2 openBotContent = new O.a_2(-867080684, false, ButtonTextContent.openBotLabel);
    public static final O.a_2 secondCancelContent = new O.a_2(1561177938, false, ButtonTextContent.secondCancelLabel);
    public static final O.a_2 telegramLoginContent = new O.a_2(309512685, false, HintTextContent.telegramLoginLabel);
    public static final O.a_2 telegramHintContent = new O.a_2(-623841652, false, HintTextContent.telegramHintText);
    public static final O.a_2 addContent = new O.a_2(-1321562293, false, ButtonTextContent.addLabel);
    public static final O.a_2 thirdCancelContent = new O.a_2(67731721, false, ButtonTextContent.thirdCancelLabel);
    public static final O.a_2 addServerContent = new O.a_2(-191733532, false, HintTextContent.addServerLabel);
    public static final O.a_2 linkPlaceholderContent = new O.a_2(1500513140, false, HintTextContent.linkPlaceholder);
    public static final O.a_2 pasteContent = new O.a_2(1675354992, false, ButtonTextContent.pasteLabel);
    public static final O.a_2 emailLoginContent = new O.a_2(-1638640340, false, HintTextContent.emailLoginLabel);
    public static final O.a_2 closeContent = new O.a_2(-454510068, false, ButtonTextContent.closeLabel);
    public static final O.a_2 routingContent = new O.a_2(675318693, false, HintTextContent.routingLabel);
    public static final O.a_2 applyContent = new O.a_2(412542157, false, ButtonTextContent.applyLabel);
    public static final O.a_2 cancelContent = new O.a_2(1801836171, false, ButtonTextContent.cancelLabel);
    public static final O.a_2 friendCodeContent = new O.a_2(1542370918, false, HintTextContent.friendCodeLabel);
    public static final O.a_2 enterCodeContent = new O.a_2(-1025598676, false, HintTextContent.enterCodeLabel);
}
