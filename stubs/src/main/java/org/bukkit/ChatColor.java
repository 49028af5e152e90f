// Stands in for the server's API: chat colour codes.
package org.bukkit;

/**
 * Chat colour codes, written on the wire as the section sign followed by a code character.
 */
public final class ChatColor {

    private static final String CODES = "0123456789abcdefklmnorx";

    private ChatColor() {
    }

    /**
     * Turns each alternate code character that is followed by a colour or format code into the
     * server's section sign, so "&cText" becomes "\u00a7cText".
     *
     * @param altColorChar The character used in place of the section sign, such as '&'
     * @param textToTranslate The text to translate
     * @return The translated text
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
