package app.core;

/**
 * The phone makers whose own power managers stop background apps (the system permissions page's OEM rows and
 * AppHelpers4.openOemAutostartSettings, whose autostart pages follow this order), OTHER for every other maker.
 */
public enum OemVendor {
    XIAOMI("Xiaomi"),
    HUAWEI("Huawei"),
    OPPO("OPPO"),
    VIVO("vivo"),
    SAMSUNG("Samsung"),
    OTHER("Android");

    public final String displayName;

    OemVendor(String displayName) {
        this.displayName = displayName;
    }
}
