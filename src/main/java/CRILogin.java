import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;

import fr.univlr.cri.util.CRIpto;
import fr.univlr.cri.util.StringCtrl;
import fr.univlr.cri.webapp.CRIWebComponent;

/**
 * Formulaire de connection : identifiant et mot de passe
 *
 * @binding loginResponder le CRILoginResponder répondant à la validation de connection
 */
public class CRILogin extends CRIWebComponent
{
    private static final String BND_LOGIN_RESPONDER = "loginResponder";

    protected String login;
    protected String password;
    protected boolean erreurLogin;
    protected boolean erreurPassword;

    public CRILogin(WOContext context) {
        super(context);
    }

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    protected WOComponent validate() {

        login = StringCtrl.normalize(login);
        password = StringCtrl.normalize(password);
        erreurLogin = !loginResponder().acceptLoginName(login);
        if (password.length() == 0)
            erreurPassword = !loginResponder().acceptEmptyPassword();
        else {
            // verifie si un mot de passe administrateur est defini
            String rootPass = loginResponder().getRootPassword();
            if (rootPass != null)
                // comparaison des mots de passe encodes
                erreurPassword = !rootPass.equals(CRIpto.passCrypt(rootPass.substring(0, 2), password));
            else
                erreurPassword = false;
        }

        if (erreurLogin || erreurPassword)
            return null;
        return loginResponder().loginAccepted(this);
    }

    /**
     * Identifiant saisi
     */
    public String getLogin() {
        return login;
    }

    private CRILoginResponder loginResponder() {
        return (CRILoginResponder) valueForBinding(BND_LOGIN_RESPONDER);
    }
}
