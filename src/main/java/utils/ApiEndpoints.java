/*
 * Gives a relative path that is meant to be joined to baseUrl.
 */
package utils;

/** Paths under Constants.baseUrl. */
public class ApiEndpoints {
    public static String getEndpoint() {
        return "api.php?city_list";
    }
}
