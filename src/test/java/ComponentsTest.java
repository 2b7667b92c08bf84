/*
 * Exercises each component the way a WebObjects page would. setUp builds a fresh application,
 * which loads the Properties resource and becomes current, and a caller component whose request
 * names the application Appli. The page helper creates a component by class name in that context,
 * binds values, then calls awake. Each test calls the component's accessors or actions and checks
 * the results, sometimes after editing the live configuration.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WORequest;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import fr.univlr.cri.webapp.CRIWebApplication;
import fr.univlr.cri.webapp.CRIWebPage;

/**
 * Un test par composant, utilise comme dans une page WebObjects, avec la
 * configuration de src/test/resources/Properties.
 */
public class ComponentsTest
{
    /**
     * Script and stylesheet root the tests expect in generated paths, with no trailing slash.
     */
    private static final String ROOT = "http://localhost/WebObjects/WebServerResources";

    private CRIWebApplication app;
    private WOComponent caller;

    @Before
    public void setUp() {
        // Rebuilt before every test, so configuration edits (setProperty, remove) never leak into
        // the next test. It must come before any component, because CRIWebComponent reads the
        // current application when it is constructed.
        app = new CRIWebApplication();
        caller = new WOComponent(new WOContext(new WORequest("http://localhost/cgi-bin/WebObjects/Appli.woa/wa/default")));
    }

    @SuppressWarnings("unchecked")
    private <T extends WOComponent> T page(String name, Object... bindings) {
        WOComponent page = caller.pageWithName(name);
        for (int i = 0; i < bindings.length; i += 2)
            page.setValueForBinding(bindings[i + 1], (String) bindings[i]);
        page.awake();
        return (T) page;
    }

    @Test
    public void alertPageSendsClicksToResponderOrCaller() {
        final WOComponent next = caller.pageWithName("CRITimeoutPage");
        final List<Integer> clicked = new ArrayList<Integer>();
        // Three buttons with a responder: each click passes its number 1, 2 or 3 to the lambda and
        // returns the lambda's page, as the clicked list then proves.
        CRIAlertPage alert = CRIAlertPage.newAlertPageWithResponder(caller, "Suppression", "Supprimer ?", "Oui", "Non",
                "Annuler", CRIAlertPage.QUESTION, buttonId -> { clicked.add(buttonId); return next; });
        assertEquals("Suppression", alert.title);
        assertEquals("Supprimer ?", alert.message);
        assertTrue(alert.questionImageYN);
        assertFalse(alert.errorImageYN || alert.attentionImageYN || alert.infoImageYN);
        assertTrue(alert.hasButtons() && alert.button2Visible() && alert.button3Visible());
        assertSame(next, alert.click1());
        assertSame(next, alert.click2());
        assertSame(next, alert.click3());
        assertEquals(Arrays.asList(1, 2, 3), clicked);

        // Without a responder, the test expects the single button to lead back to the caller and
        // button 2 to be hidden.
        CRIAlertPage error = CRIAlertPage.newAlertPageWithCaller(caller, "Erreur", "Echec", "OK", CRIAlertPage.ERROR);
        assertTrue(error.errorImageYN);
        assertFalse(error.button2Visible());
        assertSame(caller, error.click1());

        // With NONE and no button label, no icon or button is shown and the target is the current
        // frame.
        CRIAlertPage message = CRIAlertPage.newAlertPageWithMessage(caller, "Note", "Rien", CRIAlertPage.NONE);
        assertFalse(message.hasButtons());
        assertFalse(message.errorImageYN || message.attentionImageYN || message.infoImageYN || message.questionImageYN);
        assertEquals("_self", message.getTarget());
    }

    @Test
    public void datePickerLinksCalendarAndKeepsDate() {
        // The href joins formName and fieldName with a dot, giving forms.dateDebut, and points the
        // calendar at a stylesheet under ROOT.
        CRIDatePicker picker = page("CRIDatePicker", "formName", "forms", "fieldName", "dateDebut");
        assertEquals("dateDebut", picker.fieldName());
        assertEquals("javascript:showCalendar('forms.dateDebut', 'DD/MM/YYYY', '" + ROOT + "/CRIDatePicker.css');",
                picker.dateLinkHref());
        // With a trailing slash on HTML_JSCRIPT_ROOT, the path must still have a single slash
        // before the file name.
        app.config().setProperty("HTML_JSCRIPT_ROOT", ROOT + "/");
        assertTrue(picker.dateLinkHref().endsWith("'" + ROOT + "/CRIDatePicker.css');"));

        NSTimestamp noel = new NSTimestamp(1798156800000L);
        // The picker must hand back the very instance it was given.
        picker.setDateValue(noel);
        assertSame(noel, picker.dateValue());
    }

