package fr.univlr.cri.util;

import org.apache.commons.codec.digest.UnixCrypt;

public class CRIpto
{
    /**
     * Mot de passe crypte a la maniere de crypt(3), avec le grain donne
     * (deux caracteres)
     */
    public static String passCrypt(String salt, String password) {
        return UnixCrypt.crypt(password, salt);
    }
}
