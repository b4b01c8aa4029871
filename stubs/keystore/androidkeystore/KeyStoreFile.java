/* Stand-in part of the device's "AndroidKeyStore": where the entries live. The device's keystore
   daemon keeps them across app starts; here a file does (see AndroidKeyStoreProvider). Every read
   goes to the file, so every KeyStore instance sees a key as soon as it is generated. */
package androidkeystore;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class KeyStoreFile {

    static final class Entry {
        final PrivateKey privateKey;
        final X509Certificate certificate;
        final Date creationDate;

        Entry(PrivateKey privateKey, X509Certificate certificate, Date creationDate) {
            this.privateKey = privateKey;
            this.certificate = certificate;
            this.creationDate = creationDate;
        }
    }

    private KeyStoreFile() {
    }

    static File getFile() {
        String path = System.getProperty("nml.keystore.file");
        return path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), "nml-AndroidKeyStore.bin");
    }

    static synchronized Map<String, Entry> read() throws IOException, GeneralSecurityException {
        Map<String, Entry> entries = new LinkedHashMap<>();
        File file = getFile();
        if (!file.exists()) {
            return entries;
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String alias = in.readUTF();
                String keyAlgorithm = in.readUTF();
                byte[] keyBytes = readBytes(in);
                byte[] certificateBytes = readBytes(in);
                Date creationDate = new Date(in.readLong());
                PrivateKey privateKey = KeyFactory.getInstance(keyAlgorithm)
                        .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
                X509Certificate certificate = (X509Certificate) certificateFactory
                        .generateCertificate(new ByteArrayInputStream(certificateBytes));
                entries.put(alias, new Entry(privateKey, certificate, creationDate));
            }
        }
        return entries;
    }

    static synchronized void put(String alias, Entry entry) throws IOException, GeneralSecurityException {
        Map<String, Entry> entries = read();
        entries.put(alias, entry);
        write(entries);
    }

    static synchronized boolean remove(String alias) throws IOException, GeneralSecurityException {
        Map<String, Entry> entries = read();
        if (entries.remove(alias) == null) {
            return false;
        }
        write(entries);
        return true;
    }

    private static void write(Map<String, Entry> entries) throws IOException, GeneralSecurityException {
        File file = getFile();
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        File temp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(entries.size());
            for (Map.Entry<String, Entry> e : entries.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeUTF(e.getValue().privateKey.getAlgorithm());
                writeBytes(out, e.getValue().privateKey.getEncoded());
                writeBytes(out, e.getValue().certificate.getEncoded());
                out.writeLong(e.getValue().creationDate.getTime());
            }
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Cannot replace " + file);
        }
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
