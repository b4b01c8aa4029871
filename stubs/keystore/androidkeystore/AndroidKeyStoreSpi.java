/* Stand-in for the device's "AndroidKeyStore" KeyStore: the key pairs that the AndroidKeyStore
   KeyPairGenerators made, each a private key with its self-signed certificate. As on the device,
   entries come only from those generators, and the store cannot be written to a stream. */
package androidkeystore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;

public final class AndroidKeyStoreSpi extends KeyStoreSpi {

    private static Map<String, KeyStoreFile.Entry> entries() {
        try {
            return KeyStoreFile.read();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot read the key store " + KeyStoreFile.getFile(), e);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        KeyStoreFile.Entry entry = entries().get(alias);
        return entry != null ? entry.privateKey : null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        KeyStoreFile.Entry entry = entries().get(alias);
        return entry != null ? new Certificate[]{entry.certificate} : null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        KeyStoreFile.Entry entry = entries().get(alias);
        return entry != null ? entry.certificate : null;
    }

    /**
     * As on the device, a key pair's entry is read without a password.
     */
    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
        KeyStoreFile.Entry entry = entries().get(alias);
        return entry != null ? new KeyStore.PrivateKeyEntry(entry.privateKey, new Certificate[]{entry.certificate}) : null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        KeyStoreFile.Entry entry = entries().get(alias);
        return entry != null ? new Date(entry.creationDate.getTime()) : null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Keys enter this key store through its KeyPairGenerator only");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Keys enter this key store through its KeyPairGenerator only");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        throw new KeyStoreException("Certificates enter this key store through its KeyPairGenerator only");
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        try {
            KeyStoreFile.remove(alias);
        } catch (IOException | GeneralSecurityException e) {
            throw new KeyStoreException("Cannot delete " + alias, e);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(entries().keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return entries().containsKey(alias);
    }

    @Override
    public int engineSize() {
        return entries().size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return entries().containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, KeyStoreFile.Entry> entry : entries().entrySet()) {
            if (entry.getValue().certificate.equals(cert)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
    }

    /**
     * The device's key store takes no stream and no password; loading checks it can be read.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
        if (stream != null) {
            throw new IllegalArgumentException("InputStream not supported");
        }
        try {
            KeyStoreFile.read();
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot read the key store " + KeyStoreFile.getFile(), e);
        }
    }
}
