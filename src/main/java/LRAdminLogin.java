import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;

import fr.univlr.cri.util.CRIpto;
import fr.univlr.cri.util.StringCtrl;
import fr.univlr.cri.webapp.CRIWebComponent;

/**
 * Interface de connection à LRAdmin
 *
 * @binding passLabel label pour le champ Mot de passe (par défaut : Mot de passe)
 * @binding passTip info-bulle du champ Mot de passe (par défaut : Mot de passe de l'administrateur)
 * @binding buttonLabel le label du bouton de connection (par défaut : Valider)
 * @binding buttonTip info-bulle du bouton de connection (par défaut : Valider le mot de passe)
 * @binding loginResponder le composant répondant à la validation de connection
 */
public class LRAdminLogin extends CRIWebComponent
{
    private static final String BND_PASS_LABEL = "passLabel";
    private static final String BND_PASS_TIP = "passTip";
    private static final String BND_BUTTON_LABEL = "buttonLabel";
    private static final String BND_BUTTON_TIP = "buttonTip";
    private static final String BND_LOGIN_RESPONDER = "loginResponder";
    
    private static final String DFL_PASS_LABEL = "Mot de passe";
    private static final String DFL_PASS_TIP = "Mot de passe de l'administrateur";
    private static final String DFL_BUTTON_LABEL = "Valider";
    private static final String DFL_BUTTON_TIP = "Valider le mot de passe";

    protected boolean erreurPassword;
    protected String password;

    public LRAdminLogin(WOContext context) {
        super(context);
    }

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    protected WOComponent validate() {

        // verifie si un mot de passe administrateur est defini
        String rootPass = criApp.getRootPassword();
        if (rootPass != null) {

            password = StringCtrl.normalize(password);
            // comparaison des mots de passe encodes
            erreurPassword = !rootPass.equals(CRIpto.passCrypt(rootPass.substring(0, 2), password));
        } else
            // sans mot de passe administrateur, l'acces est refuse
            erreurPassword = true;

        if (erreurPassword)
            return null;
        return loginResponder().connectAccepted();
    }
    
    public String getPassLabel() {
        if (hasBinding(BND_PASS_LABEL))
            return (String) valueForBinding(BND_PASS_LABEL);
        return DFL_PASS_LABEL;
    }
    
    public String getButtonLabel() {
        if (hasBinding(BND_BUTTON_LABEL))
            return (String) valueForBinding(BND_BUTTON_LABEL);
        return DFL_BUTTON_LABEL;
    }

    public String getPassTip() {
        if (hasBinding(BND_PASS_TIP))
            return (String) valueForBinding(BND_PASS_TIP);
        return DFL_PASS_TIP;
    }

    public String getButtonTip() {
        if (hasBinding(BND_BUTTON_TIP))
            return (String) valueForBinding(BND_BUTTON_TIP);
        return DFL_BUTTON_TIP;
    }
    
    private LRAdminLoginResponder loginResponder() {
        return (LRAdminLoginResponder) valueForBinding(BND_LOGIN_RESPONDER);
    }
}
