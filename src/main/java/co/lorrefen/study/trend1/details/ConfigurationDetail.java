package co.lorrefen.study.trend1.details;

/**
 * One key/value pair of the server configuration. The static helpers accept null, which is what
 * AppManager.getConfiguration returns for an absent key.
 */
public class ConfigurationDetail {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enabled only when the value is exactly "1".
     */
    public static boolean isEnabled(ConfigurationDetail configurationDetail) {
        return configurationDetail != null && "1".equals(configurationDetail.getValue());
    }

    /**
     * True when the configuration exists and its value holds more than blanks.
     */
    public static boolean isNotEmpty(ConfigurationDetail configurationDetail) {
        return configurationDetail != null && configurationDetail.getValue() != null
                && !configurationDetail.getValue().trim().isEmpty();
    }

    /**
     * The value read as a whole number; defaultValue when absent or not a number.
     */
    public static int getValue(ConfigurationDetail configurationDetail, int defaultValue) {
        if (!isNotEmpty(configurationDetail)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(configurationDetail.getValue().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
