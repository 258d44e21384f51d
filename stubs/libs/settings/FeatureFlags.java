// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's on/off state (R8 folded it into the app as settings.FeatureFlags): off, as the SDK is not
// started here.
package settings;

public class FeatureFlags {
    private static final FeatureFlags instance = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return instance;
    }

    public boolean getEnabled() {
        return false;
    }
}
