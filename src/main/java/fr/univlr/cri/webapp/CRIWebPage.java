/*
 * Holds per-page style and logo choices set by the hosting page; the setters only store values and
 * nothing in this class reads them.
 */
package fr.univlr.cri.webapp;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSArray;

/**
 * Page web : styles et logos propres a la page
 */
public class CRIWebPage extends CRIWebComponent
{
    /**
     * Null and false mean no page-specific choice; the test expects CRIDefaultPage.reset to bring
     * all four back there.
     */
    protected NSArray userStyles;
    protected boolean ignoreDefaultStyles;
    protected NSArray userLogos;
    protected boolean ignoreDefaultLogos;

    public CRIWebPage(WOContext context) {
        super(context);
    }

    public void setUserStyles(NSArray styles) {
        userStyles = styles;
    }

    public void setIgnoreDefaultStyles(boolean ignore) {
        ignoreDefaultStyles = ignore;
    }

    public void setUserLogos(NSArray logos) {
        userLogos = logos;
    }

    public void setIgnoreDefaultLogos(boolean ignore) {
        ignoreDefaultLogos = ignore;
    }
}
