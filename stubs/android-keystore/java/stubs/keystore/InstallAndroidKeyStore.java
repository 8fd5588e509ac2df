// Stand-in for the phone's key store: installs the "AndroidKeyStore" provider before every test's application starts
// (found by Robolectric through META-INF/services), fresh in each sandbox, whose framework classes it reads.
package stubs.keystore;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class InstallAndroidKeyStore implements TestEnvironmentLifecyclePlugin {
    @Override public void onSetupApplicationState() {
        if (!(Security.getProvider(AndroidKeyStoreProvider.NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(AndroidKeyStoreProvider.NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
