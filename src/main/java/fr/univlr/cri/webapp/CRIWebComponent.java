/*
 * Base of the components: each instance captures the current application at construction, so it
 * holds null if no CRIWebApplication exists yet.
 */
package fr.univlr.cri.webapp;

import com.webobjects.appserver.WOApplication;
import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;

public class CRIWebComponent extends WOComponent
{
    protected CRIWebApplication criApp = (CRIWebApplication) WOApplication.application();

    public CRIWebComponent(WOContext context) {
        super(context);
    }
}
