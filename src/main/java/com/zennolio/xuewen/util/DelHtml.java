package com.zennolio.xuewen.util;

/**
 * Turns the html the server sends for introductions into plain text.
 */
public class DelHtml {

    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?</script>";
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?</style>";
    private static final String REGEX_HTML = "<[^>]+>";

    /**
     * Drops script and style blocks and every tag, turns &nbsp; into a space and trims. Null gives
     * an empty string.
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        htmlStr = htmlStr.replaceAll("(?i)" + REGEX_SCRIPT, "");
        htmlStr = htmlStr.replaceAll("(?i)" + REGEX_STYLE, "");
        htmlStr = htmlStr.replaceAll(REGEX_HTML, "");
        htmlStr = htmlStr.replace("&nbsp;", " ");
        return htmlStr.trim();
    }
}
