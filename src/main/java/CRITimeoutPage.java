/*
 * Stateless page that shows application, site and contact mail links, all taken from the
 * application object.
 */
import com.webobjects.appserver.WOContext;

import fr.univlr.cri.webapp.CRIWebPage;

public class CRITimeoutPage extends CRIWebPage
{
    public CRITimeoutPage(WOContext context) {
        super(context);
    }

    public boolean isStateless() {
        return true;
    }

    public String applicationURL() {
        return criApp.getApplicationURL(context());
    }

    public String siteURL() {
        return criApp.mainWebSiteURL();
    }

    /**
     * The site link is shown only when a main site URL is configured.
     */
    public boolean hasSiteURL() {
        if (criApp.mainWebSiteURL() != null)
            return true;
        return false;
    }

    public String mailAddress() {
        return criApp.contactMail();
    }

    public String mailToAddress() {
        return "mailto:" + mailAddress();
    }

    /**
     * mailToAddress prefixes "mailto:" without checking for null, so this test decides whether the
     * mail link is offered.
     */
    public boolean hasContactMail() {
        if (mailAddress() != null)
            return true;
        return false;
    }
}
