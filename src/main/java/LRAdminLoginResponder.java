/*
 * Supplies the page shown once the administrator password is accepted.
 */
import com.webobjects.appserver.WOComponent;

public interface LRAdminLoginResponder {
    WOComponent connectAccepted();
}
