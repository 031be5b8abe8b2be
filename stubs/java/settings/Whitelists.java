/*
 * Stand-in for the vendor safe-coding SDK's whitelists (not served): the hosts a redirect may go
 * to and the characters an SQL name may keep, as the settings give them.
 */
package settings;

import exceptions.InvalidArgumentException;

public class Whitelists {
    private static String[] redirectWhitelist = new String[0];
    private static String[] sqlCharacterWhitelist = new String[0];

    public static void setRedirectWhitelist(String[] hosts) throws InvalidArgumentException {
        for (String host : hosts) {
            if (host.trim().isEmpty()) {
                throw new InvalidArgumentException("empty host in redirect whitelist");
            }
        }
        redirectWhitelist = hosts;
    }

    public static void setSqlCharacterWhitelist(String[] characters) {
        sqlCharacterWhitelist = characters;
    }
}
