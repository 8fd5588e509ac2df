// Stand-in for the phone's key store (the "AndroidKeyStore" security provider, which the host's JVM lacks): key pairs
// kept in memory under their aliases, each with a certificate that carries its public key. Test side only.
package stubs.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends java.security.Provider {
    public static final String NAME = "AndroidKeyStore";
    /** The phone's store: one per process, as on the phone. */
    static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "stand-in for the phone's key store");
        put("KeyStore." + NAME, Store.class.getName());
        // Only RSA pair generation is registered here, while the Android Keystore also generates
        // EC pairs and secret keys.
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** The key store's view of the pairs: a private key entry per alias, with its certificate. */
    public static final class Store extends KeyStoreSpi {
        @Override public void engineLoad(InputStream in, char[] password) { }
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) { }
        @Override public boolean engineContainsAlias(String alias) { return PAIRS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
        @Override public int engineSize() { return PAIRS.size(); }
        @Override public Key engineGetKey(String alias, char[] password) {
            final KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }
        @Override public Certificate engineGetCertificate(String alias) {
            final KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            final Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[] {c};
        }
        @Override public boolean engineIsKeyEntry(String alias) { return PAIRS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public void engineDeleteEntry(String alias) { PAIRS.remove(alias); }
        /**
         * Gives null, where the Android Keystore gives the entry's creation date.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineStore(OutputStream out, char[] password) { throw new UnsupportedOperationException(); }
    }

    /** Makes an RSA pair (the spec's key size, 2048 bits by default) and keeps it under the spec's alias. */
    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec mSpec;

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            mSpec = (KeyGenParameterSpec) params;
        }
        @Override public void initialize(int keysize, SecureRandom random) { throw new UnsupportedOperationException(); }
        /**
         * Uses only the spec's alias and key size; purposes, digests and paddings, which the
         * Android Keystore enforces, are ignored, and the pair lives only in this JVM's memory.
         */
        @Override public KeyPair generateKeyPair() {
            try {
                final KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(mSpec.getKeySize() > 0 ? mSpec.getKeySize() : 2048);
                final KeyPair pair = rsa.generateKeyPair();
                PAIRS.put(mSpec.getKeystoreAlias(), pair);
                return pair;
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A certificate that only carries its public key. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey mKey;

        PublicKeyCertificate(PublicKey key) { super("X.509"); mKey = key; }
        @Override public PublicKey getPublicKey() { return mKey; }
        @Override public byte[] getEncoded() { return mKey.getEncoded(); }
        /**
         * Verification throws, unlike the self-signed certificate that the Android Keystore makes
         * for a generated pair.
         */
        @Override public void verify(PublicKey key) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key, String sigProvider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "certificate of " + mKey; }
    }
}
