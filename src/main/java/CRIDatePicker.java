import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSTimestamp;

import fr.univlr.cri.util.StringCtrl;
import fr.univlr.cri.webapp.CRIWebComponent;

/**
 * Calendrier au format DD/MM/YYYY<br>
 * ...
 * <br>
 * &lt;WebObjects&gt;
 * <br>
 * &lt;&lt;CRIDatePicker formName=forms implClasstName=CRIDatePicker
 * fieldName=champDatePicker dateValue=^dateAvecFormat/&gt;
 * <br>
 * fieldName correspond à l'id du champ sur lequel sera positionne la
 * date saisie dans le calendrier.
 * <br>
 * dateValue correspond à la date à laquelle positionner le calendrier
 * <br>
 * ...
 *
 * @binding dateValue
 * @binding fieldName nom du champ
 * @binding formName nom du formualire
 */
public class CRIDatePicker extends CRIWebComponent
{
    private static final String BND_DATE_VALUE = "dateValue";
    private static final String BND_FORM_NAME = "formName";
    private static final String BND_FIELD_NAME = "fieldName";
    
    private static final String DefaultDateFormatJS = "DD/MM/YYYY";
    private static final String DefaultDateFormatWO = "%d/%m/%Y";
    private static final String DatePickerCSS = "CRIDatePicker.css";

    public CRIDatePicker(WOContext context) {
        super(context);
    }

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    /**
     * Nom du formulaire sur lequel est intégré ce composant
     *
     * @return nom du formulaire
     */
    public String formName() {
        return (String) valueForBinding(BND_FORM_NAME);
    }

    /**
     * nom du champ sur lequel sonst isérée la date sélectionnée
     *
     * @return nom du champ
     */
    public String fieldName() {
        return (String) valueForBinding(BND_FIELD_NAME);
    }

    /**
     * Date à positionner sur le calendrier
     *
     * @return date à positionner
     */
    public NSTimestamp dateValue() {
        return (NSTimestamp) valueForBinding(BND_DATE_VALUE);
    }

    public void setDateValue(NSTimestamp dateValue) {
        setValueForBinding(dateValue, BND_DATE_VALUE);
    }

    /**
     * Format de la date dans le calendrier
     *
     * @return format de date
     */
    public String dateFormatJS() {
        return DefaultDateFormatJS;
    }

    /**
     * Format de date côté serveur
     *
     * @return format de date
     */
    public String dateFormatWO() {
        return DefaultDateFormatWO;
    }

    /**
     * URL d'appel au lien<br>
     * Construction de href à utiliser en argument de la balise &lt;a
     * href="javascript:... /&gt;
     */
    public String dateLinkHref() {

        StringBuffer sb = new StringBuffer();
        sb.append("javascript:showCalendar('");
        sb.append(formName()).append(".").append(fieldName());
        sb.append("', '").append(dateFormatJS()).append("', '");
        sb.append(getFileURL(DatePickerCSS, "HTML_JSCRIPT_ROOT")).append("');");

        return sb.toString();
    }

    private String getFileURL(String fileName, String rootUrlKey) {
        String src = StringCtrl.normalize(criApp.config().stringForKey(rootUrlKey));
        if (src.length() > 0 && !src.endsWith("/"))
            src += "/";
        src += fileName;
        return src;
    }
}
