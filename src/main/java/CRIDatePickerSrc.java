/*
 * Stateless component that builds the URL of the date picker script from the HTML_JSCRIPT_ROOT
 * configuration value.
 */
import com.webobjects.appserver.WOContext;

import fr.univlr.cri.util.StringCtrl;
import fr.univlr.cri.webapp.CRIWebComponent;

/**
 * Permet d'appeler le fichier qui contient les fonctions javascript
 * et de le mettre en cache
 *
 */
public class CRIDatePickerSrc extends CRIWebComponent
{
    private static final String DatePickerScriptName = "CRIDatePicker.js";

    public CRIDatePickerSrc(WOContext context) {
         super(context);
    }

    public boolean synchronizesVariablesWithBindings() {
         return false;
    }
    
    public boolean isStateless() {
        return true;
    }
    
    public String datePickerSrc() {
        String src = StringCtrl.normalize(criApp.config().stringForKey("HTML_JSCRIPT_ROOT"));
        // A slash is added only when the root is non-empty and lacks one, so "js" gives
        // "js/CRIDatePicker.js" and an empty root gives the bare file name.
        if (src.length() > 0 && !src.endsWith("/"))
            src += "/";
        src += DatePickerScriptName;
        return src;
    }
}
