/* Stand-in for the device's "AndroidKeyStore" KeyPairGenerators (EC and RSA): initialized with an
   android.security.keystore.KeyGenParameterSpec or an android.security.KeyPairGeneratorSpec, they
   generate the key pair, make a self-signed X.509 certificate from the spec's subject, serial
   number and validity (with BouncyCastle), and keep both in the store under the spec's alias.
   The spec is read through its public getters by reflection: the host may install the provider
   from another class loader than the app's (under Robolectric each sandbox has its own copy of
   the android classes). */
package androidkeystore;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public final class AndroidKeyStoreKeyPairGeneratorSpi extends KeyPairGeneratorSpi {

    private static final String KEY_GEN_PARAMETER_SPEC = "android.security.keystore.KeyGenParameterSpec";
    private static final String KEY_PAIR_GENERATOR_SPEC = "android.security.KeyPairGeneratorSpec";

    private final String mAlgorithm;

    private String mAlias;
    private X500Principal mSubject;
    private BigInteger mSerialNumber;
    private Date mNotBefore;
    private Date mNotAfter;
    private int mKeySize;
    private AlgorithmParameterSpec mAlgorithmParameterSpec;
    private SecureRandom mRandom;

    AndroidKeyStoreKeyPairGeneratorSpi(String algorithm) {
        mAlgorithm = algorithm;
    }

    @Override
    public void initialize(int keysize, SecureRandom random) {
        throw new IllegalArgumentException(mAlgorithm + " key generation in AndroidKeyStore needs a "
                + "KeyGenParameterSpec or KeyPairGeneratorSpec");
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (params == null) {
            throw new InvalidAlgorithmParameterException("Must supply params of type " + KEY_GEN_PARAMETER_SPEC
                    + " or " + KEY_PAIR_GENERATOR_SPEC);
        }
        String specClass = params.getClass().getName();
        try {
            if (KEY_GEN_PARAMETER_SPEC.equals(specClass)) {
                mAlias = (String) get(params, "getKeystoreAlias");
                mSubject = (X500Principal) get(params, "getCertificateSubject");
                mSerialNumber = (BigInteger) get(params, "getCertificateSerialNumber");
                mNotBefore = (Date) get(params, "getCertificateNotBefore");
                mNotAfter = (Date) get(params, "getCertificateNotAfter");
            } else if (KEY_PAIR_GENERATOR_SPEC.equals(specClass)) {
                String keyType = (String) get(params, "getKeyType");
                if (keyType != null && !keyType.equalsIgnoreCase(mAlgorithm)) {
                    throw new InvalidAlgorithmParameterException("Key type " + keyType
                            + " does not match the " + mAlgorithm + " key pair generator");
                }
                mAlias = (String) get(params, "getKeystoreAlias");
                mSubject = (X500Principal) get(params, "getSubjectDN");
                mSerialNumber = (BigInteger) get(params, "getSerialNumber");
                mNotBefore = (Date) get(params, "getStartDate");
                mNotAfter = (Date) get(params, "getEndDate");
            } else {
                throw new InvalidAlgorithmParameterException("Unsupported params class: " + specClass);
            }
            mKeySize = (Integer) get(params, "getKeySize");
            mAlgorithmParameterSpec = (AlgorithmParameterSpec) get(params, "getAlgorithmParameterSpec");
        } catch (ReflectiveOperationException e) {
            throw new InvalidAlgorithmParameterException("Cannot read " + specClass, e);
        }
        if (mAlias == null || mSubject == null || mSerialNumber == null || mNotBefore == null || mNotAfter == null) {
            throw new InvalidAlgorithmParameterException("The spec lacks an alias, subject, serial number or validity");
        }
        mRandom = random;
    }

    @Override
    public KeyPair generateKeyPair() {
        if (mAlias == null) {
            throw new IllegalStateException("Not initialized");
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(mAlgorithm, softwareProvider());
            SecureRandom random = mRandom != null ? mRandom : new SecureRandom();
            if (mAlgorithmParameterSpec != null) {
                generator.initialize(mAlgorithmParameterSpec, random);
            } else if ("EC".equals(mAlgorithm)) {
                generator.initialize(new ECGenParameterSpec(curveFor(mKeySize)), random);
            } else {
                generator.initialize(mKeySize > 0 ? mKeySize : 2048, random);
            }
            KeyPair keyPair = generator.generateKeyPair();

            ContentSigner signer = new JcaContentSignerBuilder("EC".equals(mAlgorithm) ? "SHA256withECDSA" : "SHA256withRSA")
                    .build(keyPair.getPrivate());
            X509CertificateHolder holder = new JcaX509v3CertificateBuilder(mSubject, mSerialNumber,
                    mNotBefore, mNotAfter, mSubject, keyPair.getPublic()).build(signer);
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(holder);

            KeyStoreFile.put(mAlias, new KeyStoreFile.Entry(keyPair.getPrivate(), certificate, new Date()));
            return keyPair;
        } catch (GeneralSecurityException | OperatorCreationException | IOException e) {
            throw new IllegalStateException("Cannot generate the " + mAlgorithm + " key pair " + mAlias, e);
        }
    }

    private static Object get(Object spec, String getter) throws ReflectiveOperationException {
        return spec.getClass().getMethod(getter).invoke(spec);
    }

    /**
     * The device's default EC key is 256 bits on the NIST P-256 curve.
     */
    private static String curveFor(int keySize) throws InvalidAlgorithmParameterException {
        switch (keySize) {
            case -1:
            case 256:
                return "secp256r1";
            case 224:
                return "secp224r1";
            case 384:
                return "secp384r1";
            case 521:
                return "secp521r1";
            default:
                throw new InvalidAlgorithmParameterException("Unsupported EC key size: " + keySize);
        }
    }

    /**
     * A provider that generates the key material itself (the platform's), never this one.
     */
    private String softwareProvider() throws GeneralSecurityException {
        for (Provider provider : Security.getProviders("KeyPairGenerator." + mAlgorithm)) {
            if (!AndroidKeyStoreProvider.PROVIDER_NAME.equals(provider.getName())) {
                return provider.getName();
            }
        }
        throw new GeneralSecurityException("No provider generates " + mAlgorithm + " key pairs");
    }
}