    @Test
    public void datePickerScriptUnderJScriptRoot() {
        CRIDatePickerSrc src = page("CRIDatePickerSrc");
        assertEquals(ROOT + "/CRIDatePicker.js", src.datePickerSrc());
        // Same path with or without the trailing slash, so the root is joined without doubling it.
        app.config().setProperty("HTML_JSCRIPT_ROOT", ROOT + "/");
        assertEquals(ROOT + "/CRIDatePicker.js", src.datePickerSrc());
    }

    @Test
    public void decrypterScriptUnderJScriptRoot() {
        CRIDecrypterSrc src = page("CRIDecrypterSrc");
        assertEquals(ROOT + "/CRIDecrypter.js", src.decrypterSrc());
        // Same rule for the decrypter script.
        app.config().setProperty("HTML_JSCRIPT_ROOT", ROOT + "/");
        assertEquals(ROOT + "/CRIDecrypter.js", src.decrypterSrc());
    }

    @Test
    public void defaultPageChoosesScriptsAndResets() throws Exception {
        // Without the boolean bindings both flags read false; binding Boolean.TRUE turns each one
        // on.
        CRIDefaultPage plain = page("CRIDefaultPage", "pageTitle", "Accueil");
        assertFalse(plain.useDatePickerScript());
        assertFalse(plain.ignoreDecrypterScript());
        CRIDefaultPage page = page("CRIDefaultPage", "useDatePicker", Boolean.TRUE, "ignoreDecrypter", Boolean.TRUE);
        assertTrue(page.useDatePickerScript());
        assertTrue(page.ignoreDecrypterScript());

        page.setUserStyles(new NSArray());
        page.setIgnoreDefaultStyles(true);
        page.setUserLogos(new NSArray());
        page.setIgnoreDefaultLogos(true);
        // reset must clear the page choices inherited from CRIWebPage.
        page.reset();
        for (String name : new String[] { "userStyles", "ignoreDefaultStyles", "userLogos", "ignoreDefaultLogos" }) {
            // getDeclaredField is called on CRIWebPage because the fields are declared there, not
            // in CRIDefaultPage. setAccessible is needed because they are protected in another
            // package. Each field must read null (lists) or false (flags).
            java.lang.reflect.Field field = CRIWebPage.class.getDeclaredField(name);
            field.setAccessible(true);
            assertTrue(name, field.get(page) == null || Boolean.FALSE.equals(field.get(page)));
        }
    }

    @Test
    public void footerMailExplicitDefaultOrNone() {
        CRIHTMLFooter footer = page("CRIHTMLFooter", "mail", "moi@localhost", "mailLabel", "Ecrire",
                "useDefaultMail", Boolean.TRUE, "showBar", Boolean.TRUE);
        assertEquals("mailto:moi@localhost", footer.hrefMail());
        assertEquals("Ecrire", footer.mailLabel());
        assertTrue(footer.isShowBar());
        assertEquals("(c) 2026 CRI", footer.copyright());

        // With only useDefaultMail, the configured CONTACT_MAIL is used, the label stays null and
        // the bar is off by default.
        footer = page("CRIHTMLFooter", "useDefaultMail", Boolean.TRUE);
        assertTrue(footer.hasMail());
        assertEquals("mailto:support@localhost", footer.hrefMail());
        assertNull(footer.mailLabel());
        assertFalse(footer.isShowBar());

        // With no mail binding at all, there is no mail and the href is an empty string rather
        // than null.
        footer = page("CRIHTMLFooter");
        assertFalse(footer.hasMail());
        assertEquals("", footer.hrefMail());
    }

