/*
 * Holds the static settings the theme web service reads: the SOAP endpoint and its login, the
 * package and folder names sent with every request, and the base of each preview-image URL.
 */
package app.service;

public class ServiceConfig {
    public static String serviceUrl = "https://apps.themeserver.example/AppDataAccessService.asmx?WSDL";
    public static String username = "user@themeserver.example";
    public static String password = "YOUR_SERVICE_PASSWORD";
    public static String imageBaseUrl = "https://apps.themeserver.example/admin/apps/";
    public static String packageFolder = "com.lantavel.livekeyboard/";
    public static String appPackageId = "com.lantavel.livekeyboard";
	public static String onlineThemesFolder = "OnlineThemesData";
	public static String recommendedFolder = "Recommanded";
}
