import com.webobjects.appserver.WOComponent;

public interface CRILoginResponder {
    WOComponent loginAccepted(CRILogin loginOBJ);
    boolean acceptLoginName(String login);
    // indique si on peut valider un mot de passe vide
    boolean acceptEmptyPassword();
    // Si on a besoin d'un mot de passe pour pouvoir faire n'importe
    // quoi
    String getRootPassword();
}
