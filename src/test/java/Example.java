/*
 * Runs the components outside a server, acting as the hosting pages. It creates the application,
 * which loads the Properties resource and becomes current, then a context for the application
 * Exemple and a bare page that creates each component by class name. Each block binds values with
 * setValueForBinding, calls what a template or a click would call and prints the outcome; name
 * turns an action result into text.
 */
import java.text.SimpleDateFormat;

import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WORequest;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import fr.univlr.cri.webapp.CRIWebApplication;

/**
 * Exemple : joue le role de WebObjects et des pages d'une application. Il cree
 * les composants, les lie comme le ferait un template parent, appelle ce que
 * leurs templates ou un clic appelleraient et affiche le resultat.
 * Configuration : la ressource Properties (src/test/resources).
 */
public class Example
{
    public static void main(String[] args) throws Exception {
        // This must run first, because components read the current application when they are
        // constructed. The instance is reached only through that registration.
        new CRIWebApplication();
        WOContext context = new WOContext(new WORequest("http://localhost/cgi-bin/WebObjects/Exemple.woa/wa/default"));
        WOComponent page = new WOComponent(context);

        // page d'alerte, avec et sans responder
        CRIAlertResponder alertResponder = buttonId -> {
            System.out.println("   le responder recoit le bouton " + buttonId);
            return page.pageWithName("CRITimeoutPage");
        };
        CRIAlertPage alert = CRIAlertPage.newAlertPageWithResponder(page, "Suppression", "Supprimer le dossier ?",
                "Oui", "Non", "Annuler", CRIAlertPage.QUESTION, alertResponder);
        System.out.println("alerte '" + alert.title + "' (question : " + alert.questionImageYN + ") boutons "
                + alert.button1 + "/" + alert.button2 + "/" + alert.button3);
        System.out.println("   clic 2 -> " + name(alert.click2()));
        CRIAlertPage info = CRIAlertPage.newAlertPageWithCaller(page, "Information", "Dossier enregistre", "OK", CRIAlertPage.INFO);
        // Without a responder, the click returns the page that opened the alert.
        System.out.println("   sans responder, clic 1 -> " + name(info.click1()) + " (info : " + info.infoImageYN + ")");

        // date picker : date saisie lue au format serveur
        CRIDatePicker picker = (CRIDatePicker) page.pageWithName("CRIDatePicker");
        // setValueForBinding takes the value first and the key second.
        picker.setValueForBinding("forms", "formName");
        picker.setValueForBinding("dateDebut", "fieldName");
        // Turns the picker's server format into a SimpleDateFormat pattern by replacing %d, %m and
        // %Y with dd, MM and yyyy. Any other token passes through unchanged, and the one format
        // both parses the typed text and prints the stored value.
        SimpleDateFormat format = new SimpleDateFormat(
                picker.dateFormatWO().replace("%d", "dd").replace("%m", "MM").replace("%Y", "yyyy"));
        picker.setDateValue(new NSTimestamp(format.parse("25/12/2026").getTime()));
        System.out.println("champ " + picker.fieldName() + " = " + format.format(picker.dateValue()) + ", lien " + picker.dateLinkHref());

        // scripts
        System.out.println("script date picker : " + ((CRIDatePickerSrc) page.pageWithName("CRIDatePickerSrc")).datePickerSrc());
        System.out.println("script decrypter : " + ((CRIDecrypterSrc) page.pageWithName("CRIDecrypterSrc")).decrypterSrc());

        // page par defaut
        CRIDefaultPage defaultPage = (CRIDefaultPage) page.pageWithName("CRIDefaultPage");
        defaultPage.setValueForBinding("Accueil", "pageTitle");
        defaultPage.setValueForBinding(Boolean.TRUE, "useDatePicker");
        defaultPage.reset();
        System.out.println("page '" + defaultPage.valueForBinding("pageTitle") + "' : script date picker "
                + defaultPage.useDatePickerScript() + ", decrypter ignore " + defaultPage.ignoreDecrypterScript());

        // pied de page
        CRIHTMLFooter footer = (CRIHTMLFooter) page.pageWithName("CRIHTMLFooter");
        footer.setValueForBinding(Boolean.TRUE, "useDefaultMail");
        footer.setValueForBinding("Nous ecrire", "mailLabel");
        footer.setValueForBinding(Boolean.TRUE, "showBar");
        System.out.println("pied de page : " + footer.hrefMail() + " '" + footer.mailLabel() + "', barre " + footer.isShowBar() + ", " + footer.copyright());

        // encadre
        CRINote note = (CRINote) page.pageWithName("CRINote");
        // Only windth is bound, so contentPadding falls back to its default, which the test shows
        // is 10.
        note.setValueForBinding("300", "windth");
        System.out.println("encadre de " + note.valueForBinding("windth") + " px, marge " + note.contentPadding() + " px");

        // fin de session
        CRITimeoutPage timeout = (CRITimeoutPage) page.pageWithName("CRITimeoutPage");
        // The links come from the request and from MAIN_WEB_SITE_URL and CONTACT_MAIL in the
        // configuration.
        System.out.println("fin de session : " + timeout.applicationURL() + " | " + timeout.siteURL() + " | " + timeout.mailToAddress());

        // menu : l'ecouteur preselectionne un sous-menu
        CRIWebMenuItemSet items = new CRIWebMenuItemSet();
        items.addMenuItem(1, "Accueil", "Page d'accueil", null);
        items.addMenuItem(2, "Dossiers", "Vos dossiers", null);
        items.addMenuSubItem(2, 21, "En cours", null, null);
        items.addMenuSubItem(2, 22, "Archives", null, null);
        CRIWebMenu menu = (CRIWebMenu) page.pageWithName("CRIWebMenu");
        menu.setValueForBinding(items, "itemSet");
        menu.setValueForBinding(new CRIWebMenuListener() {
            public void initMenu(CRIWebMenu webMenu) {
                webMenu.selectItemWithId(22);
            }

            public WOComponent selectMenu(CRIWebMenu webMenu, int menuId) {
                System.out.println("   l'ecouteur recoit le menu " + menuId);
                return null;
            }
        }, "listener");
        // awake is called only after itemSet and listener are bound, so initMenu can preselect 22
        // and, with it, its parent 2.
        menu.awake();
        System.out.println("menu preselectionne : " + menu.selectedMainItem.label + " > " + menu.selectedSubItem.label);
        // menuItem plays the clicked item. Main item 2 reports its first sub-item 21 to the
        // listener, then the next click reports 22.
        menu.menuItem = menu.getMenuWithId(2);
        menu.selectMainMenuItem();
        menu.menuItem = menu.getMenuWithId(22);
        menu.selectSubMenuItem();

        // noeud d'arbre
        CRIHXBrowserNode node = new CRIHXBrowserNode() {
            public NSArray retrieveRootNodes() {
                System.out.println("   lecture des racines");
                NSMutableArray nodes = new NSMutableArray();
                nodes.addObject("Composantes");
                nodes.addObject("Services");
                return nodes;
            }

            public NSArray retrieveChildrenNodes() {
                return new NSArray();
            }

            public boolean isLeaf() {
                return false;
            }

            public String displayName() {
                return "Structures";
            }
        };
        // The first call fetches; the three calls in the next line reuse the cached array, so the
        // fetch message prints once.
        node.rootNodes();
        System.out.println("noeud " + node.displayName() + " : " + node.rootNodes().count() + " racines, " + node.rootNodes().objectAtIndex(0) + " en premier");

        // connexion administrateur : une erreur, puis le bon mot de passe
        LRAdminLogin adminLogin = (LRAdminLogin) page.pageWithName("LRAdminLogin");
        // The lambda responder supplies the page shown once the password is accepted.
        adminLogin.setValueForBinding((LRAdminLoginResponder) () -> page.pageWithName("CRIDefaultPage"), "loginResponder");
        // The test expects sesame to be refused, giving the same page with the error flag true,
        // and secret to be accepted.
        adminLogin.password = "sesame";
        System.out.println("administrateur, '" + adminLogin.getPassLabel() + "' sesame -> " + name(adminLogin.validate()) + ", erreur " + adminLogin.erreurPassword);
        adminLogin.password = "secret";
        System.out.println("   secret -> " + name(adminLogin.validate()) + ", erreur " + adminLogin.erreurPassword);

        // connexion utilisateur
        CRILogin login = (CRILogin) page.pageWithName("CRILogin");
        login.setValueForBinding(new CRILoginResponder() {
            public WOComponent loginAccepted(CRILogin loginOBJ) {
                System.out.println("   bienvenue " + loginOBJ.getLogin());
                return page.pageWithName("CRIDefaultPage");
            }

            public boolean acceptLoginName(String name) {
                // Only lowercase letters are accepted; validate trims the spaces around dupont
                // before this check.
                return name.matches("[a-z]+");
            }

            public boolean acceptEmptyPassword() {
                return false;
            }

            public String getRootPassword() {
                // validate uses the first two characters of this value as the salt.
                return "crcCmS9I6zJVQ";
            }
        }, "loginResponder");
        login.login = " dupont ";
        login.password = "secret";
        System.out.println("utilisateur dupont/secret -> " + name(login.validate()) + ", erreurs " + login.erreurLogin + "/" + login.erreurPassword);
    }

    private static String name(WOComponent component) {
        // A null action result keeps the current page, hence the text.
        return component == null ? "meme page" : component.getClass().getName();
    }
}