    @Test
    public void notePaddingDefaultsToTen() {
        // A binding other than padding leaves the default of ten; binding padding to 4 gives 4.
        assertEquals("10", ((CRINote) page("CRINote", "windth", "300")).contentPadding());
        assertEquals("4", ((CRINote) page("CRINote", "padding", "4")).contentPadding());
    }

    @Test
    public void timeoutPageLinksWhatIsConfigured() {
        CRITimeoutPage timeout = page("CRITimeoutPage");
        // WORequest cuts the caller's URL at the last slash before .woa, giving the prefix and
        // Appli, and the application URL rebuilds them without /wa/default.
        assertEquals("http://localhost/cgi-bin/WebObjects/Appli.woa", timeout.applicationURL());
        assertTrue(timeout.hasSiteURL());
        assertEquals("http://localhost/", timeout.siteURL());
        assertTrue(timeout.hasContactMail());
        assertEquals("mailto:support@localhost", timeout.mailToAddress());

        // Removing the keys after the page exists flips both checks, so the page reads the
        // configuration on each call and not once at awake.
        app.config().remove("MAIN_WEB_SITE_URL");
        app.config().remove("CONTACT_MAIL");
        assertFalse(timeout.hasSiteURL());
        assertFalse(timeout.hasContactMail());
    }

    @Test
    public void webMenuSelectsItemsAndTellsListener() {
        CRIWebMenuItemSet items = new CRIWebMenuItemSet();
        // Two main items, the second with sub-items 21 and 22; these ids are what selectItemWithId
        // and getMenuWithId look up.
        items.addMenuItem(1, "Accueil", null, null);
        items.addMenuItem(2, "Dossiers", "Vos dossiers", null);
        items.addMenuSubItem(2, 21, "En cours", null, null);
        items.addMenuSubItem(2, 22, "Archives", null, null);
        final List<Integer> chosen = new ArrayList<Integer>();
        CRIWebMenuListener listener = new CRIWebMenuListener() {
            public void initMenu(CRIWebMenu menu) {
                // Called while the page helper binds and awakes the menu. Selecting 22 also
                // selects its parent 2, as the assertions below show.
                menu.selectItemWithId(22);
            }

            public WOComponent selectMenu(CRIWebMenu menu, int menuId) {
                chosen.add(menuId);
                return null;
            }
        };
        CRIWebMenu menu = page("CRIWebMenu", "itemSet", items, "listener", listener);
        assertEquals(2, menu.selectedMainItem.id);
        assertEquals(22, menu.selectedSubItem.id);
        assertEquals(2, menu.mainMenuItems().count());
        assertTrue(menu.hasSubItems());

        // menuItem stands for the item being clicked; the select actions read it.
        menu.menuItem = menu.getMenuWithId(2);
        menu.selectMainMenuItem();
        // Choosing main item 2 selects its first sub-item, 21, and the listener is told 21, not 2.
        assertEquals(21, menu.selectedMenuId());
        menu.menuItem = menu.getMenuWithId(21);
        assertTrue(menu.isSubItemSelected());
        menu.menuItem = menu.getMenuWithId(22);
        menu.selectSubMenuItem();
        // Item 1 has no sub-items, so nothing is shown below the main bar; chosen ends as 21, 22,
        // 1.
        menu.menuItem = menu.getMenuWithId(1);
        menu.selectMainMenuItem();
        assertTrue(menu.isMainItemSelected());
        assertFalse(menu.hasSubItems());
        assertEquals(Arrays.asList(21, 22, 1), chosen);

        // An unknown id clears the main selection instead of keeping the previous one.
        menu.selectItemWithId(99);
        assertNull(menu.selectedMainItem);

        // sans ecouteur, le choix d'un sous-menu est garde
        menu = page("CRIWebMenu", "itemSet", items);
        // Without a listener, selectSubMenuItem returns null, so the same page stays, and the
        // choice of 21 is still recorded.
        menu.menuItem = menu.getMenuWithId(21);
        assertNull(menu.selectSubMenuItem());
        assertEquals(21, menu.selectedMenuId());
    }

