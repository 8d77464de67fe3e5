/*
 * Holds one immutable set of about-screen details; every field is a final string set once in the
 * constructor, and none is checked for null.
 */
package models;

/** The about details that get_app_details sends and AboutDetailsStore keeps. */
public final class AboutDetails {
    public final String appName, logoUrl, aboutHtml, appVersion, companyName, contactInfo, emailAddress, siteUrl;

    /**
     * The parameter order matches the field order; swapping two adjacent strings still compiles
     * but stores them in the wrong fields.
     */
    public AboutDetails(String appName, String logoUrl, String aboutHtml, String appVersion, String companyName,
                          String contactInfo, String emailAddress, String siteUrl) {
        this.appName = appName;
        this.logoUrl = logoUrl;
        this.aboutHtml = aboutHtml;
        this.appVersion = appVersion;
        this.companyName = companyName;
        this.contactInfo = contactInfo;
        this.emailAddress = emailAddress;
        this.siteUrl = siteUrl;
    }
}
