import com.webobjects.appserver.WOContext;

import fr.univlr.cri.util.StringCtrl;
import fr.univlr.cri.webapp.CRIWebComponent;

/**
 * A placer directement dans le code, il va rajouter un encadree autour de la
 * partie mise en valeur.
 * 
 * binding windth la largeur en pixel
 * binding padding la marge interne en pixel
 */

public class CRINote extends CRIWebComponent {
    private final String BND_WINDTH = "windth";
	private final String BND_PADDING = "padding";

	public CRINote(WOContext context) {
        super(context);
    }

    /**
     * Marge interne en pixel (10 par defaut)
     */
    public String contentPadding() {
    	String padding = (String)valueForBinding(BND_PADDING);
    	if ( StringCtrl.normalize(padding).length() == 0 )
    		return "10";
    	return padding;   	
	}

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    public boolean isStateless() {
		return true;
	}
}
