import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;

import fr.univlr.cri.webapp.CRIWebPage;

/**
 * Permet d'afficher un message avec 1, 2 ou 3 boutons. Pour gerer une action
 * suite à une interaction avec l'utilisateur, utiliser la methode newAlertPageWithResponder et
 * implementer l'interface CRIAlertResponder
 *
 * @binding button1 libellé du premier bouton. Si pas specifie, alors pas affiche
 * @binding button2 2eme bouton
 * @binding button3 3eme bouton
 * @binding errorImageYN affiche la petite image d'erreur
 * @binding attentionImageYN petite image d'avertissement
 * @binding infoImageYN petite icone d'information
 * @binding questionImageYN petite image pour question
 * @binding target target URL (_self par defaut)
 * @binding callerPage WOComponent à rappeler si aucun CRIAlertResponder
 * n'est specifie.
 */
public class CRIAlertPage extends CRIWebPage
{
    public final static int ERROR = 0;
    public final static int ATTENTION = 1;
    public final static int INFO = 2;
    public final static int QUESTION = 3;
    public final static int NONE = -1;

    protected String title;
    protected String message;
    protected boolean errorImageYN;
    protected boolean attentionImageYN;
    protected boolean infoImageYN;
    protected boolean questionImageYN;
    protected String target;
    public WOComponent callerPage;
    protected String button1;
    protected String button2;
    protected String button3;
    private CRIAlertResponder responder;
    private boolean hideFooter;

    public CRIAlertPage(WOContext context) {
        super(context);
    }

    private void setImage(int imageType) {
        errorImageYN = (imageType == ERROR);
        attentionImageYN = (imageType == ATTENTION);
        infoImageYN = (imageType == INFO);
        questionImageYN = (imageType == QUESTION);
    }

    public void setTarget(String newTarget) {
        target = newTarget;
    }

    public String getTarget() {
        if (target == null)
            target = "_self";
        return target;
    }

    public static CRIAlertPage newAlertPageWithCaller(WOComponent caller, String newTitle, String newMessage, String newButton1, int imageType) {

        CRIAlertPage alertPage = (CRIAlertPage) caller.pageWithName("CRIAlertPage");
        alertPage.showMessage(caller, newTitle, newMessage, newButton1, null, null, imageType, null);
        return alertPage;
    }

    /**
     * Creation d'une page d'attente pour afficher message et boutons. Les
     * clics sur les boutons sont transmis au CRIAlertResponder ; sans
     * responder, la page appelante est renvoyee.
     */
    public static CRIAlertPage newAlertPageWithResponder(WOComponent caller, String newTitle, String newMessage, String newButton1, String newButton2, String newButton3, int imageType, CRIAlertResponder newResponder) {

        CRIAlertPage alertPage = (CRIAlertPage) caller.pageWithName("CRIAlertPage");
        alertPage.showMessage(caller, newTitle, newMessage, newButton1, newButton2, newButton3, imageType, newResponder);
        return alertPage;
    }

    /**
     * Creation d'une page d'attente pour afficher un message uniquement
     *
     * @param caller le WOComponent responsable de la creation et de l'affichage
     * de la page
     */
    public static CRIAlertPage newAlertPageWithMessage(WOComponent caller, String newTitle, String newMessage, int imageType) {

        CRIAlertPage alertPage = (CRIAlertPage) caller.pageWithName("CRIAlertPage");
        alertPage.showMessage(caller, newTitle, newMessage, null, null, null, imageType, null);
        return alertPage;
    }

    /**
     * Affiche le message. On fait ainsi...
     * <br> ...
     * <br> CRIAlertPage alertPage = (CRIAlertPage)caller().pageWithName("CRIAlertPage");
     * <br> alertPage.showMessage(...);
     * <br> return alertPage
     *
     * @param caller callerPage
     * @param newTitle titre message
     * @param newMessage message à afficher
     * @param newButton1 bouton principal
     * @param imageType ERROR / ATTENTION / INFO / QUESTION
     * @param newResponder si l'alerte doit realiser autre chose que fermer la
     * page
     */
    public void showMessage(WOComponent caller, String newTitle, String newMessage, String newButton1, String newButton2, String newButton3, int imageType, CRIAlertResponder newResponder) {

        callerPage = caller;
        title = newTitle;
        message = newMessage;
        button1 = newButton1;
        button2 = newButton2;
        button3 = newButton3;
        setImage(imageType);
        responder = newResponder;
    }

    protected boolean hasButtons() {

        if (button1 != null)
            return true;
        return false;
    }

    protected boolean button2Visible() {

        if (button2 != null)
            return true;
        return false;
    }

    protected boolean button3Visible() {

        if (button3 != null)
            return true;
        return false;
    }

    protected WOComponent click1() {

        if (responder != null)
            return responder.respondToButton(1);
        return callerPage;
    }

    protected WOComponent click2() {

        if (responder != null)
            return responder.respondToButton(2);
        return callerPage;
    }

    protected WOComponent click3() {

        if (responder != null)
            return responder.respondToButton(3);
        return callerPage;
    }
}
