/*
 * Makes sure an asymmetric key pair exists in the Android key store under a given alias and
 * returns the encoded certificate that belongs to it. getEncoded opens the store, creates keys
 * only when the alias is missing, then reads the certificate back. Key creation takes the
 * KeyGenParameterSpec path from API 23 and the KeyPairGeneratorSpec path below it. Each listed
 * checked exception in that flow ends as a null result.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 *
 * This class generates a key pair in the Android key store and returns its encoded certificate
 */
public class KeyStoreUtil {

    /**
     * Name of the JCA provider backed by the device key store, used both to open the store and to
     * build key pair generators.
     */
    private static final String PROVIDER = "AndroidKeyStore";

    public static byte[] getEncoded(Context context, String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER);
            // The store must be loaded before any alias query; this provider takes no input
            // stream, hence null.
            keyStore.load(null);

            createNewKeysIfAliasNotExists(context, keyStore, alias);
            return getCertificateEncoded(keyStore, alias);

        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            // The failure is only printed, so callers must handle a null result.
            e.printStackTrace();
            return null;
        }
    }

    private static void createNewKeysIfAliasNotExists(Context context, KeyStore keyStore, String alias) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, CertificateEncodingException {
        // An existing alias is reused, so repeated calls return the same certificate instead of
        // replacing the key pair.
        if (!keyStore.containsAlias(alias)) {
            createNewKeys(context, alias);
        }
    }

    private static void createNewKeys(Context context, String alias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // The alias becomes the certificate's common name; the other subject attributes are fixed.
        String hardcodeSubject = "CN=" + alias + ", O=Nation, C=Thailand";
        X500Principal subject = new X500Principal(hardcodeSubject);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createNewKeysOnApi23AndAbove(alias, subject);
        } else {
            createNewKeysOnApi18AndAbove(context, alias, subject);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void createNewKeysOnApi23AndAbove(String alias, X500Principal subject) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // The key can only sign and verify, and signatures must use SHA-256 or SHA-512 as the
        // digest.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_VERIFY | KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setCertificateSubject(subject)
                .build();

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, PROVIDER);
        kpg.initialize(spec);
        // Generating stores the pair in the key store under the alias; the returned pair is not
        // needed.
        kpg.generateKeyPair();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void createNewKeysOnApi18AndAbove(Context context, String alias, X500Principal subject) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        final int version = Build.VERSION.SDK_INT;
        final AlgorithmParameterSpec spec;
        final Calendar start = Calendar.getInstance();
        final Calendar end = Calendar.getInstance();
        // Validity runs from now to 100 years ahead, and the self-signed certificate gets serial
        // number 1.
        end.add(Calendar.YEAR, 100);

        final KeyPairGeneratorSpec.Builder specBuilder = new KeyPairGeneratorSpec.Builder(context.getApplicationContext())
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .setAlias(alias)
                .setSubject(subject)
                .setSerialNumber(BigInteger.ONE);

        // setKeyType exists only from API 19; below that the spec keeps its default RSA type.
        if (version >= Build.VERSION_CODES.KITKAT) {
            specBuilder.setKeyType("EC");
        }

        spec = specBuilder.build();

        // The generator's algorithm must match the spec's key type: EC from API 19, RSA before.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(version >= Build.VERSION_CODES.KITKAT ? KeyProperties.KEY_ALGORITHM_EC : KeyProperties.KEY_ALGORITHM_RSA, PROVIDER);
        kpg.initialize(spec);

        kpg.generateKeyPair();
    }

    /**
     * Returns null when the alias is absent, so a store that was loaded elsewhere can be queried
     * without creating keys.
     */
    public static byte[] getCertificateEncoded(KeyStore keyStore, String alias) throws KeyStoreException, CertificateEncodingException {
        if(keyStore.containsAlias(alias)) {
            Certificate certificate = keyStore.getCertificate(alias);
            return certificate.getEncoded();
        }

        return null;
    }

}
