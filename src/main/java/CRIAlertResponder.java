/*
 * Maps a clicked alert button number to the next page shown.
 */
import com.webobjects.appserver.WOComponent;

public interface CRIAlertResponder
{
    public WOComponent respondToButton(int buttonId);
}
