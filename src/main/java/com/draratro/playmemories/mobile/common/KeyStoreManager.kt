/*
 * Keeps one RSA key pair in the Android Key Store under a fixed alias and uses its public key to
 * encrypt strings. The object's initializer loads the key store and creates the pair on first
 * access, so when encryptString runs the alias normally already has a certificate. encryptString
 * OAEP-encrypts the UTF-8 bytes and returns Base64 text. Setup errors go to shouldNeverReachHere
 * instead of being thrown, and encryption errors yield an empty string.
 */
package com.draratro.playmemories.mobile.common

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64

import com.draratro.playmemories.mobile.common.log.AdbAssert

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

object KeyStoreManager {
    private const val MY_ALIAS = "PlayMemoriesMobile"
    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    /**
     * The initializer and encryptString share this instance, and it must be loaded before any
     * alias lookup.
     */
    val mKeyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE)

    init {
        try {
            // Loading with null initializes the Android Key Store, which takes no input stream or
            // password.
            mKeyStore.load(null)
            createNewKey(mKeyStore)
        } catch (e: Exception) {
            e.toString().shouldNeverReachHere()
        }

    }

    /**
     * Creates an RSA key pair in the Android Key Store unless the alias already exists.
     */
    fun createNewKey(keyStore: KeyStore) {
        try {
            // Generating only when the alias is missing keeps the same pair across launches, so
            // earlier ciphertext stays decryptable with the stored private key.
            if (!keyStore.containsAlias(MY_ALIAS)) {
                val kpg = KeyPairGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
                // The pair is created inside the key store under the alias in the spec, so the
                // returned KeyPair is not kept.
                kpg.initialize(createKeyPairGeneratorSpec())
                kpg.generateKeyPair()
            }
        } catch (e: KeyStoreException) {
            e.toString().shouldNeverReachHere()
        } catch (e: NoSuchAlgorithmException) {
            e.toString().shouldNeverReachHere()
        } catch (e: NoSuchProviderException) {
            e.toString().shouldNeverReachHere()
        } catch (e: InvalidAlgorithmParameterException) {
            e.toString().shouldNeverReachHere()
        }

    }

    fun createKeyPairGeneratorSpec(): KeyGenParameterSpec {
        val purposes = KeyProperties.PURPOSE_DECRYPT
        val sb = StringBuilder()
        sb.append("CN=")
                .append(MY_ALIAS)
        val principal = X500Principal(sb.toString())
        val serialNumber = BigInteger.valueOf(1000000L)
        val startDate = Date(0)
        val cal = Calendar.getInstance()
        // The validity end is 100 years after the current time.
        cal.add(Calendar.YEAR, 100)
        val endDate = cal.time
        return KeyGenParameterSpec.Builder(MY_ALIAS, purposes)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setCertificateSubject(principal)
                .setCertificateSerialNumber(serialNumber)
                .setKeyValidityStart(startDate)
                .setKeyValidityEnd(endDate)
                .build()
    }

    fun encryptString(plainText: String): String {
        // Empty input returns an empty string without touching the key store, which is the same
        // value a failure returns.
        if (TextUtils.isEmpty(plainText)) {
            trace()
            return ""
        }

        try {
            val pk = KeyStoreManager.mKeyStore.getCertificate(MY_ALIAS).publicKey
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            // This explicit spec makes the cipher use SHA-256 for OAEP hashing and SHA-1 inside
            // MGF1.
            val spec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            cipher.init(Cipher.ENCRYPT_MODE, pk, spec)

            val outputStream = ByteArrayOutputStream()

            val cipherOutputStream = CipherOutputStream(outputStream, cipher)
            cipherOutputStream.write(plainText.toByteArray(Charset.forName("UTF-8")))
            // Closing the CipherOutputStream runs doFinal, which emits the RSA block, so
            // outputStream has nothing to read before this.
            cipherOutputStream.close()

            // Base64.DEFAULT inserts line breaks, so the result can contain newlines.
            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()

            // Any failure, including a missing certificate for the alias, is printed and reported
            // as an empty string.
            return ""
        }

    }
}
