import com.webobjects.appserver.WOContext;

import fr.univlr.cri.webapp.CRIWebComponent;

/**
 * Composant de pied de page
 *
 * @binding mail adresse mail (prevaut sur useDefaultMail)
 * @binding mailLabel le libelle affiche (facultatif)
 * @binding useDefaultMail si _yes, on utilise l'adresse définie dans
 * la configuration
 * @binding showBar affiche la barre en bas de page
 *
 */
public class CRIHTMLFooter extends CRIWebComponent
{
    private static final String BND_MAIL = "mail";
    private static final String BND_LABEL = "mailLabel";
    private static final String BND_USE_DEFAULT_MAIL = "useDefaultMail";
    private static final String BND_SHOW_BAR = "showBar";

    public CRIHTMLFooter(WOContext context) {
        super(context);
        reset();
    }

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    public boolean isStateless() {
        return true;
    }

    public String adresseMail() {
        if (hasBinding(BND_MAIL))
            return (String) valueForBinding(BND_MAIL);
        else if (isUseDefaultMail())
            return criApp.contactMail();
        return null;
    }

    public boolean isUseDefaultMail() {
        if (hasBinding(BND_USE_DEFAULT_MAIL))
            return ((Boolean) valueForBinding(BND_USE_DEFAULT_MAIL)).booleanValue();
        return false;
    }

    public boolean isShowBar() {
        if (hasBinding(BND_SHOW_BAR))
            return ((Boolean) valueForBinding(BND_SHOW_BAR)).booleanValue();
        return false;
    }

    public String hrefMail() {
        if (adresseMail() != null && adresseMail().length() > 0)
            return "mailto:" + adresseMail();
        return "";
    }

    public boolean hasMail() {
        String mail = adresseMail();
        if (mail != null && mail.length() > 0)
            return true;
        return false;
    }

    public String mailLabel() {
        if (hasBinding(BND_LABEL))
            return (String) valueForBinding(BND_LABEL);
        return null;
    }

    public String copyright() {
        return criApp.copyright();
    }
}