    @Test
    public void treeNodeFetchesOnceThenServesCache() {
        // Counts calls to retrieveRootNodes (index 0) and retrieveChildrenNodes (index 1).
        final int[] fetched = { 0, 0 };
        CRIHXBrowserNode node = new CRIHXBrowserNode() {
            public NSArray retrieveRootNodes() {
                fetched[0]++;
                NSMutableArray nodes = new NSMutableArray();
                nodes.addObject("racine");
                return nodes;
            }

            public NSArray retrieveChildrenNodes() {
                fetched[1]++;
                NSMutableArray nodes = new NSMutableArray();
                nodes.addObject("enfant");
                return nodes;
            }

            public boolean isLeaf() {
                return false;
            }

            public String displayName() {
                return "racine";
            }
        };
        // Repeated calls must return the same array and fetch only once each, so fetched ends at 1
        // and 1.
        assertSame(node.rootNodes(), node.rootNodes());
        assertSame(node.childrenNodes(), node.childrenNodes());
        assertEquals("enfant", node.childrenNodes().objectAtIndex(0));
        assertArrayEquals(new int[] { 1, 1 }, fetched);
    }

    @Test
    public void adminLoginChecksRootPassword() {
        final WOComponent accepted = caller.pageWithName("CRIDefaultPage");
        // The responder lambda returns the page to show on success. Only buttonLabel is bound, so
        // the other labels and tips are the component's defaults.
        LRAdminLogin login = page("LRAdminLogin", "loginResponder", (LRAdminLoginResponder) () -> accepted,
                "buttonLabel", "Entrer");
        assertEquals("Mot de passe", login.getPassLabel());
        assertEquals("Mot de passe de l'administrateur", login.getPassTip());
        assertEquals("Entrer", login.getButtonLabel());
        assertEquals("Valider le mot de passe", login.getButtonTip());

        // Spaces around the password are expected to be trimmed before the check. The test expects
        // sesame to be refused, with the error flag set and null returned.
        login.password = " secret ";
        assertSame(accepted, login.validate());
        assertFalse(login.erreurPassword);
        login.password = "sesame";
        assertNull(login.validate());
        assertTrue(login.erreurPassword);

        // With ROOT_PASSWORD removed from the configuration, an empty password is still refused.
        app.config().remove("ROOT_PASSWORD");
        login.password = "";
        assertNull(login.validate());
        assertTrue(login.erreurPassword);
    }

    @Test
    public void userLoginAsksResponder() {
        final WOComponent accepted = caller.pageWithName("CRIDefaultPage");
        final boolean[] acceptEmpty = { false };
        // A crypt(3) value: validate takes its first two characters as the salt and compares the
        // whole string with the crypt of the typed password.
        final String[] rootPassword = { "crcCmS9I6zJVQ" };
        final List<String> welcomed = new ArrayList<String>();
        CRILogin login = page("CRILogin", "loginResponder", new CRILoginResponder() {
            public WOComponent loginAccepted(CRILogin loginOBJ) {
                welcomed.add(loginOBJ.getLogin());
                return accepted;
            }

            public boolean acceptLoginName(String name) {
                return !name.equals("intrus");
            }

            public boolean acceptEmptyPassword() {
                return acceptEmpty[0];
            }

            public String getRootPassword() {
                return rootPassword[0];
            }
        });
        // validate trims the login to dupont before acceptLoginName sees it and before
        // loginAccepted reads getLogin.
        login.login = " dupont ";
        login.password = "secret";
        assertSame(accepted, login.validate());
        assertEquals(Arrays.asList("dupont"), welcomed);

        // For a wrong password only erreurPassword is set, and null keeps the user on the form.
        login.password = "sesame";
        assertNull(login.validate());
        assertTrue(login.erreurPassword && !login.erreurLogin);

        // A refused name with an accepted password: both checks run, so each flag reflects only
        // its own field.
        login.login = "intrus";
        login.password = "secret";
        assertNull(login.validate());
        assertTrue(login.erreurLogin && !login.erreurPassword);

        login.login = "dupont";
        // An empty password skips the crypt comparison and depends only on acceptEmptyPassword,
        // first false and then true.
        login.password = "";
        assertNull(login.validate());
        assertTrue(login.erreurPassword);
        acceptEmpty[0] = true;
        assertSame(accepted, login.validate());

        // With no root password, any non-empty password is accepted; welcomed then holds three
        // logins, one for each validate that succeeded.
        rootPassword[0] = null;
        login.password = "sesame";
        assertSame(accepted, login.validate());
        assertEquals(3, welcomed.size());
    }
}
