package analytics;

/**
 * Kinds of consent; declaration order is the order of the consent string.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
