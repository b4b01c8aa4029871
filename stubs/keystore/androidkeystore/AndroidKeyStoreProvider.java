/* Stand-in for the device's "AndroidKeyStore" JCA provider (the framework's keystore, which the
   device installs in every app process): a KeyStore named "AndroidKeyStore" and EC/RSA
   KeyPairGenerators that take android.security.keystore.KeyGenParameterSpec or
   android.security.KeyPairGeneratorSpec and keep each key pair with a self-signed certificate.
   The device keeps them in its keystore daemon across app starts; here they are kept in a file
   (system property "nml.keystore.file", default <java.io.tmpdir>/nml-AndroidKeyStore.bin).
   The host side (the tests, the start example) calls install() before the app starts, as the
   device does. */
package androidkeystore;

import java.security.Provider;
import java.security.Security;
import java.util.Collections;

public final class AndroidKeyStoreProvider extends Provider {

    public static final String PROVIDER_NAME = "AndroidKeyStore";

    @SuppressWarnings("deprecation")
    private AndroidKeyStoreProvider() {
        super(PROVIDER_NAME, 1.0, "Android KeyStore stand-in: file-backed key pairs with self-signed certificates");
        putService(new Service(this, "KeyStore", PROVIDER_NAME, AndroidKeyStoreSpi.class.getName(),
                Collections.emptyList(), Collections.emptyMap()) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AndroidKeyStoreSpi();
            }
        });
        for (final String algorithm : new String[]{"EC", "RSA"}) {
            putService(new Service(this, "KeyPairGenerator", algorithm,
                    AndroidKeyStoreKeyPairGeneratorSpi.class.getName(), Collections.emptyList(), Collections.emptyMap()) {
                @Override
                public Object newInstance(Object constructorParameter) {
                    return new AndroidKeyStoreKeyPairGeneratorSpi(algorithm);
                }
            });
        }
    }

    /**
     * Puts this provider in place of any earlier "AndroidKeyStore" provider (for instance one
     * installed by an earlier test's class loader).
     */
    public static synchronized void install() {
        Security.removeProvider(PROVIDER_NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }
}
